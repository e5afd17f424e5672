/*
 * Hosts an H5 feedback form in a WebView and provides its two native needs: submitting the form
 * and picking a file. Page commits reach JsCommitHandler, which may tag the JSON with a game log
 * name, posts it with Volley, and always answers the page through feedbackCompleted. File picking
 * runs showFileChooserCallback, then the permission result, then onActivityResult, all sharing
 * fileCallback.
 */
package com.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleySingleton;
import com.android.volley.toolbox.StringRequest;
import com.common.common.ConfigReader;
import com.common.common.HostConstants;
import com.common.common.UserAppHelper;
import com.common.common.utils.DebugLog;
import com.common.common.utils.DevicesUtils;
import com.common.webview.BaseWebViewActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import feedbackjs.FeedbackJsInterface;
import gamelog.GameLogUploader;

import java.util.HashMap;
import java.util.Map;

import jscallback.JsCommitCallback;
import permission.PermissionHelper;
import permission.PermissionResultCallback;
import webjs.JsInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends BaseWebViewActivity {
    /**
     * Handle Json Type Data FROM H5
     */
    class JsCommitHandler implements JsCommitCallback {
        /**
         * Runs on each form commit; the request is asynchronous, so the page learns the outcome
         * only from a listener's feedbackCompleted call.
         */
        @Override
        public void onCommit(String json) {
            DebugLog.log("FeedBackActivity", "jsCallMobileCommit: " + "https://feedback-host.example:8611/FeedbackServer/feedback/submit");
            String logFileId = null;
            // The flag is read by reflection; when the field is absent, false applies and the JSON
            // is sent untouched.
            if (ConfigReader.getBooleanConfig("isOpenGameLogCollect", false)) {
                try {
                    // The id is taken before parsing, so it stays set even when the JSON is
                    // malformed and the catch lets the original text through.
                    logFileId = DevicesUtils.getGameLogFileName();
                    JSONObject data = new JSONObject(json);
                    // For an id of abc the field becomes gameLog/abc.zip; an existing logfile key
                    // is overwritten.
                    data.put("logfile", "gameLog/" + logFileId + ".zip");
                    json = data.toString();
                } catch (JSONException e) {
                    DebugLog.log("FeedBackActivity", "feedbackCommit json exception!");
                }
            }
            final String requestJson = json;
            DebugLog.log("FeedBackActivity", "json: " + requestJson);
            final String logFileIdForCallback = logFileId;
            StringRequest request = new StringRequest(Request.Method.POST,
                    "https://feedback-host.example:8611/FeedbackServer/feedback/submit",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String jsString) {
                            Gson gson = new Gson();
                            // Parses the body as a flat string map; an empty body gives null,
                            // which toJson turns into the text null.
                            Map<String, String> statusCode = gson.fromJson(jsString, new TypeToken<Map<String, String>>() {
                            }.getType());
                            jsString = gson.toJson(statusCode);
                            //提交装过去给h5
                            DebugLog.log("FeedBackActivity", "feedback statusCode: " + jsString);
                            // The page is notified before the null check, so it gets a reply even
                            // when the body is not a map.
                            webView.loadUrl("javascript:feedbackCompleted('" + jsString + "')");
                            if (statusCode == null) {
                                return;
                            }
                            String code = statusCode.get("code");
                            // Only this code triggers the log upload; any other or missing code
                            // skips it.
                            if ("0000".equals(code)) {
                                GameLogUploader.upload(logFileIdForCallback);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Map<String, String> statusCode = new HashMap<String, String>();
                            // With no HTTP response, as on a timeout or lost connection, the code
                            // is 9000; otherwise it is the HTTP status, so a 500 reply gives
                            // {"code":"500","msg":"error"}.
                            if (error.networkResponse == null) {
                                statusCode.put("code", "9000");
                            } else {
                                statusCode.put("code", String.valueOf(error.networkResponse.statusCode));
                            }
                            statusCode.put("msg", "error");
                            Gson gson = new Gson();
                            String jsString = gson.toJson(statusCode);
                            //提交装过去给h5
                            DebugLog.log("FeedBackActivity", "feedback statusCode: " + jsString);
                            webView.loadUrl("javascript:feedbackCompleted('" + jsString + "')");
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Gson gson = new Gson();
                    return gson.fromJson(requestJson, new TypeToken<Map<String, String>>() {
                    }.getType());
                }

                @Override
                protected boolean useFrameworkEncryption() {
                    return true;
                }

                @Override
                public String getBizName() {
                    return HostConstants.FEEDBACK.getBizName();
                }
            };
            // Timeout 30000 ms with one retry; with Volley's default backoff multiplier of 1 the
            // retry allows up to 60000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(UserAppHelper.curApp()).getRequestQueue().add(request);
        }
    }

    public static final String CSRF_TOKEN_KEY = "csrf-token";
    /**
     * Pending WebView chooser callback; set when the page opens a chooser, cleared in
     * onActivityResult or when the permission is denied.
     */
    private ValueCallback<Uri[]> fileCallback;

    /**
     * Wraps one picked Uri in an array, or passes null for no selection; does nothing when no
     * chooser is pending.
     */
    private void sendFileResult(@Nullable Uri result) {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(result == null ? null : new Uri[]{result});
        }
    }

    @Override
    protected void initParams() {
        super.initParams();
        String value = getIntent().getStringExtra(CSRF_TOKEN_KEY);
        params.put(CSRF_TOKEN_KEY, value);
        // the token itself is not written to the log
        DebugLog.log("FeedBackActivity", CSRF_TOKEN_KEY + " : " + (value != null ? "***" : "null"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 9802 carrying a data Uri yields a file; every other
        // case, including other request codes, answers with null.
        if (requestCode == PermissionHelper.FILE_CHOOSER && resultCode == Activity.RESULT_OK) {
            if (data != null && null != data.getData()) {
                sendFileResult(data.getData());
            } else {
                sendFileResult(null);
            }
        } else {
            sendFileResult(null);
        }
        // Cleared after answering so a later result cannot send a second value to the same
        // callback.
        fileCallback = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On grant the chooser opens and its result returns through onActivityResult; on denial
        // the pending callback gets null and is cleared, so a later result cannot answer it again.
        PermissionHelper.onRequestPermissionsResult(FeedBackActivity.this, requestCode, permissions, grantResults, new PermissionResultCallback() {
            @Override
            public void onResult(boolean isGranted) {
                if (isGranted) {
                    PermissionHelper.openFileChooser(FeedBackActivity.this);
                } else {
                    sendFileResult(null);
                    fileCallback = null;
                }
            }
        });
    }

    @Override
    protected JsInterface createJsInterface() {
        return new FeedbackJsInterface(new BaseWebViewActivity.WebViewJsHandler(this), new JsCommitHandler());
    }

    @Override
    public void showFileChooserCallback(ValueCallback<Uri[]> filePathCallback) {
        // Stored first because the permission path and onActivityResult answer it later.
        fileCallback = filePathCallback;
        if (!PermissionHelper.hasPermission(FeedBackActivity.this, PermissionHelper.READ_FILES)) {// 申请权限
            PermissionHelper.requestPermission(FeedBackActivity.this, PermissionHelper.READ_FILES);
        } else {
            PermissionHelper.openFileChooser(FeedBackActivity.this);
        }
    }
}
