/*
 * Owns the WebViewClientBridge that wraps the app's WebViewClient, and relays the bridge's
 * page-started, page-finished and scale events to a WebViewListener while enabled. The config
 * picks CompatWebViewClient or the plain bridge. reset stops the relaying and drops both clients,
 * so both getters then return null.
 */
package com.comscore.android.vce;

import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

class WebViewClientController {
    private static final String TAG = "WebViewClientPort";
    private WebViewClientBridge bridge;
    private final Config settings;
    private final WebViewListener listener;
    private final ComscoreContext owner;
    /**
     * Starts true. Once disable or reset sets it to false, nothing here sets it back, and bridge
     * callbacks that still arrive are ignored.
     */
    private boolean enabled;
    private WeakReference userClientRef;

    WebViewClientController(ComscoreContext owner, Config settings, WebViewListener listener, WebViewClient client) {
        this.owner = owner;
        this.settings = settings;
        this.listener = listener;
        this.enabled = true;
        WebViewClientBridge bridge = this.settings.isCompatClientEnabled()? new CompatWebViewClient(this, client) : new WebViewClientBridge(this, client);
        // The bridge is held until reset, since nothing else holds it before it is attached. The
        // user's client is held weakly, so its getter can return null once nothing else holds it.
        this.bridge = bridge;
        this.userClientRef = new WeakReference(client);
    }

    void disable() {
        this.enabled = false;
    }

    void onScaleChanged(float scale) {
        if(this.enabled) {
            this.listener.onClientScaleChanged(scale);
        }

    }

    /**
     * A WebView still holding the old bridge keeps calling back, but those events now stop at the
     * enabled check.
     */
    void reset() {
        this.disable();
        this.userClientRef.clear();
        this.bridge = null;
    }

    void onPageFinished() {
        if(this.enabled) {
            this.listener.onPageFinished();
        }

    }

    void onPageStarted() {
        if(this.enabled) {
            this.listener.onPageStarted();
        }

    }

    WebViewClient getBridgeClient() {
        return this.bridge;
    }

    WebViewClient getUserClient() {
        return (WebViewClient)this.userClientRef.get();
    }
}
