/* Stand-in for comScore's weak reference holder: get() gives the object until it is cleared or collected. */
package com.comscore.android.vce;

import java.lang.ref.WeakReference;

class WeakHolder {
    private final WeakReference<Object> ref;

    WeakHolder(Object value) {
        ref = new WeakReference<Object>(value);
    }

    Object get() {
        return ref.get();
    }

    void clear() {
        ref.clear();
    }
}
