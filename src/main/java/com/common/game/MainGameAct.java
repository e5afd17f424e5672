/*
 * The game's screen. The game runs in its WebView, and platform callbacks reach it as
 * javascript:<name>(<json>) calls.
 */
package com.common.game;

import com.common.common.utils.DebugLog;
import com.common.webview.BaseWebViewActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainGameAct extends BaseWebViewActivity {
    private static final String TAG = "MainGameAct";

    public void commonCallbackByMap(String name, HashMap<String, Object> params) {
        callGame(name, new Gson().toJson(params));
    }

    public void commonCallbackByList(String name, List<Map<String, String>> list) {
        callGame(name, new Gson().toJson(list));
    }

    private void callGame(String name, String json) {
        DebugLog.log(TAG, name + ": " + json);
        runOnUiThread(() -> webView.loadUrl("javascript:" + name + "(" + json + ")"));
    }
}
