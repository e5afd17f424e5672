/*
 * Builds and sends the pay module's server requests: order creation, status and pending-order
 * queries, receipt verification, uploads of payment, delivery and resend results, refund listing
 * and completion, and test-device registration. Each public method fills a request bean or header
 * map from app-wide helpers such as UserAppHelper, ChannelInfoHelper and AppIdUtils. It picks the
 * Gson response type through a TypeToken and hands the request to PayNetClient, PayRetryClient or
 * VerifyRetryClient, which report back through the caller's callback. Most requests share one
 * identity rule: SDK-type apps send the dbtId from AppIdUtils, and every other app type sends the
 * Umeng app key instead. Verification and result uploads are posted from the main activity's UI
 * thread, so that activity must exist when they are called.
 */
package com.common.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.common.AppType;
import com.common.common.BaseActivityHelper;
import com.common.common.ConfigReader;
import com.common.common.UserAppHelper;
import com.common.common.login.UserInfo;
import com.common.common.net.NetGroupHelper;
import com.common.common.utils.AppIdUtils;
import com.common.common.utils.ChannelInfoHelper;
import com.common.common.utils.CommonLogger;
import com.common.common.utils.CommonUtil;
import com.common.common.utils.CryptoUtils;
import com.common.common.utils.DevicesUtils;
import com.common.common.utils.GaidHelper;
import com.common.common.utils.LocaleUtils;
import com.common.common.utils.SharedPreferencesUtil;
import com.common.pay.response.PayQryRefundProductOut;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gamedata.GameInfoManager;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static helpers and no fields, so calls share no state beyond the app-wide singletons
 * they read.
 */
public class PayUtil {
    public PayUtil() {
    }

