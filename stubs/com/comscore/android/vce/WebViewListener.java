/* Stand-in for comScore's listener of a tracked WebView's page loads and scale changes. */
package com.comscore.android.vce;

interface WebViewListener {
    void onClientScaleChanged(float scale);

    void onPageFinished();

    void onPageStarted();

    void onScaleChanged(float scale);

    void onLoadFinished();

    void onLoadStarted();

    boolean isPageLoaded();
}
