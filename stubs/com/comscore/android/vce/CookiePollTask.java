/* Stand-in for comScore's cookie poll: each run applies the stored cs_ cookies to their sessions. */
package com.comscore.android.vce;

class CookiePollTask implements Runnable {
    private final CookieSync sync;

    CookiePollTask(CookieSync sync) {
        this.sync = sync;
    }

    @Override
    public void run() {
        sync.restoreCookies();
    }
}
