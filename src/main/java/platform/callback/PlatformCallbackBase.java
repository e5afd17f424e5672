/*
 * The platform's events for the game; GameCallbackBridge turns each into a named callback.
 */
package platform.callback;

import com.common.common.ChannelConstants;
import com.common.common.utils.DebugLog;

import java.util.List;
import java.util.Map;

/**
 * A concrete subclass must implement every abstract method below, including value-returning ones
 * such as getStatusCode and getDefaultCount that answer the platform instead of reporting an
 * event.
 */
public abstract class PlatformCallbackBase {
    /**
     * Protected and static, so subclasses can log under the same tag without going through the
     * helpers.
     */
    protected static final String TAG = "PlatformCallback";

    /**
     * Always writes, whatever the debug flag; use logDetail for lines that should appear only
     * while ChannelConstants.debugEnabled is set.
     */
    public void log(String msg) {
        DebugLog.log(TAG, msg);
    }

    /**
     * The flag is read on every call, so switching it on later takes effect for later lines.
     */
    public void logDetail(String msg) {
        if (ChannelConstants.debugEnabled) {
            DebugLog.log(TAG, msg);
        }
    }

    /**
     * Order lists arrive as one map of string fields per entry; this class does not define the
     * keys.
     */
    public abstract void onStartRestoreStatic(List<Map<String, String>> list);

    public abstract void onOrderPayed(String orderId, String planOrderId, String userId, long timeStamp);

    public abstract void onCameraAlbumPermission(boolean code);

    public abstract void onPayFinished(String orderId, String productID, String erroMsg, String obfuscatedAccountId, long clientUnixTimeStamp, String userInfo);

    public abstract void onUnzipPathToPath(int code, String msg);

    public abstract void onServerLoginData(int code, String msg, String info);

    /**
     * Returns a value instead of reporting an event, so an implementation must answer
     * synchronously.
     */
    public abstract int getStatusCode();

    public abstract void onRankQueryRank(int code, String info);

    public abstract void onUploadCloudArchive(int code, String msg, String key);

    public abstract void onVideoPlayed(int iVideoFlag, long actionTime);

    /**
     * Deprecated but still abstract, so subclasses must still implement it; onVideoPlayed takes
     * the same flag plus an action time.
     */
    @Deprecated
    public abstract void onVideoShow(int iVideoFlag);

    public abstract void onFeedbackOver(String feedBackTag);

    public abstract void onSendFileToWatchResult(int code);

    public abstract void onRedeemGetAllInfo(String code, String data);

    public abstract void onCancelFileToWatchResult(int code);

    public abstract void onLoginGetUserData(int code, String key, String data);

    public abstract void onExchangeCodeVerify(String code, String data);

    public abstract void onServerNoUiLoginBind(String msg);

    public abstract void onExchangeCodeConfirm(String code, String data);

    public abstract void onAppForeground();

    public abstract void onLoginUploadUserData(int code, String key);

    public abstract void onGameServiceUserInfo(int code, String data);

    public abstract void onAdEcpm(int iAdType, double ecpm);

    public abstract void onServerNoUiLogin(String msg);

    public abstract void onScreenSizeChanged(int width, int height);

    /**
     * Maps an int code to another int that the implementation chooses.
     */
    public abstract int getCodeFor(int code);

    public abstract void onRedeemOffCode(String code, String data);

    /**
     * GameLogUploader's success path calls the bridge's method of this name, posted to the main
     * thread, after a 200 reply.
     */
    public abstract void onGameLogUploadSuccess();

    public abstract void onCheckThirdSensitiveInfo(String data);

    public abstract void onWatchConnectState(int state);

    public abstract void onQryGivenGift(List<Map<String, String>> list);

    public abstract void onGoogleAssetSchedule(String moduleName, long totalSize, long downloadSize);

    /**
     * Deprecated but still abstract; onCertificationResult takes the same single int.
     */
    @Deprecated
    public abstract void onNeedCertification(int iNo);

    /**
     * This and onServerLoginStateInvalid take no arguments, so an implementation learns only which
     * state change happened.
     */
    public abstract void onServerLoginStateExit();

    public abstract void onAigcAsk(String code, String msg);

    public abstract void onRedeemGetCode(String code, String data);

    public abstract void onGameOverBigAds(int result);

    public abstract void onAppBackground();

    public abstract void onRankUserRankList(int code, String data);

    /**
     * Returns text instead of reporting an event; shMinWord is a short, so its range is -32768 to
     * 32767.
     */
    public abstract String getFormattedText(String strOld, String strWordList, short shMinWord);

    /**
     * Maps a code plus a message to an int; the mapping is left to the subclass.
     */
    public abstract int getErrorCodeFor(int code, String msg);

    public abstract void onServerLoginUserCenterClose();

    public abstract void onServerNoUiUnionCode(String msg);

    public abstract void onOnlineIsoCountryCode(String data);

    public abstract void onWatchMessageReceived(String msg);

    public abstract void onServerLoginUploadData(int code, String msg);

    public abstract void onLoginUserInfo(String data);

    public abstract void onServerLoginResult(int type);

