/* Stand-in for comScore's reflection helper: tells whether the target's class overrides an inherited public method. */
package com.comscore.android.vce;

import java.lang.reflect.Method;

class OverrideChecker {
    static boolean isOverridden(String method, Object target, Class<?>... params) {
        try {
            Method found = target.getClass().getMethod(method, params);
            Class<?> parent = found.getDeclaringClass().getSuperclass();
            if (parent == null)
                return false;
            parent.getMethod(method, params);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
