/* Stand-in for comScore's compat WebViewClient bridge: the plain bridge under the name the controller picks. */
package com.comscore.android.vce;

import android.webkit.WebViewClient;

class CompatWebViewClient extends WebViewClientBridge {
    CompatWebViewClient(WebViewClientController controller, WebViewClient client) {
        super(controller, client);
    }
}
