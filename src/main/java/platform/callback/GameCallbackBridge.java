/*
 * Turns platform results into named callbacks for the game. Each handler packs its arguments into
 * a fresh HashMap, or passes a list through, and hands it with a fixed callback name to the static
 * callbackByMap or callbackByList helpers. Those helpers look up the activity currently tracked by
 * ActivityTracker on every call and invoke commonCallbackByMap or commonCallbackByList on it. The
 * callback name and the map keys are therefore the contract the game side reads. The only shared
 * state is the lazily created singleton; handlers keep nothing between calls, so they can run in
 * any order and any number of times.
 */
package platform.callback;

import com.common.game.MainGameAct;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends PlatformCallbackBase and overrides its event hooks. Overrides with empty or log-only
 * bodies send nothing to the game, and the getters return fixed values.
 */
public class GameCallbackBridge extends PlatformCallbackBase {

  /**
   * volatile ensures that a thread seeing a non-null value in the double-checked read in
   * getInstance also sees the constructor's writes; without it, a thread could see the reference
   * before construction finished.
   */
  private static volatile GameCallbackBridge instance;

  /**
   * Private, so getInstance is the only way to obtain an instance.
   */
  private GameCallbackBridge() {}

  // Forwards a list result to the current game activity, if there is one, like callbackByMap
  public static void callbackByList(String name, List<Map<String, String>> list) {
    // The activity is fetched on each call, so a list reaches whichever activity is current when
    // the platform reports, not necessarily the one that made the request. With no tracked
    // activity the list is dropped; any type other than MainGameAct raises ClassCastException here.
    MainGameAct activity = (MainGameAct) com.common.common.act.v2.ActivityTracker.getInstance().getCurrentActivity();
    if(activity != null) {
      activity.commonCallbackByList(name, list);
    }
  }

  // Forwards a named callback with its parameters to the current game activity, if there is one
  public static void callbackByMap(String name, HashMap<String, Object> map) {
    // Casting null yields null, so the check below covers the case where no activity is tracked;
    // the callback is then dropped with no retry or queue. A non-null activity of another type
    // still raises ClassCastException here.
    MainGameAct activity = (MainGameAct) com.common.common.act.v2.ActivityTracker.getInstance().getCurrentActivity();
    if(activity != null) {
      activity.commonCallbackByMap(name, map);
    }
  }

  /**
   * Double-checked locking: the outer null test skips the lock once the instance exists, and the
   * inner test stops two threads that both saw null from each creating an instance.
   */
  public static GameCallbackBridge getInstance() {
    if (instance == null) {
      synchronized (GameCallbackBridge.class) {
        if (instance == null) {
          instance = new GameCallbackBridge();
        }
      }
    }
    return instance;
  }

  @Override
  public void onStartRestoreStatic(List<Map<String, String>> list) {
    // Goes through callbackByList, which drops the list when no MainGameAct is tracked.
    callbackByList("startRestoreStaticCallback", list);
  }

  @Override
  public void onOrderPayed(String orderId, String planOrderId, String userId, long timeStamp) {
  }

  @Override
  public void onCameraAlbumPermission(boolean code) {
    log("图片相册和拍照获取成功的回调, permission:" + code);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    // code is autoboxed to Boolean, so the game reads a boolean under permission.
    objectHashMap.put("permission", code);
    callbackByMap("cameraAlbumPermissionCallback", objectHashMap);
  }

  @Override
  public void onPayFinished(String orderId, String productID, String erroMsg, String obfuscatedAccountId, long clientUnixTimeStamp, String userInfo) {
    // Only logs the client timestamp; unlike onPayFailed and onPlatSucceed, nothing is forwarded
    // to the game here.
    logDetail("Pay finishDate:" + clientUnixTimeStamp);
  }

  @Override
  public void onUnzipPathToPath(int code, String msg) {
    log("unZipPathToPathCallback");
    HashMap<String, Object> objectHashMap = new HashMap<>();
    // code is boxed to Integer and msg is sent under info; the game looks up these key names, so
    // renaming a key breaks its lookup.
    objectHashMap.put("code", code);
    objectHashMap.put("info", msg);
    callbackByMap("unZipPathToPathCallback", objectHashMap);
  }

