/*
 * The feedback page's bridge: a form commit goes to the JsCommitCallback.
 */
package feedbackjs;

import android.webkit.JavascriptInterface;

import com.common.webview.BaseWebViewActivity;

import jscallback.JsCommitCallback;
import webjs.JsInterface;

/**
 * Extends the base bridge built from the handler with one extra method that the page can call.
 */
public class FeedbackJsInterface extends JsInterface {
    private final JsCommitCallback commitCallback;

    public FeedbackJsInterface(BaseWebViewActivity.WebViewJsHandler handler, JsCommitCallback commitCallback) {
        super(handler);
        this.commitCallback = commitCallback;
    }

    /**
     * The JSON goes to the callback unparsed; WebView calls such methods on a background thread,
     * so view work in the callback must move to the UI thread.
     */
    @JavascriptInterface
    public void jsCallMobileCommit(String json) {
        commitCallback.onCommit(json);
    }
}
