/* Stand-in for comScore's cookie value encoder: URL-encodes the value as UTF-8. */
package com.comscore.android.vce;

import java.net.URLEncoder;

class StringEncoder {
    static String encode(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }
}
