/*
 * The bridge object that a page reaches as window.android; it hands generic requests to its
 * WebViewJsHandler.
 */
package webjs;

import android.webkit.JavascriptInterface;

import com.common.webview.BaseWebViewActivity;

public class JsInterface {
    protected final BaseWebViewActivity.WebViewJsHandler handler;

    public JsInterface(BaseWebViewActivity.WebViewJsHandler handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public void closePage() {
        handler.closePage();
    }
}
