/*
 * An activity that shows one page in a WebView built in code. The page URL is the starting
 * intent's data; it is loaded with the params that subclasses fill in initParams, and the page
 * reaches the activity through the JsInterface that createJsInterface returns.
 */
package com.common.webview;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.common.common.utils.DebugLog;

import java.util.HashMap;
import java.util.Map;

import webjs.JsInterface;

public class BaseWebViewActivity extends Activity {
    private static final String TAG = "BaseWebViewActivity";

    /**
     * Handles the page's generic requests on its activity.
     */
    public static class WebViewJsHandler {
        private final Activity activity;

        public WebViewJsHandler(Activity activity) {
            this.activity = activity;
        }

        public void closePage() {
            activity.runOnUiThread(activity::finish);
        }
    }

    protected WebView webView;
    protected Map<String, String> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                showFileChooserCallback(filePathCallback);
                return true;
            }
        });
        setContentView(webView);
        initParams();
        webView.addJavascriptInterface(createJsInterface(), "android");
        Uri page = getIntent().getData();
        DebugLog.log(TAG, "page: " + page);
        if (page != null) {
            webView.loadUrl(page.toString(), params);
        }
    }

    protected void initParams() {
    }

    protected JsInterface createJsInterface() {
        return new JsInterface(new WebViewJsHandler(this));
    }

    /**
     * A page without a file picker of its own gets no file.
     */
    public void showFileChooserCallback(ValueCallback<Uri[]> filePathCallback) {
        filePathCallback.onReceiveValue(null);
    }
}
