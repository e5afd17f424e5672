/*
 * Robolectric tests drive FeedBackActivity by opening it on a feedback page with a CSRF token
 * extra. They call the page's "android" bridge with commit JSON and read back the javascript: URL
 * the activity then loads, which shows what the page was told. A local FeedbackServer records
 * submitted fields and uploaded files, and a second server on the same port stands in when a
 * failing answer is needed. Other tests follow the file-chooser path: permission request, chooser
 * intent and result delivery to the page's callback. The static AdsConstant.isOpenGameLogCollect
 * is switched off in setUp and set back to true in tearDown, so tests that turn it on must do so
 * themselves.
 */
package com.common.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.adv.core.AdsConstant;
import com.common.common.UserAppHelper;
import com.common.game.MainGameAct;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpsServer;

import feedbackjs.FeedbackJsInterface;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import standin.FeedbackServer;
import standin.StandInHttps;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    /**
     * Loaded as the intent's data; the first test checks that the WebView loads exactly this URL.
     */
    private static final String PAGE = "https://feedback-host.example:8611/page/feedback.html";
    private FeedbackServer server;
    /**
     * Set only by the test that needs a server answering 500; tearDown stops it when present.
     */
    private HttpsServer failingServer;
    private ActivityController<FeedBackActivity> controller;
    /**
     * Holds what the page's file-chooser callback received as strings; tests preset it to an empty
     * array, so null afterwards proves the callback was called with null and an empty array proves
     * it was not called.
     */
    private String[] picked;

    @Before
    public void setUp() throws Exception {
        // Clears shared singletons so state from an earlier test does not reach this one.
        TestSupport.resetSingletons();
        // With log collection off, a commit posts only the page's fields; the log tests switch it
        // on before opening the activity.
        AdsConstant.isOpenGameLogCollect = false;
        server = new FeedbackServer().start();
    }

    @After
    public void tearDown() {
        AdsConstant.isOpenGameLogCollect = true;
        server.stop();
        if (failingServer != null) {
            failingServer.stop(0);
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so the WebView has loaded the
     * page by the time it returns.
     */
    private FeedBackActivity open() {
        Intent intent = new Intent(UserAppHelper.curApp(), FeedBackActivity.class)
                .setData(Uri.parse(PAGE)).putExtra(FeedBackActivity.CSRF_TOKEN_KEY, "token-1");
        controller = Robolectric.buildActivity(FeedBackActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Takes the WebView to be the first child of the content view and returns its shadow, which
     * records loaded URLs and registered bridges.
     */
    private static ShadowWebView web(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0));
    }

    /**
     * Calls the bridge method directly as the page would, then polls until a javascript: URL is
     * loaded, because the answer only comes after the HTTP post finishes on another thread.
     */
    private static String commitAndWait(FeedBackActivity activity, String json) throws Exception {
        ShadowWebView web = web(activity);
        ((FeedbackJsInterface) web.getJavascriptInterface("android")).jsCallMobileCommit(json);
        TestSupport.waitFor(() -> web.getLastLoadedUrl().startsWith("javascript:"));
        return web.getLastLoadedUrl();
    }

    /**
     * Strips the call around the JSON and parses what is left, e.g.
     * "javascript:feedbackCompleted('{\"code\":\"0000\"}')": indexOf("('") + 2 lands on '{', and
     * length - 2 drops the closing "')".
     */
    private static Map<String, String> pageAnswer(String url) {
        assertTrue(url, url.startsWith("javascript:feedbackCompleted('") && url.endsWith("')"));
        return new Gson().fromJson(url.substring(url.indexOf("('") + 2, url.length() - 2), new TypeToken<Map<String, String>>() {
        }.getType());
    }

    @Test
    public void pageCommitIsPostedAndThePageGetsTheServersAnswer() throws Exception {
        FeedBackActivity activity = open();
        assertEquals(PAGE, web(activity).getLastLoadedUrl());
        // The token passed as an intent extra must reach the page load as a csrf-token header.
        assertEquals("token-1", web(activity).getLastAdditionalHttpHeaders().get("csrf-token"));

        String answer = commitAndWait(activity, "{\"content\":\"it crashed\",\"contact\":\"a@b.c\"}");

        assertEquals(Map.of("code", "0000", "msg", "success"), pageAnswer(answer));
        // The server stores each submission's fields as a map; the first entry belongs to this
        // commit.
        assertEquals(Map.of("content", "it crashed", "contact", "a@b.c"), server.submissions.get(0));
    }

    @Test
    public void failedPostsAnswerThePageWithTheirCode() throws Exception {
        // With nothing listening, the post cannot connect and the page is told code 9000.
        server.stop();
        assertEquals(Map.of("code", "9000", "msg", "error"), pageAnswer(commitAndWait(open(), "{\"content\":\"x\"}")));

        // A server on the same port that answers 500 with no body (length -1); the page then gets
        // the HTTP status as its code.
        failingServer = StandInHttps.start(FeedbackServer.PORT, exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        assertEquals(Map.of("code", "500", "msg", "error"), pageAnswer(commitAndWait(open(), "{\"content\":\"x\"}")));
    }

    @Test
    public void withLogCollectionTheLogIsNamedUploadedAndTheGameTold() throws Exception {
        AdsConstant.isOpenGameLogCollect = true;
        File logDir = new File(UserAppHelper.curApp().getFilesDir(), "gameLog");
        logDir.mkdirs();
        Files.writeString(new File(logDir, "game.log").toPath(), "level 3 started");
        // A running MainGameAct is needed because it is told when the log upload ends, through its
        // own WebView.
        ActivityController<MainGameAct> game = Robolectric.buildActivity(MainGameAct.class).setup();

        commitAndWait(open(), "{\"content\":\"lost my save\"}");
        String logfile = server.submissions.get(0).get("logfile");
        // The submitted logfile field names the upload as gameLog/<name>.zip, and the same name
        // keys the stored file.
        assertTrue(logfile, logfile.matches("gameLog/.+\\.zip"));
        // the page stays open in front while the upload ends; the game is still told
        TestSupport.waitFor(() -> server.files.containsKey(logfile));
        // The uploaded bytes must be a zip whose first entry is game.log with the written text.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(server.files.get(logfile)))) {
            assertEquals("game.log", zip.getNextEntry().getName());
            assertEquals("level 3 started", new String(zip.readAllBytes()));
        }
        ShadowWebView gameWeb = web(game.get());
        TestSupport.waitFor(() -> "javascript:gameLogUploadSusCallback({})".equals(gameWeb.getLastLoadedUrl()));
    }

    @Test
    public void malformedJsonWithLogCollectionGoesOutAsGiven() throws Exception {
        AdsConstant.isOpenGameLogCollect = true;
        // org.json refuses a number as a name; the form parser reads it as the name "2"
        commitAndWait(open(), "{\"content\":\"hi\",2:\"x\"}");
        // Despite the bad JSON, the fields still reach the server, with the numeric name read as
        // the string "2".
        assertEquals(Map.of("content", "hi", "2", "x"), server.submissions.get(0));
    }

    @Test
    public void pickedFileReachesThePageAfterThePermission() {
        FeedBackActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        // Opens the chooser with no WebView or params; the callback keeps only the first Uri as a
        // string, or null. Without the permission, request code 9912 is asked for first.
        web(activity).getWebChromeClient().onShowFileChooser(null, value -> picked = value == null ? null : new String[]{value[0].toString()}, null);
        assertEquals(9912, shadow.getLastRequestedPermission().requestCode);

        // Granting the permission starts the chooser with request code 9802.
        activity.onRequestPermissionsResult(9912, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(9802, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // Returning an OK result for the chooser passes the picked Uri to the page's callback.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertArrayEquals(new String[]{"content://media/1"}, picked);
    }

    @Test
    public void deniedCancelledOrForeignResultsGiveThePageNull() {
        FeedBackActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        picked = new String[0];
        activity.showFileChooserCallback(value -> picked = value == null ? null : new String[0]);
        // A denied permission answers the callback with null at once.
        activity.onRequestPermissionsResult(9912, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(picked);
        picked = new String[0];
        // A result under an unrelated request code after the denial leaves picked as preset, so
        // the callback is not called again.
        shadow.callOnActivityResult(1234, Activity.RESULT_OK, null);
        assertArrayEquals(new String[0], picked);

        // With the permission already held, the chooser starts straight away with code 9802 and no
        // request.
        shadowOf(UserAppHelper.curApp()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Two cases with a chooser pending: a cancelled chooser result, and an OK result under a
        // foreign code; each must answer the page with null.
        for (int[] result : new int[][]{{9802, Activity.RESULT_CANCELED}, {1234, Activity.RESULT_OK}}) {
            picked = new String[0];
            activity.showFileChooserCallback(value -> picked = value == null ? null : new String[0]);
            assertEquals(9802, shadow.getNextStartedActivityForResult().requestCode);
            shadow.callOnActivityResult(result[0], result[1], new Intent().setData(Uri.parse("content://media/2")));
            assertNull(picked);
        }
    }
}
