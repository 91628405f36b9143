/* Stand-in for comScore's constants: the WebView poll period and the least time between two polls, in ms. */
package com.comscore.android.vce;

class Constants {
    static final Integer MIN_POLL_INTERVAL = 250;
    static final Integer POLLING_PERIOD = 500;
}
