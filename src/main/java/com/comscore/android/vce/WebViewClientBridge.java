/*
 * Sits between a WebView and the app's own WebViewClient. Each callback goes to the delegate when
 * it is non-null and OverrideChecker.isOverridden returns true for that method name and parameter
 * types, and otherwise to the WebViewClient default. onPageStarted, onPageFinished and
 * onScaleChanged then also notify the WebViewClientController, which is held only weakly. The
 * controller therefore hears these three events only after the app's handler or the default has
 * run, and stops hearing them once it has been collected.
 */
package com.comscore.android.vce;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

// Wraps the app's WebViewClient and reports page and scale events to the controller.
class WebViewClientBridge extends WebViewClient {

    /**
     * This is weak so the bridge alone does not keep the controller alive. The raw WeakReference
     * type is why each callback casts the result of get().
     */
    private WeakReference clientRef;
    /**
     * The app's client. When it is null, every callback falls back to the WebViewClient default.
     */
    WebViewClient delegate;

    WebViewClientBridge(WebViewClientController controller, WebViewClient client) {
        this.clientRef = new WeakReference(controller);
        this.delegate = client;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // Boolean.TYPE names the primitive boolean parameter, so the check is made for the exact
        // (WebView, String, boolean) signature.
        if(this.delegate != null && OverrideChecker.isOverridden("doUpdateVisitedHistory", this.delegate, WebView.class, String.class, Boolean.TYPE))
            this.delegate.doUpdateVisitedHistory(view, url, isReload);
        else
            super.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        if(this.delegate != null && OverrideChecker.isOverridden("onFormResubmission", this.delegate, WebView.class, Message.class, Message.class))
            this.delegate.onFormResubmission(view, dontResend, resend);
        else
            super.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if(this.delegate != null && OverrideChecker.isOverridden("onLoadResource", this.delegate, WebView.class, String.class))
            this.delegate.onLoadResource(view, url);
        else
            super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if(this.delegate != null && OverrideChecker.isOverridden("onPageFinished", this.delegate, WebView.class, String.class))
            this.delegate.onPageFinished(view, url);
        else
            super.onPageFinished(view, url);

        // This runs after the delegate or the default, so the controller is told only once the
        // app's handler has returned. An exception thrown by the delegate skips the notification.
        WebViewClientController controller = null;
        if(this.clientRef != null) {
            controller = (WebViewClientController)this.clientRef.get();
        }

        if(controller != null) {
            controller.onPageFinished();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if(this.delegate != null && OverrideChecker.isOverridden("onPageStarted", this.delegate, WebView.class, String.class, Bitmap.class))
            this.delegate.onPageStarted(view, url, favicon);
        else
            super.onPageStarted(view, url, favicon);

        // get() returns null once the controller is collected, and the page-start event is then
        // dropped.
        WebViewClientController controller = null;
        if(this.clientRef != null) {
            controller = (WebViewClientController)this.clientRef.get();
        }

        if(controller != null) {
            controller.onPageStarted();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Integer.TYPE and the two String classes match the int-error-code overload, the only
        // onReceivedError variant overridden here.
        if(this.delegate != null && OverrideChecker.isOverridden("onReceivedError", this.delegate, WebView.class, Integer.TYPE, String.class, String.class))
            this.delegate.onReceivedError(view, errorCode, description, failingUrl);
        else
            super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        if(this.delegate != null && OverrideChecker.isOverridden("onReceivedHttpAuthRequest", this.delegate, WebView.class, HttpAuthHandler.class, String.class, String.class))
            this.delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
        else
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        if(this.delegate != null && OverrideChecker.isOverridden("onReceivedLoginRequest", this.delegate, WebView.class, String.class, String.class, String.class))
            this.delegate.onReceivedLoginRequest(view, realm, account, args);
        else
            super.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if(this.delegate != null && OverrideChecker.isOverridden("onReceivedSslError", this.delegate, WebView.class, SslErrorHandler.class, SslError.class))
            this.delegate.onReceivedSslError(view, handler, error);
        else
            super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        // Float.TYPE matches the two primitive float scale parameters.
        if(this.delegate != null && OverrideChecker.isOverridden("onScaleChanged", this.delegate, WebView.class, Float.TYPE, Float.TYPE))
            this.delegate.onScaleChanged(view, oldScale, newScale);
        else
            super.onScaleChanged(view, oldScale, newScale);

        // Only the new scale is passed to the controller; the old scale is used only by the
        // delegate.
        WebViewClientController controller = null;
        if(this.clientRef != null) {
            controller = (WebViewClientController)this.clientRef.get();
        }

        if(controller != null) {
            controller.onScaleChanged(newScale);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        if(this.delegate != null && OverrideChecker.isOverridden("onUnhandledKeyEvent", this.delegate, WebView.class, KeyEvent.class))
            this.delegate.onUnhandledKeyEvent(view, event);
        else
            super.onUnhandledKeyEvent(view, event);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The result comes from whichever handler ran. The WebViewClient default returns null,
        // which lets the WebView load the resource itself.
        return this.delegate != null && OverrideChecker.isOverridden("shouldInterceptRequest", this.delegate, WebView.class, String.class) ? this.delegate.shouldInterceptRequest(view, url) : super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return this.delegate != null && OverrideChecker.isOverridden("shouldOverrideKeyEvent", this.delegate, WebView.class, KeyEvent.class) ? this.delegate.shouldOverrideKeyEvent(view, event) : super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The default returns false, which lets the WebView load the URL. A true result from the
        // delegate means the app handled the navigation.
        return this.delegate != null && OverrideChecker.isOverridden("shouldOverrideUrlLoading", this.delegate, WebView.class, String.class) ? this.delegate.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
    }
}