    /**
     * Registers this device with the test server at the address from getTestBaseUrl, sending
     * identity, device id, version, package and OAID.
     */
    public static void reportTestDevice(final PayNetCallback<NetResultBean> callBack) {
        TestDeviceRequest in = new TestDeviceRequest();
        // Identity rule shared by most requests here: an SDK-type app is identified by its dbtId,
        // any other app type by its Umeng app key.
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            in.setDbtId(AppIdUtils.getDbtId(UserAppHelper.curApp()));
        } else {
            in.setDbtId(UserAppHelper.getUmengAppKey());
        }
        in.setDeviceId(UserAppHelper.getDeviceId(false));
        in.setAppVer(UserAppHelper.getVersionName(UserAppHelper.curApp()));
        in.setPkg(UserAppHelper.curApp().getPackageName());
        in.setOaid(DevicesUtils.getOaid());
        Type type = new TypeToken<PayQryStatusOut>() {
        }.getType();
        // Unlike the other requests, this one goes to the decoded test base URL and uses
        // postTestDevice rather than the regular post.
        PayNetClient.postTestDevice(in, getTestBaseUrl(), "/DbtEventStatServ/testDeviceConf/reportAddTestDeviceNew", type, callBack);

    }

    /**
     * Asks the server for the status of the given orders; orderNos is sent exactly as passed, with
     * no splitting or validation here.
     */
    public static void queryPayStatus(String orderNos, final PayNetCallback<PayQryStatusOut> callBack) {
        PayLogger.log("PayModule-PayManagerCom", "COMPayUtil---qryPayStatus");
        PayQryStatusIn in = new PayQryStatusIn();
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            in.setDbtId(AppIdUtils.getDbtId(UserAppHelper.curApp()));
        } else {
            in.setDbtId(UserAppHelper.getUmengAppKey());
        }
        // getGameId never returns an empty value; a missing game id is sent as "0".
        in.setAppId(getGameId());
        in.setOrderNos(orderNos);
        Type type = new TypeToken<PayQryStatusOut>() {
        }.getType();
        PayNetClient.post(in, "https://pay.example:8609", "/PayServer/pay/qryOrderStatus.do", type, callBack);
    }

    /**
     * Asks the server for orders that still need fixing for this device and user; ctx must be an
     * Activity because getUserId casts it.
     */
    public static void queryFixOrder(Context ctx, final PayNetCallback<PayQryFixOrderOut> callBack) {
        PayLogger.log("PayModule-PayManagerCom", "COMPayUtil---queryFixOrder");
        PayQueryFixOrderIn in = new PayQueryFixOrderIn();
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            in.setDbtId(AppIdUtils.getDbtId(UserAppHelper.curApp()));
        } else {
            in.setDbtId(UserAppHelper.getUmengAppKey());
        }
        in.setAppId(getGameId());
        in.setChnl(UserAppHelper.getAppChannel());
        in.setPkg(UserAppHelper.curApp().getPackageName());
        in.setAppVer(UserAppHelper.getVersionName(UserAppHelper.curApp()));
        in.setDeviceId(UserAppHelper.getDeviceId(false));
        // A device with no stored login still sends the request, with an empty user id.
        in.setUserId(getUserId(ctx));
        Type type = new TypeToken<PayQryFixOrderOut>() {
        }.getType();
        PayNetClient.post(in, "https://pay.example:8609", "/PayServer/pay/qryFixOrder.do", type, callBack);
    }

    /**
     * Sends a purchase receipt (orderReceipt becomes the credentials field) for server
     * verification; unlike the other requests, it carries the caller's userId and the net group
     * instead of a dbtId.
     */
    public static void verifyOrder(String chnl, String orderNo, String platOrderNo, String productId, int orderType, String orderReceipt, int prodQuantity, String userId, final PayVerifyCallback<NetResultBean> callBack) {
        PayLogger.log("PayModule-PayManagerCom", "COMPayUtil---verifyOrder");
        VerifyOrderIn in = new VerifyOrderIn();
        in.setChnl(chnl);
        in.setOrderNo(orderNo);
        in.setPlatOrderNo(platOrderNo);
        in.setQuantity(prodQuantity);
        in.setProductId(productId);
        in.setOrderType(orderType);
        in.setCredentials(orderReceipt);
        in.setPkgName(UserAppHelper.curApp().getPackageName());
        in.setGroup(NetGroupHelper.getInstance().getGroup());
        in.setUserId(userId);
        // Only a channel name containing "huawei" adds the Huawei client id read from config; a
        // null or empty channel, or any other channel, leaves that field unset.
        if (!TextUtils.isEmpty(chnl) && chnl.contains("huawei")) {
            in.setClientId(ConfigReader.getPayConfig("HUAWEI_APP_ID", "huawei_app_id", "HUAWEI_APP_ID"));
        }
        PayLogger.log("PayModule-PayManagerCom", "verifyOrder params : " + in);
        Type type = new TypeToken<NetResultBean>() {
        }.getType();
        // The main activity is cast to Activity and must be non-null; the post is then scheduled
        // on its UI thread, so this method returns before the request starts.
        Activity activity = (Activity) UserAppHelper.getInstance().getMainAct();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The request and type are captured by the Runnable; the fixed argument 10 is
                // passed unchanged to VerifyRetryClient.
                VerifyRetryClient.getInstance().post(in, "https://pay.example:8609", "/PayServer/payAuth/OrderToVerify", type, 10, callBack);
            }
        });

    }

    /**
     * Fetches the refund order list; identity goes into request headers (dbtId and deviceId)
     * rather than a request body.
     */
    public static void queryRefundProduct(Context ctx, final PayNetCallback<PayQryRefundProductOut> callBack) {
        CommonLogger.log("PayModule-PayManagerCom", "COMPayUtil---queryRefundProduct");
        Map<String, String> header = new HashMap<>();
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            header.put("dbtId", AppIdUtils.getDbtId(UserAppHelper.curApp()));
        } else {
            header.put("dbtId", UserAppHelper.getUmengAppKey());
        }
        header.put("deviceId", UserAppHelper.getDeviceId(false));
        Type type = new TypeToken<PayQryRefundProductOut>() {
        }.getType();
        PayNetClient.queryWithHeaders(header, "https://pay.example:8609", "/PayServer/refund/orderList", type, callBack);
    }

    /**
     * 获取测试环境url
     */
    public static String getTestBaseUrl() {
        // The stored value is only reversed and Base64-decoded by decryptString, so a malformed
        // value yields null, which is then logged and returned.
        String url = decryptString("1YDN4ojbj5SbvNmL0NXZi9GZldnL5F2dlRXYn9yL6MHc0RHa");
        PayLogger.log("PayModule-PayManagerCom", "COMPayUtil---getTestBaseUrl:" + url);
        return url;
    }

    /**
     * Reads the saved login record; an empty entry means no user, and any decryption or JSON parse
     * failure also yields null, so callers treat a corrupt record the same as a logged-out state.
     */
    private static UserInfo getLoginUser(Activity ctx) {
        String loginUserStr = SharedPreferencesUtil.getInstance().getString(ctx, "login_user_info", "");
        if (!TextUtils.isEmpty(loginUserStr)) {
            try {
                String tmpStr = CryptoUtils.decryptAes(loginUserStr, "REPLACE_WITH_KEY", "0000000000000000");
                Gson gson = new Gson();
                return gson.fromJson(tmpStr, UserInfo.class);
            } catch (Exception ex) {
                return null;
            }
        }
        return null;
    }

    private static String getUserId(Context ctx) {
        // The cast requires ctx to be an Activity; passing another Context type throws
        // ClassCastException here.
        UserInfo loginUser = getLoginUser((Activity) ctx);
        String userId = "";
        // Falls back to "" instead of null so every request always gets a string user id, even
        // when the record is missing or its userId is blank.
        if (loginUser != null && !TextUtils.isEmpty(loginUser.userId)) {
            userId = loginUser.userId;
        }
        return userId;
    }

    /**
     * Reads the game id from CommonUtil; for example, an empty or null id becomes "0", so the
     * server always receives a value.
     */
    public static String getGameId() {
        String appId = CommonUtil.getGameId(UserAppHelper.curApp());
        if (TextUtils.isEmpty(appId)) {
            appId = "0";
        }
        return appId;
    }

    /**
     * Same as newOrder with an empty businessInfo, which URL-encodes to an empty bizInfo.
     */
    public static void newOrderWithoutExt(Context ctx, String productId, String productName, String productBody, float price, String chnl, String flag, final PayNetCallback<PayNewOrderOut> callBack) {
        newOrder(ctx, productId, productName, productBody, price, chnl, flag, "", callBack);
    }

    /**
     * Creates a server-side order before payment, combining product and price with identity,
     * device, locale, channel and ad identifiers plus the logged-in user id.
     */
    public static void newOrder(Context ctx, String productId, String productName, String productBody, float price, String chnl, String flag, String businessInfo, final PayNetCallback<PayNewOrderOut> callBack) {
        PayNewOrderIn in = new PayNewOrderIn();
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            in.setDbtId(AppIdUtils.getDbtId(UserAppHelper.curApp()));
        } else {
            in.setDbtId(UserAppHelper.getUmengAppKey());
        }
        in.setGameId(getGameId());
        in.setAppVer(UserAppHelper.getVersionName(UserAppHelper.curApp()));
        in.setPkg(UserAppHelper.curApp().getPackageName());
        in.setChnl(UserAppHelper.getAppChannel());
        in.setModel(UserAppHelper.getMode());
        in.setOsVer(String.valueOf(android.os.Build.VERSION.SDK_INT));
        in.setDeviceId(UserAppHelper.getDeviceId(false));
        in.setUserId(getUserId(ctx));
        in.setLang(LocaleUtils.getInstance().getLanguage(UserAppHelper.curApp()));
        in.setProdId(productId);
        in.setProdName(productName);
        in.setBody(productBody);
        in.setAmount(price);
        in.setPayChnl(chnl);
        in.setInstVer(BaseActivityHelper.getInstallVersion(UserAppHelper.curApp()));
        in.setAndroidId(UserAppHelper.getAndroidId());
        // ext1 carries the platform key from PayManagerCom, and ext2 carries the caller's flag
        // unchanged.
        in.setExt1(PayManagerCom.getPlatKeyStatic());
        in.setExt2(flag);

        in.setChnlFlag(ChannelInfoHelper.getInstance().getChnlFlag());
        in.setChnlCountry(ChannelInfoHelper.getInstance().getChnlCountry());
        in.setChnlAb(ChannelInfoHelper.getInstance().getChnlAb());
        in.setChnlAzb(ChannelInfoHelper.getInstance().getChnlAzb());
        in.setGaid(GaidHelper.getInstance().getGaid());
        in.setAfid(AppIdUtils.getAfid(ctx));
        in.setOaid(DevicesUtils.getOaid());
        in.setAdid(CommonUtil.getAdzConfigAppId());
        in.setChnl2Flag(ChannelInfoHelper.getInstance().getChnl2Flag());

        PayLogger.log("PayModule-PayManagerCom", "businessInfo : " + businessInfo);
        // businessInfo is URL-encoded as UTF-8, e.g. "a b&c" becomes "a+b%26c"; a null value makes
        // URLEncoder throw, which is caught, and bizInfo is then left unset while the order is
        // still sent.
        try {
            in.setBizInfo(URLEncoder.encode(businessInfo, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ext3 is a JSON object of game details, with empty strings in place of missing names,
        // URL-encoded as UTF-8; any failure leaves ext3 unset without stopping the order.
        try {
            HashMap<String, Object> ext3MapTmp = new HashMap<>();
            ext3MapTmp.put("mainGameName", TextUtils.isEmpty(GameInfoManager.getInstance().getMainGameName()) ? "" : GameInfoManager.getInstance().getMainGameName());
            ext3MapTmp.put("gameName", TextUtils.isEmpty(GameInfoManager.getInstance().getGameName()) ? "" : GameInfoManager.getInstance().getGameName());
            ext3MapTmp.put("modelName", TextUtils.isEmpty(GameInfoManager.getInstance().getModelName()) ? "" : GameInfoManager.getInstance().getModelName());
            ext3MapTmp.put("modelLevel", GameInfoManager.getInstance().getModelLevel());
            String ext3Json = new Gson().toJson(ext3MapTmp);
            in.setExt3(URLEncoder.encode(ext3Json, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        PayLogger.log("PayModule-PayManagerCom", "newOrder params : " + in);
        Type type = new TypeToken<PayNewOrderOut>() {
        }.getType();
        // Posts to the v2 endpoint with the api version "2.2" under the parameter name "apiVer".
        PayNetClient.postWithApiVersion(in, "https://pay.example:8609", "/PayServer/pay/v2/newOrder.do", type, "2.2", "apiVer", callBack);
    }

    /**
     * Reports a payment outcome through PayRetryClient; the SDK order number is sent in the resMsg
     * field.
     */
    public static void upPayStatus(String orderNo, String status, String platOrderNo, String sdkOrderNo, String receipt, float amount, String currency, String orderType, int prodNum, final PayNetCallback<NetResultBean> callBack) {
        PayLogger.log("PayModule-PayManagerCom", "COMPayUtil---upPayStatus");
        final PayUpResultIn in = new PayUpResultIn();
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            in.setDbtId(AppIdUtils.getDbtId(UserAppHelper.curApp()));
        } else {
            in.setDbtId(UserAppHelper.getUmengAppKey());
        }
        in.setOrderNo(orderNo);
        in.setPayStatus(status);
        // payDate is the client clock in epoch milliseconds, converted to a string, taken when the
        // request is built.
        in.setPayDate(System.currentTimeMillis() + "");
        in.setPlatOrderNo(platOrderNo);
        in.setResMsg(sdkOrderNo);
        in.setReceipt(receipt);
        in.setAmount(amount);
        in.setCurrency(currency);
        in.setProdNum(prodNum);
        in.setOrderType(orderType);
        Type type = new TypeToken<NetResultBean>() {
        }.getType();
        // Same pattern as verifyOrder: it needs a non-null main activity and returns before the
        // post runs on the UI thread.
        Activity activity = (Activity) UserAppHelper.getInstance().getMainAct();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayRetryClient.getInstance().post(in, "https://pay.example:8609", "/PayServer/pay/upPayResultNew.do", type, 10, callBack);
            }
        });

    }

    /**
     * Reports whether the purchased item was delivered, stamping finishDate with the client's
     * epoch milliseconds, and sends it through the same UI-thread path with PayRetryClient.
     */
    public static void upSendStatus(String orderNo, String status, String platOrderNo, String sdkOrderNo, String receipt, final PayNetCallback<NetResultBean> callBack) {
        PayLogger.log("PayModule-PayManagerCom", "COMPayUtil---upSendStatus");
        final PaySendResultIn in = new PaySendResultIn();
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            in.setDbtId(AppIdUtils.getDbtId(UserAppHelper.curApp()));
        } else {
            in.setDbtId(UserAppHelper.getUmengAppKey());
        }
        in.setAppId(getGameId());
        in.setOrderNo(orderNo);
        in.setStatus(status);
        in.setPlatOrderNo(platOrderNo);
        in.setFinishDate(System.currentTimeMillis() + "");
        in.setResMsg(sdkOrderNo);
        in.setReceipt(receipt);
        Type type = new TypeToken<NetResultBean>() {
        }.getType();
        Activity activity = (Activity) UserAppHelper.getInstance().getMainAct();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayRetryClient.getInstance().post(in, "https://pay.example:8609", "/PayServer/pay/upSendResultNew.do", type, 10, callBack);
            }
        });

    }

    /**
     * Reports the outcome of a resend attempt in a single PayNetClient post, without the retry
     * client or the UI-thread hop.
     */
    public static void upResendResult(String orderNo, String result, String failMsg, final PayNetCallback<NetResultBean> callBack) {
        PayLogger.log("PayModule-PayManagerCom", "COMPayUtil---upResendResult");
        UpPayResultIn in = new UpPayResultIn();
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            in.setDbtId(AppIdUtils.getDbtId(UserAppHelper.curApp()));
        } else {
            in.setDbtId(UserAppHelper.getUmengAppKey());
        }
        in.setAppId(getGameId());
        in.setOrderNo(orderNo);
        in.setResult(result);
        in.setFailMsg(failMsg);
        Type type = new TypeToken<NetResultBean>() {
        }.getType();
        PayNetClient.post(in, "https://pay.example:8609", "/PayServer/pay/upResendResult.do", type, callBack);
    }

    /**
     * Tells the server that a refund has been handled for orderNo; the order number and identity
     * all go in one header map passed to submitWithHeaders.
     */
    public static void upyRefundProductResult(String orderNo, final PayNetCallback<NetResultBean> callBack) {
        CommonLogger.log("PayModule-PayManagerCom", "COMPayUtil---upyRefundProductResult");
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        if (AppType.SDK.equals(UserAppHelper.getAppType())) {
            map.put("dbtId", AppIdUtils.getDbtId(UserAppHelper.curApp()));
        } else {
            map.put("dbtId", UserAppHelper.getUmengAppKey());
        }
        map.put("deviceId", UserAppHelper.getDeviceId(false));
        Type type = new TypeToken<NetResultBean>() {
        }.getType();
        PayNetClient.submitWithHeaders(map, "https://pay.example:8609", "/PayServer/refund/finish", type, callBack);
    }

    /**
     * Reverses the string, Base64-decodes it and reads the bytes as UTF-8, so no key is involved;
     * any exception, such as invalid Base64, is swallowed and null is returned.
     */
    public static String decryptString(String string) {
        try {
            string = CommonUtil.getReverseString(string);
            // 将Base64编码的字符串转换为字节数组
            byte[] byteArray = CryptoUtils.decodeBase64(string);
            return new String(byteArray, "UTF-8");
        } catch (Exception e) {
        }
        return null;
    }


}
