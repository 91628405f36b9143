/* Stand-in for comScore's SDK settings: only the choice of the compat WebViewClient bridge, off by default. */
package com.comscore.android.vce;

class Config {
    boolean compatClientEnabled;

    boolean isCompatClientEnabled() {
        return compatClientEnabled;
    }
}