  @Override
  public void onServerLoginData(int code, String msg, String info) {
    logDetail("serverLoginGetDataCallBack");
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    // msg goes under key and info under value, the same key/value pairing that onPullCloudArchive
    // uses.
    objectHashMap.put("key", msg);
    objectHashMap.put("value", info);
    callbackByMap("serverLoginGetDataCallBack", objectHashMap);
  }

  @Override
  public int getStatusCode() {
    // Always returns 0, whatever the state.
    return 0;
  }

  @Override
  public void onRankQueryRank(int code, String info) {
    log("ranklistQueryRankCallback, code:" + code + ",result:" + info);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("result", info);
    callbackByMap("ranklistQueryRankCallback", objectHashMap);
  }

  @Override
  public void onUploadCloudArchive(int code, String msg, String key) {
    log("uploadCloudArchiveCallback");
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("msg", msg);
    objectHashMap.put("key", key);
    callbackByMap("uploadCloudArchiveCallback", objectHashMap);
  }

  @Override
  public void onVideoPlayed(int iVideoFlag, long actionTime) {
    // Delegates with a result of 0, so onVideoPlayed(3, 5000) sends afterVideo with videoFlag 3,
    // result 0 and actionTime 5000; onVideoPlayedSimple instead reports result 1 through
    // onAfterVideo.
    onVideoPlayedAt(iVideoFlag, 0, actionTime);
  }

  @Override
  @Deprecated
  public void onVideoShow(int iVideoFlag) {
    log("视频展示回调, videoFlag:" + iVideoFlag);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("videoFlag", iVideoFlag);
    // The timestamp is taken when this bridge runs, not when the platform showed the video, unlike
    // onVideoPlayedAt, which forwards the caller's time.
    objectHashMap.put("actionTime", System.currentTimeMillis());
    callbackByMap("videoShow", objectHashMap);
  }

  @Override
  public void onFeedbackOver(String feedBackTag) {
    log("feedbackOverCallback tag:" + feedBackTag);
    // The initial capacity of 2 only sizes the map; the content sent is the single tag entry.
    HashMap<String, Object> objectHashMap = new HashMap<>(2);
    objectHashMap.put("tag", feedBackTag);
    callbackByMap("feedbackOverCallback", objectHashMap);
  }

  @Override
  public void onSendFileToWatchResult(int code) {
    log("sendFileToWatchSendResultCallBack");
    // The variable is named jsonObject but it is a plain HashMap like the others; code is boxed to
    // Integer.
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("code", code);
    callbackByMap("sendFileToWatchOnSendResultCallBack", jsonObject);
  }

  /**
   * Not an override, but onVideoPlayedSimple reaches it. It sends afterVideo without actionTime,
   * while onVideoPlayedAt sends the same name with actionTime, so the game's afterVideo handler
   * sees maps of both shapes.
   */
  public void onAfterVideo(int iVideoFlag, int iRet) {
    log("视频播放回调, videoFlag:" + iVideoFlag + ",result:" + iRet);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("videoFlag", iVideoFlag);
    objectHashMap.put("result", iRet);
    callbackByMap("afterVideo", objectHashMap);
  }

  @Override
  public void onRedeemGetAllInfo(String code, String data) {
    log("redeemGetAllInfoCallback---code:" + code + ",msg:" + data);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    // code is a String here, unlike the Integer codes of the login and rank handlers, so the game
    // gets a string value in these redeem and exchange callbacks.
    objectHashMap.put("code", code);
    objectHashMap.put("msg", data);
    callbackByMap("redeemGetAllInfoCallback", objectHashMap);
  }