    public abstract void onWatchFileReceived(String filePath);

    public abstract void onGoogleAssetSuccess(String moduleName, String assetPackPath);

    public abstract void onServerNoUiTokenInvalid();

    public abstract void onRedeemVerifyCode(String code, String data);

    public abstract void onLocationResult(int code, String isoCountryCode, String countryName, String city, String administrativeArea, double latitude, double longitude);

    public abstract void onLoginAppServer(int code, String info);

    public abstract void onWatchMessageSendResult(int code);

    public abstract void onLoginUserDataWithUserId(int code, String ulId, String key, String data);

    public abstract void onLocationByIp(String code, String data);

    public abstract void onCertificationResult(int iNo);

    public abstract void onVideoPlayedSimple(int iVideoFlag);

    public abstract void onServerNoUiUnBind(String msg);

    public abstract void onQrCodeCreated(String modifySharePath);

    public abstract void onTestModeChecked(String data);

    public abstract void onServerNoUiUpdatePhoneMail(String msg);

    public abstract void onWatchConnectInit(int succ);

    public abstract void onShareAppReturned();

    public abstract void onServerNoUiLogout(String msg);

    public abstract void onGameLogin(int code, String userInfo);

    public abstract void onImagePick(String modifySharePath);

    public abstract void onServerNoUiLogoutCancel(String msg);

    public abstract void onCheckCertificationed(int result);

    public abstract void onCopyToDcim(int code);

    public abstract void onServerLoginUserOver();

    public abstract void onServerNoUiUploadCustomData(String description, String key);

    public abstract void onRankAddRankData(int code, String data);

    public abstract void onInAppMsgUrlSet(String clickUrl);

    public abstract void onVideoButtonStatus(int status);

    public abstract void onServerLoginStateInvalid();

    public abstract void onAfterShareApp(int iResult);

    public abstract void onFixOrdersByPlat(List<Map<String, String>> list);

    public abstract void onBannerShown();

    public abstract void onEeaLocationResult(boolean result);

    public abstract void onFailedOrdersByPlat(List<Map<String, String>> list);

    public abstract void onSendFileProgress(long lProgress);

    /**
     * Returns a flag instead of reporting an event; what turns it off is up to the subclass.
     */
    public abstract boolean isCallbackEnabled();

    public abstract void onServerNoUiAccountExit();

    public abstract void onGdprInApp(boolean bRet);

    public abstract void onRankList(int code, String result);

    /**
     * Extends onGdprInApp's single boolean with a result code, an int customEntrance and the
     * privacy country.
     */
    public abstract void onGdprInAppWithInfo(int code, int customEntrance, String privacyCountry);

    /**
     * The expiry arrives as a string, so parsing its format is left to the implementation.
     */
    public abstract void onSubscriptionResult(String productID, int status, String expiresDateStr);

    public abstract void onPullCloudArchive(int code, String msg, String key, String data);

    public abstract void onInterstitialClose();

    public abstract void onSensitiveWordCheck(String data);

    public abstract void onInterstitialResult(int iRet);

    /**
     * Another value-returning hook, alongside getStatusCode, getCodeFor and getErrorCodeFor; the
     * subclass chooses the count.
     */
    public abstract int getDefaultCount();

    public abstract void onAdsClick(int iAdType);

    /**
     * Reports both a result code and the request code, so one implementation can tell apart
     * several outstanding requests.
     */
    public abstract void onPhotoCameraAuthorization(int resultCode, int requestCode);

    public abstract void onServerFileSelected(String msg);

    public abstract void onServerNoUiCustomDataGet(String description, String key, String msg);

    /**
     * Takes the same List<Map<String, String>> shape as PayQryRefundProductOut.orders, so the
     * refund query's orders can be handed over without conversion.
     */
    public abstract void onRefundProducts(List<Map<String, String>> list);

    public abstract void onStartNewOrder(String orderId);

    public abstract void onGoogleAssetFail(String moduleName, int errorCode);

    public abstract void onIgnoredNotice();

    public abstract void onPlatSucceed(String orderId, String platInfo);

    /**
     * Carries an int error code with its message, whereas onPayFinished reports an error message
     * string together with the product id and client time.
     */
    public abstract void onPayFailed(String orderId, int nErroCode, String erroMsg);

    public abstract void onFeedAdShown();

    /**
     * The onIgnored members through the end receive only their own arguments; an implementation
     * that has no use for them can leave their bodies empty.
     */
    public abstract void onIgnoredEventY(String transaction, int mode);

    public abstract void onIgnoredEventJc(int mode, String eventType);

    public abstract void onIgnoredEventJa(int eventType, int type, String PayWay);

    public abstract void onIgnoredEventRkx(int eventType, String PayWay);

    public abstract void onIgnoredEventNmn(int channel, int eventType, String PayWay);

    public abstract void onIgnoredEventA(int store, String eventType);

    public abstract void onIgnoredEventScq(int store, String eventType);

    public abstract void onIgnoredEventD(String PayWay);

    public abstract void onIgnoredEventRkA(int avg, String PayWay);
}
