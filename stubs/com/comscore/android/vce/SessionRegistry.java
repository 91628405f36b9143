/* Stand-in for comScore's registry of sessions by cookie name; unknown names give null. */
package com.comscore.android.vce;

import java.util.HashMap;
import java.util.Map;

class SessionRegistry {
    final Map<String, Session> sessions = new HashMap<String, Session>();

    Session get(String key) {
        return sessions.get(key);
    }
}
