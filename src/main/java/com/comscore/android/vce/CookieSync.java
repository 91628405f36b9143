/*
 * Keeps a small set of cookies for one endpoint URL in a CookieStore and turns stored cookies
 * whose names start with "cs_" into session starts and stops in a SessionRegistry. reset deletes
 * the "cs_", "afx" and "meta" cookies, then sets "afx" to "1". restoreCookies splits the stored
 * cookie string into name=value pairs and hands each "cs_" pair to applyCookieValue. Every method
 * reads or writes the same URL, so they all act on one cookie string.
 */
package com.comscore.android.vce;

import java.net.URLEncoder;

class CookieSync {

    final CookieStore cookieStore;
    final SessionRegistry sessions;
    final ComscoreContext owner;
    static final String TAG = "CookieNation";

    CookieSync(final ComscoreContext comscoreContext, final CookieStore cookieStore, final SessionRegistry sessions) {
        this.owner = comscoreContext;
        this.cookieStore = cookieStore;
        this.sessions = sessions;
    }

    void reset() {
        clearCookies();
        setCookie("afx", "1");
    }

    void removeCookie(String key) {
        cookieStore.deleteCookie("https://sb.analytics.example/rs/sdk/b.html", key);
    }

    void setCookie(String key, String value) {
        cookieStore.setCookie("https://sb.analytics.example/rs/sdk/b.html", key, value);
    }

    Runnable getPollTask() {
        return new CookiePollTask(this);
    }

    // "-1" stops an active session; any other value except "-2" starts an inactive one
    // from its first digit and an optional "-<number>" suffix.
    void applyCookieValue(String key, String value) {
        Session session = sessions.get(key);
        if (session == null)
            return;
        if (value.startsWith("-1")) {
            if (session.isActive())
                session.stop();
        }
        else if (!value.startsWith("-2") && !session.isActive()) {
            try {
                // The first character is the number passed to start, so a value such as "x-5"
                // fails here and returns without touching the session.
                int dt = Integer.parseInt(value.substring(0, 1));
                // This default is used when no "-<number>" suffix parses. "3" and "3-" (length 2)
                // keep 50, "3-abc" keeps 50 after the swallowed error, and "3-12.6" rounds to 13.
                int duration = 50;
                if (value.length() > 2 && value.charAt(1) == '-') {
                    try {
                        String str = value.substring(2);
                        Float fDuration = Float.valueOf(str);
                        duration = Math.round(fDuration);
                    } catch (Exception e) {
                    }
                }
                session.setDuration(duration);
                session.start(dt);
            }
            catch (NumberFormatException e2) {
                return;
            }
        }
    }

    boolean hasCookie(String key) {
        String cookieString = cookieStore.getCookie("https://sb.analytics.example/rs/sdk/b.html");
        if (cookieString != null && cookieString.length() > 0) {
            String[] cookies = cookieString.split(";");
            if (cookies.length > 0) {
                for (String cookie : cookies) {
                    // Matching is by prefix on the trimmed entry, so key "afx" is found for
                    // "afx=1" and also for a longer name such as "afxy=1".
                    if (cookie.trim().startsWith(key)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    void clearAfx() {
        removeCookie("afx");
    }

    void setMeta(String value) {
        // Single quotes become \' before URL encoding, so "it's" is stored as "it%5C%27s". If
        // encoding throws, no meta cookie is written.
        value = value.replace("'", "\\'");
        try {
            setCookie("meta", URLEncoder.encode(value, "UTF-8"));
        } catch (Exception e) {
        }
    }

    void clearCookies() {
        String cookieString = cookieStore.getCookie("https://sb.analytics.example/rs/sdk/b.html");
        if (cookieString == null)
            return;
        String[] cookies = cookieString.split(";");
        for (String cookie : cookies) {
            String[] parts = cookie.split("=");
            String key = parts[0].trim();
            if (key.length() > 0 && (key.startsWith("cs_") || key.equals("afx") || key.equals("meta"))) {
                cookieStore.deleteCookie("https://sb.analytics.example/rs/sdk/b.html", parts[0]);
            }
        }
    }

    void restoreCookies() {
        String str = cookieStore.getCookie("https://sb.analytics.example/rs/sdk/b.html");
        if (str == null)
            return;
        String[] cookies = str.split(";");
        if (cookies.length > 0) {
            for (String cookie : cookies) {
                int index = cookie.indexOf("=");
                // index > 0 skips entries with no name or no "=", and index < length - 1 skips
                // empty values, so values passed from here have the one character that
                // substring(0, 1) needs.
                if (index > 0 && index < cookie.length() - 1) {
                    String key = cookie.substring(0, index).trim();
                    String value = cookie.substring(index + 1, cookie.length());
                    // regionMatches is false for names shorter than three characters. The value is
                    // passed on untrimmed.
                    if (key.regionMatches(0, "cs_", 0, 3)) {
                        applyCookieValue(key, value);
                    }
                }
            }
        }
    }
}