  @Override
  public void onCancelFileToWatchResult(int code) {
    log("cancelFileToWatchCancelResultCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("code", code);
    callbackByMap("cancelFileToWatchCancelResultCallBack", jsonObject);
  }

  @Override
  public void onLoginGetUserData(int code, String key, String data) {
    log("loginGetUserDataCallback, code:" + code + ",key:" + key + ",info:" + data);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("key", key);
    objectHashMap.put("info", data);
    // Sends only key and info. onLoginUserDataWithUserId adds userId and uses a separate callback
    // name, so the two results arrive under different names.
    callbackByMap("loginGetUserDataCallback", objectHashMap);
  }

  @Override
  public void onExchangeCodeVerify(String code, String data) {
    log("exchangeCodeVerifyCallback---code:" + code + ",msg:" + data);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("msg", data);
    callbackByMap("exchangeCodeVerifyCallback", objectHashMap);
  }

  /**
   * Shared builder for video-play results: onVideoPlayed reaches afterVideo through here, and
   * actionTime is boxed to Long.
   */
  public void onVideoPlayedAt(int iVideoFlag, int iRet, long actionTime) {
    log("视频播放回调, videoFlag:" + iVideoFlag + ",result:" + iRet);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("videoFlag", iVideoFlag);
    objectHashMap.put("result", iRet);
    objectHashMap.put("actionTime", actionTime);
    callbackByMap("afterVideo", objectHashMap);
  }

  @Override
  public void onServerNoUiLoginBind(String msg) {
    logDetail("serverNoUiLoginBindCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    // Every no-UI server login handler puts its message under state, so the game reads one key
    // across these callbacks and tells them apart only by name.
    jsonObject.put("state", msg);
    callbackByMap("serverNoUiLoginBindCallBack", jsonObject);
  }

  @Override
  public void onExchangeCodeConfirm(String code, String data) {
    log("exchangeCodeConfirmCallback---code:" + code + ",msg:" + data);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("msg", data);
    callbackByMap("exchangeCodeConfirmCallback", objectHashMap);
  }

  @Override
  public void onAppForeground() {
    HashMap<String, Object> objectHashMap = new HashMap<>();
    // An empty map is still passed because callbackByMap takes a map; the callback name alone
    // carries the event.
    callbackByMap("onAppEnterForeground", objectHashMap);
  }

  @Override
  public void onLoginUploadUserData(int code, String key) {
    log("loginUploadUserDataCallback, code:" + code + ",key:" + key);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("key", key);
    callbackByMap("loginUploadUserDataCallback", objectHashMap);
  }

  @Override
  public void onGameServiceUserInfo(int code, String data) {
    log("gameServiceGetUserInfoCallback---code:" + code + ",userInfo:" + data);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("userInfo", data);
    callbackByMap("gameServiceGetUserInfoCallback", objectHashMap);
  }

  @Override
  public void onAdEcpm(int iAdType, double ecpm) {
    log("adECPMCallBack, adzType:" + iAdType + " ecpm:" + ecpm);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    // The ad type goes under adzType and ecpm is boxed to Double; for example, onAdEcpm(2, 1.5)
    // sends adzType 2 and ecpm 1.5 to AdECPMCallBack.
    objectHashMap.put("adzType", iAdType);
    objectHashMap.put("ecpm", ecpm);
    callbackByMap("AdECPMCallBack", objectHashMap);
  }

  @Override
  public void onServerNoUiLogin(String msg) {
    logDetail("serverNoUiLoginCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("state", msg);
    callbackByMap("serverNoUiLoginCallBack", jsonObject);
  }

  @Override
  public void onScreenSizeChanged(int width, int height) {
    HashMap<String, Object> objectHashMap = new HashMap<>();
    // Sizes are forwarded unchanged, so onScreenSizeChanged(1080, 2340) gives the game width 1080
    // and height 2340 as Integers.
    objectHashMap.put("width", width);
    objectHashMap.put("height", height);
    callbackByMap("notifyScreenSizeChanged", objectHashMap);
  }

  @Override
  public int getCodeFor(int code) {
    // Returns 0 for every code passed in.
    return 0;
  }


  @Override
  public void onRedeemOffCode(String code, String data) {
    log("redeemOffCodeCallback---code:" + code + ",msg:" + data);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("msg", data);
    callbackByMap("redeemOffCodeCallback", objectHashMap);
  }

  @Override
  public void onGameLogUploadSuccess() {
    log("gameLogUploadSusCallback");
    // Passes an empty map sized for 2 entries; the game receives only the callback name.
    callbackByMap("gameLogUploadSusCallback", new HashMap<>(2));
  }

  @Override
  public void onCheckThirdSensitiveInfo(String data) {
    log("checkThirdSensitiveInfoCallback---result:" + data);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("result", data);
    callbackByMap("checkThirdSensitiveInfoCallback", objectHashMap);
  }

  @Override
  public void onWatchConnectState(int state) {
    log("receiveMessageConnectStateCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("state", state);
    // The game is notified under receiveDataFromWatchOnConnectCallback, with the connection state
    // boxed to Integer under state.
    callbackByMap("receiveDataFromWatchOnConnectCallback", jsonObject);
  }

  @Override
  public void onQryGivenGift(List<Map<String, String>> list) {
    // Like the other list handlers, this passes the platform's list straight to callbackByList,
    // without copying or filtering it here.
    callbackByList("getQryGivenGiftCallback", list);
  }

  @Override
  public void onGoogleAssetSchedule(String moduleName, long totalSize, long downloadSize) {
    log("downloadGoogleAssetScheduleCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("moduleName", moduleName);
    // No percentage is computed here. Both sizes are boxed to Long and sent as given, so a report
    // of 25 out of 100 reaches the game as exactly those two numbers.
    jsonObject.put("totalSize", totalSize);
    jsonObject.put("downloadSize", downloadSize);
    callbackByMap("downloadGoogleAssetScheduleCallBack", jsonObject);
  }

  @Override
  @Deprecated
  public void onNeedCertification(int iNo) {
    // Though deprecated, it still forwards, sending iNo under result.
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("result", iNo);
    callbackByMap("needCertificationCallback", jsonObject);
  }

  @Override
  public void onServerLoginStateExit() {
    logDetail("serverLoginStateExitCallBack");
    // A new empty map is created per call; nothing about the exit reason is passed.
    callbackByMap("serverLoginStateExitCallBack", new HashMap<>());
  }

  @Override
  public void onAigcAsk(String code, String msg) {
    log("aigcAskCallback---code:" + code + ",msg:" + msg);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("msg", msg);
    callbackByMap("aigcAskCallback", objectHashMap);
  }

  @Override
  public void onRedeemGetCode(String code, String data) {
    log("redeemGetCodeCallback---code:" + code + ",msg:" + data);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("msg", data);
    callbackByMap("redeemGetCodeCallback", objectHashMap);
  }

  @Override
  public void onGameOverBigAds(int result) {
    HashMap<String, Object> jsonObject = new HashMap<>();
    // result is boxed to Integer under the key result.
    jsonObject.put("result", result);
    callbackByMap("requestGameOverBigAdsCallback", jsonObject);
  }

  @Override
  public void onAppBackground() {
    HashMap<String, Object> objectHashMap = new HashMap<>();
    // Mirrors onAppForeground: the same empty map, with a different callback name.
    callbackByMap("onAppEnterBackground", objectHashMap);
  }

  @Override
  public void onRankUserRankList(int code, String data) {
    log("ranklistQueryUserRankListCallback, code:" + code + ",result:" + data);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("result", data);
    callbackByMap("ranklistQueryUserRankListCallback", objectHashMap);
  }

  @Override
  public String getFormattedText(String strOld, String strWordList, short shMinWord) {
    return "";
  }

  @Override
  public int getErrorCodeFor(int code, String msg) {
    // Returns 0 regardless of code and msg.
    return 0;
  }

  @Override
  public void onServerLoginUserCenterClose() {
    logDetail("serverLoginUserCenterCloseCallBack");
    callbackByMap("serverLoginUserCenterCloseCallBack", new HashMap<>());
  }

  @Override
  public void onServerNoUiUnionCode(String msg) {
    logDetail("serverNoUiLoginGetUnionCodeCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("state", msg);
    callbackByMap("serverNoUiLoginGetUnionCodeCallBack", jsonObject);
  }

  @Override
  public void onOnlineIsoCountryCode(String data) {
    HashMap<String, Object> jsonObject = new HashMap<>();
    // data is sent under result; the callback name begins with an upper-case letter and is passed
    // exactly as written.
    jsonObject.put("result", data);
    callbackByMap("OnlineIsoCountryCodeCallback", jsonObject);
  }

  @Override
  public void onWatchMessageReceived(String msg) {
    log("receiveMessageFromWatchCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("msg", msg);
    callbackByMap("receiveDataFromWatchOnMessageCallBack", jsonObject);
  }

  @Override
  public void onServerLoginUploadData(int code, String msg) {
    logDetail("serverLoginUploadDataCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("code", code);
    // msg is sent under key, matching onServerLoginData, which also puts msg under key.
    jsonObject.put("key", msg);
    callbackByMap("serverLoginUploadDataCallBack", jsonObject);
  }

  @Override
  public void onLoginUserInfo(String data) {
    log("loginGetUserInfoCallback---userInfo:" + data);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("userInfo", data);
    callbackByMap("loginGetUserInfoCallback", objectHashMap);
  }

  @Override
  public void onServerLoginResult(int type) {
    logDetail("serverLoginResultCallBack---type:" + type);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    // type is boxed to Integer and is the only payload of the login result.
    objectHashMap.put("type", type);
    callbackByMap("serverLoginResultCallBack", objectHashMap);
  }

  @Override
  public void onWatchFileReceived(String filePath) {
    log("receiveFileFromWatchCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("filePath", filePath);
    callbackByMap("receiveDataFromWatchOnFileCallback", jsonObject);
  }

  @Override
  public void onGoogleAssetSuccess(String moduleName, String assetPackPath) {
    log("downloadGoogleAssetSuccessCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("moduleName", moduleName);
    // assetPackPath is sent under the shorter key assetPath.
    jsonObject.put("assetPath", assetPackPath);
    callbackByMap("downloadGoogleAssetSuccessCallBack", jsonObject);
  }

  @Override
  public void onServerNoUiTokenInvalid() {
    logDetail("serverNoUiLoginTokenInvalidCallBack");
    callbackByMap("serverNoUiLoginTokenInvalidCallBack", new HashMap<>());
  }

  @Override
  public void onRedeemVerifyCode(String code, String data) {
    log("redeemVerifyCodeCallback---code:" + code + ",msg:" + data);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("msg", data);
    callbackByMap("redeemVerifyCodeCallback", objectHashMap);
  }

  @Override
  public void onLocationResult(int code, String isoCountryCode, String countryName, String city, String administrativeArea, double latitude, double longitude) {
    log("locationCallback, code:" + code + ",country:" + isoCountryCode + ",state:" + countryName + ",city:" + city + ",subLocality:" + administrativeArea + ",lat:" + latitude + ",lng:" + longitude);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    // Keys differ from the parameter names: country carries isoCountryCode, state carries
    // countryName, subLocality carries administrativeArea, and lat and lng carry the coordinates
    // as Doubles.
    objectHashMap.put("code", code);
    objectHashMap.put("country", isoCountryCode);
    objectHashMap.put("state", countryName);
    objectHashMap.put("city", city);
    objectHashMap.put("subLocality", administrativeArea);
    objectHashMap.put("lat", latitude);
    objectHashMap.put("lng", longitude);
    callbackByMap("locationCallback", objectHashMap);
  }

  @Override
  public void onLoginAppServer(int code, String info) {
    log("loginAppServerCallback, code:" + code + ",userInfo:" + info);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("userInfo", info);
    callbackByMap("loginAppServerCallback", objectHashMap);
  }

  @Override
  public void onWatchMessageSendResult(int code) {
    log("sendMessageToWatchSendResultCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("code", code);
    callbackByMap("sendMessageToWatchOnSendResultCallBack", jsonObject);
  }

  @Override
  public void onLoginUserDataWithUserId(int code, String ulId, String key, String data) {
    log("loginGetUserDataCallback, code:" + code + ",userId:" + ulId + ",key:" + key + ",info:" + data);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    // The user id goes under userId, next to the same code, key and info entries that
    // onLoginUserData sends.
    objectHashMap.put("userId", ulId);
    objectHashMap.put("key", key);
    objectHashMap.put("info", data);
    callbackByMap("loginGetUserDataWithUserIdCallback", objectHashMap);
  }

  @Override
  public void onLocationByIp(String code, String data) {
    log("locationByIpCallback---code:" + code + ",msg:" + data);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("msg", data);
    callbackByMap("locationByIpCallback", objectHashMap);
  }

  @Override
  public void onCertificationResult(int iNo) {
    HashMap<String, Object> jsonObject = new HashMap<>();
    // Same result key as onNeedCertification but a different callback name, so the game tells the
    // two apart only by name.
    jsonObject.put("result", iNo);
    callbackByMap("certificationCallback", jsonObject);
  }

  @Override
  public void onVideoPlayedSimple(int iVideoFlag) {
    // Passes result 1, so onVideoPlayedSimple(4) sends afterVideo with videoFlag 4, result 1 and
    // no actionTime.
    onAfterVideo(iVideoFlag, 1);
  }

  @Override
  public void onServerNoUiUnBind(String msg) {
    logDetail("serverNoUiLoginUnBindCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("state", msg);
    callbackByMap("serverNoUiLoginUnBindCallBack", jsonObject);
  }

  @Override
  public void onQrCodeCreated(String modifySharePath) {
    log("获取二维码的回调, path:" + modifySharePath);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("path", modifySharePath);
    callbackByMap("createQRcodeCallback", objectHashMap);
  }

  @Override
  public void onTestModeChecked(String data) {
    log("checkTestModeCallback---code:" + data);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    // data is sent under code, so the game receives a String under that key.
    objectHashMap.put("code", data);
    callbackByMap("checkTestModeCallback", objectHashMap);
  }

  @Override
  public void onServerNoUiUpdatePhoneMail(String msg) {
    logDetail("serverNoUiLoginUpdatePhoneMailCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("state", msg);
    callbackByMap("serverNoUiLoginUpdatePhoneMailCallBack", jsonObject);
  }

  @Override
  public void onWatchConnectInit(int succ) {
    log("initWatchConnect");
    HashMap<String, Object> jsonObject = new HashMap<>();
    // succ is sent under state as an Integer.
    jsonObject.put("state", succ);
    callbackByMap("initWatchConnectCallBack", jsonObject);
  }

  @Override
  public void onShareAppReturned() {
    log("好评回调了");
    // Sends afterShareApp with an empty map, while onAfterShareApp sends the same name with
    // platType, so the game sees both shapes under one name.
    callbackByMap("afterShareApp", new HashMap<>());
  }

  @Override
  public void onServerNoUiLogout(String msg) {
    logDetail("serverNoUiLogoutCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("state", msg);
    callbackByMap("serverNoUiLogoutCallBack", jsonObject);
  }

  @Override
  public void onGameLogin(int code, String userInfo) {
    log("游戏登入回调, code:" + code + ",userInfo:" + userInfo);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("userInfo", userInfo);
    // Sent under the generic name loginCallback, carrying code and userInfo.
    callbackByMap("loginCallback", objectHashMap);
  }

  @Override
  public void onImagePick(String modifySharePath) {
    log("图片相册和拍照获取成功的回调, path:" + modifySharePath);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("path", modifySharePath);
    callbackByMap("imagePickCallback", objectHashMap);
  }

  @Override
  public void onServerNoUiLogoutCancel(String msg) {
    logDetail("serverNoUiLogoutCancelCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("state", msg);
    callbackByMap("serverNoUiLogoutCancelCallBack", jsonObject);
  }

  @Override
  public void onCheckCertificationed(int result) {
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("result", result);
    callbackByMap("checkCertificationedCallback", jsonObject);
  }

  @Override
  public void onCopyToDcim(int code) {
    HashMap<String, Object> jsonObject = new HashMap<>();
    // code is sent under status rather than code.
    jsonObject.put("status", code);
    callbackByMap("copy2SystemDCIMCallback", jsonObject);
  }

  @Override
  public void onServerLoginUserOver() {
    logDetail("serverLoginUserOverCallBack");
    callbackByMap("serverLoginUserOverCallBack", new HashMap<>());
  }

  @Override
  public void onServerNoUiUploadCustomData(String description, String key) {
    logDetail("serverNoUiUploadCustomServerDataCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    // description goes under state, in line with the other no-UI handlers, and key names the data
    // slot.
    jsonObject.put("state", description);
    jsonObject.put("key", key);
    callbackByMap("serverNoUiUploadCustomServerDataCallBack", jsonObject);
  }

  @Override
  public void onRankAddRankData(int code, String data) {
    log("ranklistAddRankDataCallback, code:" + code + ",result:" + data);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("result", data);
    callbackByMap("ranklistAddRankDataCallback", objectHashMap);
  }

  @Override
  public void onInAppMsgUrlSet(String clickUrl) {
    log("setInAppMsgUrl---clickUrl:" + clickUrl);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("clickUrl", clickUrl);
    callbackByMap("setInAppMsgUrl", objectHashMap);
  }

  @Override
  public void onVideoButtonStatus(int status) {
    log("设置激励视频按钮状态, status:" + status);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("status", status);
    callbackByMap("setVideoButtonStatus", objectHashMap);
  }

  @Override
  public void onServerLoginStateInvalid() {
    logDetail("serverLoginResultCallBack");
    callbackByMap("serverLoginStateInvalidCallBack", new HashMap<>());
  }

  @Override
  public void onAfterShareApp(int iResult) {
    HashMap<String, Object> objectHashMap = new HashMap<>();
    // iResult is sent under platType.
    objectHashMap.put("platType", iResult);
    callbackByMap("afterShareApp", objectHashMap);
  }

  @Override
  public void onFixOrdersByPlat(List<Map<String, String>> list) {
    callbackByList("getFixOrdersByPlatCallback", list);
  }

  @Override
  public void onBannerShown() {
    log("onBannerShow");
    HashMap<String, Object> objectHashMap = new HashMap<>();
    callbackByMap("onBannerShow", objectHashMap);
  }

  @Override
  public void onEeaLocationResult(boolean result) {
    log("isRequestLocationInEeaOrUnknownCallback，result：" + result);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("result", result);
    // Boxed to Boolean under result.
    callbackByMap("isRequestLocationInEeaOrUnknownCallback", objectHashMap);
  }

  @Override
  public void onFailedOrdersByPlat(List<Map<String, String>> list) {
    callbackByList("getFailedOrdersByPlatCallback", list);
  }

  @Override
  public void onSendFileProgress(long lProgress) {
    log("querySendFileToWatchProgress");
    HashMap<String, Object> objectHashMap = new HashMap<>();
    // progress is boxed to Long; no conversion to a percentage happens here.
    objectHashMap.put("progress", lProgress);
    callbackByMap("querySendFileToWatchProgress", objectHashMap);
  }
  
  @Override
  public boolean isCallbackEnabled() {
    // Always returns true.
    return true;
  }

  @Override
  public void onServerNoUiAccountExit() {
    logDetail("serverNoUiLoginAccountExitCallBack");
    callbackByMap("serverNoUiLoginAccountExitCallBack", new HashMap<>());
  }

  @Override
  public void onGdprInApp(boolean bRet) {
    // Only logs; the boolean is not forwarded, so the game receives no callback for this event.
    log("showGDPRInAppCallback, 暂无需求，暂不实现");
  }

  @Override
  public void onRankList(int code, String result) {
    log("ranklistQueryRankListCallback, code:" + code + ",result:" + result);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("result", result);
    callbackByMap("ranklistQueryRankListCallback", objectHashMap);
  }

  @Override
  public void onGdprInAppWithInfo(int code, int customEntrance, String privacyCountry) {
    // Like onGdprInApp, this only logs; none of the three arguments reach the game.
    log("showGDPRInAppCallback, 暂无需求，暂不实现");
  }

  @Override
  public void onSubscriptionResult(String productID, int status, String expiresDateStr) {
    logDetail("getSubscriptionResultCallBack, pProductID:" + productID + ",iStatue:" + status + ",expiresDate:" + expiresDateStr);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("pProductID", productID);
    // The keys pProductID and iStatue are the names the game reads; expiresDateStr is passed as
    // the raw string, with no date parsing here.
    objectHashMap.put("iStatue", status);
    objectHashMap.put("expiresDate", expiresDateStr);
    callbackByMap("getSubscriptionResultCallBack", objectHashMap);
  }

  @Override
  public void onPullCloudArchive(int code, String msg, String key, String data) {
    log("pullCloudArchiveCallback");
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("code", code);
    objectHashMap.put("msg", msg);
    objectHashMap.put("key", key);
    // data goes under value while key carries the archive key, the same pairing that
    // onServerLoginData uses.
    objectHashMap.put("value", data);
    callbackByMap("pullCloudArchiveCallback", objectHashMap);
  }

  @Override
  public void onInterstitialClose() {
    log("插屏广告关闭回调 showInterstitialCloseCallback");
    HashMap<String, Object> objectHashMap = new HashMap<>();
    callbackByMap("showInterstitialClose", objectHashMap);
  }

  @Override
  public void onSensitiveWordCheck(String data) {
    log("checkSensitiveWordCallback---word:" + data);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("word", data);
    callbackByMap("checkSensitiveWordCallback", objectHashMap);
  }

  @Override
  public void onInterstitialResult(int iRet) {
    log("插屏广告展示回调 showInterstitialResultCallback---result:" + iRet);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("result", iRet);
    // actionTime is stamped at forwarding time, as in onVideoShow, not taken from the platform.
    objectHashMap.put("actionTime", System.currentTimeMillis());
    callbackByMap("showInterstitialResult", objectHashMap);
  }

  @Override
  public int getDefaultCount() {
    // Always returns 0.
    return 0;
  }

  @Override
  public void onAdsClick(int iAdType) {
    log("onAdsClick---adzType: " + iAdType);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("adzType", iAdType);
    callbackByMap("adsClickCallback", objectHashMap);
  }

  @Override
  public void onPhotoCameraAuthorization(int resultCode, int requestCode) {
    log("图片相册和拍照获取成功的回调, type:" + resultCode + "result:" + requestCode);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    // resultCode is sent under type and requestCode under result.
    objectHashMap.put("type", resultCode);
    objectHashMap.put("result", requestCode);
    callbackByMap("showPhotoCameraAuthorizationCallback", objectHashMap);
  }

  @Override
  public void onServerFileSelected(String msg) {
    log("serverFileSelectorCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    // The selected path arrives as msg and is sent under path.
    jsonObject.put("path", msg);
    callbackByMap("serverFileSelectorCallBack", jsonObject);
  }

  @Override
  public void onServerNoUiCustomDataGet(String description, String key, String msg) {
    logDetail("serverNoUiGetCustomServerDataCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("state", description);
    jsonObject.put("key", key);
    // description goes under state, key is sent as given, and the fetched value msg goes under
    // info.
    jsonObject.put("info", msg);
    callbackByMap("serverNoUiGetCustomServerDataCallBack", jsonObject);
  }

  @Override
  public void onRefundProducts(List<Map<String, String>> list) {
    callbackByList("getRefundProductCallback", list);
  }

  @Override
  public void onStartNewOrder(String orderId) {
    logDetail("startNewOrderCallback, orderId:" + orderId);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("orderId", orderId);
    callbackByMap("startNewOrderCallback", objectHashMap);
  }

  @Override
  public void onGoogleAssetFail(String moduleName, int errorCode) {
    log("downloadGoogleAssetFailCallBack");
    HashMap<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("moduleName", moduleName);
    jsonObject.put("errorCode", errorCode);
    // errorCode is boxed to Integer next to moduleName, so each failure names the module it
    // belongs to.
    callbackByMap("downloadGoogleAssetFailCallBack", jsonObject);
  }

  @Override
  public void onIgnoredNotice() {
  }

  @Override
  public void onPlatSucceed(String orderId, String platInfo) {
    logDetail("platSucceedCallback, orderId:" + orderId + ",json:" + platInfo);
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("orderId", orderId);
    // platInfo is passed through under json as a string; nothing here parses it.
    objectHashMap.put("json", platInfo);
    callbackByMap("platSucceedCallback", objectHashMap);
  }

  @Override
  public void onPayFailed(String orderId, int nErroCode, String erroMsg) {
    logDetail("payFailedCallback, orderId:" + orderId + ",erroMsg:" + erroMsg);
    // For example, onPayFailed("a1", 7, "x") sends orderId a1, errorCode 7 and msg x; with code -1
    // the map holds only orderId and msg.
    HashMap<String, Object> objectHashMap = new HashMap<>();
    objectHashMap.put("orderId", orderId);
    // -1 means no error code is available
    if (nErroCode != -1) {
      objectHashMap.put("errorCode", nErroCode);
    }
    objectHashMap.put("msg", erroMsg);
    callbackByMap("payFailedCallback", objectHashMap);
  }

  @Override
  public void onFeedAdShown() {
    log("onFeedAdShow");
    HashMap<String, Object> objectHashMap = new HashMap<>();
    callbackByMap("onFeedAdShow", objectHashMap);
  }

  @Override
  public void onIgnoredEventY(String transaction, int mode) {
  }

  @Override
  public void onIgnoredEventJc(int mode, String eventType) {
  }

  @Override
  public void onIgnoredEventJa(int eventType, int type, String PayWay) {
  }

  @Override
  public void onIgnoredEventRkx(int eventType, String PayWay) {
  }

  @Override
  public void onIgnoredEventNmn(int channel, int eventType, String PayWay) {
  }

  @Override
  public void onIgnoredEventA(int store, String eventType) {
  }

  @Override
  public void onIgnoredEventScq(int store, String eventType) {
  }

  @Override
  public void onIgnoredEventD(String PayWay) {
  }

  @Override
  public void onIgnoredEventRkA(int avg, String PayWay) {
  }
}
