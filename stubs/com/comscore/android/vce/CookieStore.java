/* Stand-in for comScore's cookie store: cookies kept in memory per URL, read back as "key=value; key2=value2". */
package com.comscore.android.vce;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class CookieStore {
    private final Map<String, Map<String, String>> cookies = new HashMap<String, Map<String, String>>();

    synchronized String getCookie(String url) {
        Map<String, String> values = cookies.get(url);
        if (values == null || values.isEmpty())
            return null;
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> cookie : values.entrySet()) {
            if (text.length() > 0)
                text.append("; ");
            text.append(cookie.getKey()).append('=').append(cookie.getValue());
        }
        return text.toString();
    }

    synchronized void setCookie(String url, String key, String value) {
        Map<String, String> values = cookies.get(url);
        if (values == null) {
            values = new LinkedHashMap<String, String>();
            cookies.put(url, values);
        }
        values.put(key, value);
    }

    synchronized void deleteCookie(String url, String key) {
        Map<String, String> values = cookies.get(url);
        if (values != null)
            values.remove(key.trim());
    }
}
