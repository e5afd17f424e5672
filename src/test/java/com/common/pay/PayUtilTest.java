/*
 * Robolectric tests call PayUtil's network methods against a local PayServer that records each
 * request's query, JSON body and headers. Answer collects each asynchronous callback so a test can
 * wait for it. setUp resets singletons, starts the server, fixes ANDROID_ID and starts a
 * MainGameAct to use as context. tearDown stops both servers and puts back appType and GAME_ID,
 * which some tests change.
 */
package com.common.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.util.Base64;

import com.adv.core.AdsConstant;
import com.common.ad.PayManager;
import com.common.common.AppType;
import com.common.common.ChannelConstants;
import com.common.common.UserAppHelper;
import com.common.game.MainGameAct;
import com.common.pay.response.PayQryRefundProductOut;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpsServer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.PayServer;
import standin.StandInHttps;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PayUtilTest {

    /** Catches what a pay call answers. */
    static class Answer<T> implements PayNetCallback<T>, PayVerifyCallback<T> {
        /**
         * Filled in from the callback, which may run on another thread; await polls until either
         * field is set.
         */
        T result;
        String failure;

        @Override
        public void onSuccess(T result) {
            this.result = result;
        }

        @Override
        public void onFail(String msg) {
            failure = msg;
        }

        /**
         * Returns itself so a test can read result or failure straight after waiting.
         */
        Answer<T> await() throws InterruptedException {
            TestSupport.waitFor(() -> result != null || failure != null);
            return this;
        }
    }

    private PayServer server;
    private HttpsServer otherServer;
    private MainGameAct activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        server = new PayServer().start();
        // A known ANDROID_ID, so deviceId in bodies and headers can be checked against
        // "android-id-1".
        Settings.Secure.putString(UserAppHelper.curApp().getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
        activity = Robolectric.buildActivity(MainGameAct.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        if (otherServer != null) {
            otherServer.stop(0);
        }
        // Restored because the SDK test sets appType and the fallback test clears GAME_ID.
        ChannelConstants.appType = AppType.C_GAME_APP;
        AdsConstant.GAME_ID = "1000";
    }

    /**
     * Encrypts the JSON with AES/CBC/PKCS5 under this key and IV and Base64-encodes it without
     * line breaks; userId "u-7" only reaches the body if PayUtil decrypts the stored record with
     * the same key and IV.
     */
    private static String encryptedLogin(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("REPLACE_WITH_KEY".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("0000000000000000".getBytes(StandardCharsets.UTF_8)));
        return Base64.encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * The most recent request the server recorded, which is the one the current call just made.
     */
    private PayServer.Received last() {
        return server.requests.get(server.requests.size() - 1);
    }

    @Test
    public void newOrderSendsItsFieldsAndGetsTheOrderNumber() throws Exception {
        TestSupport.store("login_user_info", encryptedLogin("{\"userId\":\"u-7\"}"));
        TestSupport.store("main_game_name", "Castle");
        TestSupport.store("gaid", "gaid-1");
        Answer<PayNewOrderOut> answer = new Answer<>();

        PayUtil.newOrder(activity, "gems100", "Gems", "100 gems", 0.99f, "google", "flag-1", "a b&c", answer);

        // The server hands out order numbers starting with "SO".
        assertTrue(answer.await().result.orderNo.startsWith("SO"));
        // The API version goes in the query string, not the body.
        assertEquals("apiVer=2.2", last().query);
        JsonObject body = last().body;
        assertEquals("gems100", body.get("prodId").getAsString());
        assertEquals(0.99f, body.get("amount").getAsFloat(), 0f);
        // For a game app the dbtId is the UMENG_APPKEY; the SDK test shows it becomes DBT_ID
        // instead.
        assertEquals(AdsConstant.UMENG_APPKEY, body.get("dbtId").getAsString());
        assertEquals("u-7", body.get("userId").getAsString());
        assertEquals("android-id-1", body.get("deviceId").getAsString());
        assertEquals("com.common.program", body.get("pkg").getAsString());
        assertEquals("1.0", body.get("appVer").getAsString());
        assertEquals("1.0", body.get("instVer").getAsString());
        assertEquals("gaid-1", body.get("gaid").getAsString());
        assertEquals(AdsConstant.CHNL_FLAG, body.get("chnlFlag").getAsString());
        assertEquals("pay-plat-key", body.get("ext1").getAsString());
        assertEquals("flag-1", body.get("ext2").getAsString());
        // bizInfo is form-URL-encoded: "a b&c" becomes "a+b%26c".
        assertEquals("a+b%26c", body.get("bizInfo").getAsString());
        // ext3 is URL-encoded JSON; gameName is empty because no game name was stored, while
        // mainGameName comes from the stored "main_game_name".
        JsonObject ext3 = JsonParser.parseString(URLDecoder.decode(body.get("ext3").getAsString(), "UTF-8")).getAsJsonObject();
        assertEquals("Castle", ext3.get("mainGameName").getAsString());
        assertEquals("", ext3.get("gameName").getAsString());
    }

    @Test
    public void sdkAppsSendTheDbtIdAndTheStandInAnswersUnpaid() throws Exception {
        ChannelConstants.appType = AppType.SDK;
        Answer<PayQryStatusOut> answer = new Answer<>();
        PayUtil.queryPayStatus("o1,o2", answer);

        // The comma-separated "o1,o2" yields two orders, each reported unpaid with payStatus "0".
        assertEquals(2, answer.await().result.orders.size());
        assertEquals("0", answer.result.orders.get(1).get("payStatus"));
        assertEquals(AdsConstant.DBT_ID, last().body.get("dbtId").getAsString());
    }

    @Test
    public void corruptLoginRecordAndMissingGameIdSendFallbacks() throws Exception {
        // A record that cannot be decrypted falls back to an empty userId instead of failing the
        // call.
        TestSupport.store("login_user_info", "not-a-record");
        // An empty GAME_ID is sent as appId "0".
        AdsConstant.GAME_ID = "";
        Answer<PayQryFixOrderOut> answer = new Answer<>();
        PayUtil.queryFixOrder(activity, answer);

        assertEquals("0000", answer.await().result.code);
        assertEquals("", last().body.get("userId").getAsString());
        assertEquals("0", last().body.get("appId").getAsString());
    }

    @Test
    public void verifyOrderAddsTheHuaweiClientIdOnlyForHuaweiChannels() throws Exception {
        Answer<NetResultBean> huawei = new Answer<>();
        // Channel "huaweicy" adds clientId from the Huawei app id setting; the server answers code
        // 1002.
        PayUtil.verifyOrder("huaweicy", "o1", "p1", "gems", 1, "receipt", 1, "u1", huawei);
        assertEquals("1002", huawei.await().result.code);
        assertEquals("huawei-app-id", last().body.get("clientId").getAsString());

        Answer<NetResultBean> google = new Answer<>();
        PayUtil.verifyOrder("google", "o2", "p2", "gems", 1, "receipt", 1, "u1", google);
        google.await();
        // A non-Huawei channel sends no clientId field at all.
        assertFalse(last().body.has("clientId"));
    }

    @Test
    public void refundCallsSendTheirIdentityInHeaders() throws Exception {
        Answer<PayQryRefundProductOut> list = new Answer<>();
        PayUtil.queryRefundProduct(activity, list);
        assertTrue(list.await().result.orders.isEmpty());
        // Refund calls carry dbtId, orderNo and deviceId as request headers, not in the body.
        assertEquals(AdsConstant.UMENG_APPKEY, last().headers.getFirst("dbtId"));

        Answer<NetResultBean> finish = new Answer<>();
        PayUtil.upyRefundProductResult("o9", finish);
        assertEquals("1003", finish.await().result.code);
        assertEquals("o9", last().headers.getFirst("orderNo"));
        assertEquals("android-id-1", last().headers.getFirst("deviceId"));
    }

    @Test
    public void failuresReachTheFailureMethod() throws Exception {
        server.stop();
        AtomicInteger tries = new AtomicInteger();
        // Every request gets 500; the counter shows how many attempts PayUtil makes before giving
        // up.
        otherServer = StandInHttps.start(PayServer.PORT, exchange -> {
            tries.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        Answer<NetResultBean> retried = new Answer<>();
        PayUtil.upPayStatus("o1", "1", "p1", "s1", "r", 0.99f, "USD", "1", 1, retried);
        assertNotNull(retried.await().failure);
        // 11 requests reach the server before onFail is called.
        assertEquals(11, tries.get());

        otherServer.stop(0);
        otherServer = null;
        Answer<NetResultBean> down = new Answer<>();
        // With no server at all, connection failures also end in onFail.
        PayUtil.upResendResult("o1", "ok", "", down);
        assertNotNull(down.await().failure);

        Answer<NetResultBean> hidden = new Answer<>();
        // reportTestDevice reports through the same failure method when nothing answers.
        PayUtil.reportTestDevice(hidden);
        assertNotNull(hidden.await().failure);
    }

    @Test
    public void payManagerIsOneInstanceAndHandsItsLifecycleOn() {
        // getInstance returns the same object each time, so the calls below act on one manager.
        assertSame(PayManager.getInstance(), PayManager.getInstance());
        PayManager.getInstance().init(activity);
        PayManager.getInstance().onPause();
        PayManager.getInstance().onResume();
        PayManager.getInstance().onStop();
        StringBuilder lines = new StringBuilder();
        // Joins the log messages with ';' so the order of the lifecycle calls can be checked in
        // one string.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PayModule-PayManagerCom")) {
            lines.append(item.msg).append(';');
        }
        assertEquals("init " + activity.getPackageName() + ";onPause;onResume;onStop;", lines.toString());
    }
}
