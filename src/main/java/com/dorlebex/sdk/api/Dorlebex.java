/*
 * Static, process-wide entry point that brings the SDK up once per process. initialize checks its
 * arguments, stores the publisher ID and token, raises a persisted session counter, logs a session
 * start, and sets up the API manager, the memory manager and an activity-destroy hook. It then
 * hands off to validateSDK, which asks the server for app properties. The state moves from
 * notInitialized to initializing, and reaches initialized only after the server properties arrive
 * and the style parse succeeds. A server or parse failure sets it back to notInitialized and posts
 * a failure EventMessage on SdkEventBus, where the dispatcher created by setSDKListener is
 * registered.
 */
package com.dorlebex.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dorlebex.sdk.api.general.EventMessage;
import com.dorlebex.sdk.api.general.DorlebexError;
import com.dorlebex.sdk.api.general.MemoryManager;
import com.dorlebex.sdk.api.general.assets_handling.AssetUtil;
import com.dorlebex.sdk.api.general.database.ServerConfigStorage;
import com.dorlebex.sdk.api.general.utils.ConstantDef;
import com.dorlebex.sdk.api.general.utils.PropertiesObj;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.general.utils.SdkCookieManager;
import com.dorlebex.sdk.api.general.utils.SharedPreferencesUtils;
import com.dorlebex.sdk.api.general.utils.StorageLife;
import com.dorlebex.sdk.api.general.utils.Utils;
import com.dorlebex.sdk.api.server_connect.ApiResultCallback;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;
import com.dorlebex.sdk.api.server_connect.ResultData;
import com.dorlebex.sdk.api.server_connect.SdkAPIManager;

import tracking.SDKEventDispatcher;
import tracking.EventTracker;

import org.json.JSONObject;

import events.SdkEventBus;

public class Dorlebex {
    public static final String TAG = "Dorlebex";
    private static Context mContext = null;
    /**
     * Guards re-entry into initialize. It is changed only by initialize and by the asynchronous
     * server and style-parse callbacks in validateSDK.
     */
    private static SDKState state = SDKState.notInitialized;
    private static String mPublisherId = null;
    private static String mSecurityKey = null;
    /**
     * One dispatcher is kept on the event bus. A new one is created only when the current one is
     * not registered.
     */
    private static SDKEventDispatcher sGeneralSDKEventObj;
    private static boolean isDeveloperLoggingON = false;

    /**
     * Re-runs SdkAPIManager.init with the current publisher ID, token and logging flag before
     * fetching the instance, so each call sees the latest values of those static fields.
     */
    private static SdkAPIManager getApiManager(Context context) {
        SdkAPIManager.init(context, mPublisherId, mSecurityKey, isDeveloperLoggingON);
        return SdkAPIManager.getSdkApiInstance(context);
    }


    public static String getAuthToken() {
        return mSecurityKey;
    }

    public static String getPublisherID() {
        return mPublisherId;
    }


    public static String getSDKVersion() {
        return "9.1.2";
    }


    /**
     * Initialise the SDK
     *
     * @param context   - Use this Context instance to manage methods
     * @param developerId - This value is provided by web portal in developer account
     * @param authToken - This value is provided by web portal in developer account
     */
    synchronized public static void initialize(final Context context, String developerId, String authToken, SDKInitializationListener sdkListener) {

        // The listener is attached before the state check, so a caller that arrives while
        // initialization is still in progress still gets its listener installed on the dispatcher
        // before the early return.
        setSDKListener(sdkListener);

        switch (state) {
            // A second call during initialization returns with no callback. Once initialized, a
            // call runs onInitSuccess synchronously on the calling thread and does nothing else.
            case initializing:
                return;
            case initialized:
                if (sdkListener != null) {
                    sdkListener.onInitSuccess();
                }
                return;
            case notInitialized:
                state = SDKState.initializing;
                break;
        }

        // Only the application context is kept in the static field, and it is later cast to
        // Application to register lifecycle callbacks.
        mContext = context.getApplicationContext();
        // The publisher ID is saved to preferences before it is validated.
        SharedPreferencesUtils.saveStringValue(context, "PUBLISHER_ID", developerId);

        mPublisherId = developerId;
        mSecurityKey = authToken;
        long ctValidateParameters = System.currentTimeMillis();
        // Any RuntimeException thrown here is outside the try block below, so it reaches the
        // caller of initialize, after the state is reset so that a later call can start over.
        try {
            validateParameters(context, developerId, authToken);
        } catch (RuntimeException e) {
            state = SDKState.notInitialized;
            throw e;
        }
        SDKLogger.printDebugLog(TAG, "CT validateParameters time = " + ((System.currentTimeMillis() - ctValidateParameters) / 1000.0) + " seconds");

        // developerId has already been checked for null above, so the equals calls inside this
        // method can run on it.
        notifyUserUsingDemoPublisherID(context, developerId);
        SDKLogger.printDebugLog(TAG, "CT notifyUserUsingDemoPublisherID time = " + ((System.currentTimeMillis() - ctValidateParameters) / 1000.0) + " seconds");

        SDKLogger.printDebugLog(TAG, "CT checkManifestDeclarations time = " + ((System.currentTimeMillis() - ctValidateParameters) / 1000.0) + " seconds");

        try {
            SDKLogger.printDebugLog(TAG, "CT getGoogleAdvertisingID time = " + ((System.currentTimeMillis() - ctValidateParameters) / 1000.0) + " seconds");

            Utils.preInitiate(context);
            SDKLogger.printDebugLog(TAG, "CT preInitiate time = " + ((System.currentTimeMillis() - ctValidateParameters) / 1000.0) + " seconds");


            //Generate new session id
            SharedPreferences pref = context.getSharedPreferences("events_shared_preferences", Context.MODE_PRIVATE);
            // Session IDs increase by one on each initialize. On a first run the default 0 becomes
            // 1, and a stored 41 becomes 42, which is written back with apply, an asynchronous
            // commit.
            long sessionId = pref.getLong("last_session_id", 0);
            sessionId++;
            SharedPreferences.Editor prefEditor = pref.edit();
            prefEditor.putLong("last_session_id", sessionId);
            prefEditor.apply();

            SDKLogger.printDebugLog(TAG, "CT SharedPreferences time = " + ((System.currentTimeMillis() - ctValidateParameters) / 1000.0) + " seconds");

            //Add session ID to the log
            JSONObject jsonLoggerObject = new JSONObject();
            jsonLoggerObject.put("DeveloperID", developerId);
            jsonLoggerObject.put("log_level", EventTracker.CHECK_POINT_LOG_LEVEL);
            jsonLoggerObject.put("SessionID", sessionId);
            // These defaults, including the new session ID, are attached by EventTracker to the
            // events logged after this point.
            EventTracker.getInstance(context).setDefaultLogParameters(context, jsonLoggerObject);

            //The event sending part

            EventTracker.getInstance(context).logEvent(context, null, null, EventTracker.DEFAULT_EVENT_LEVEL, "Session", "Session Start", developerId);

            SDKLogger.printDebugLog(TAG, "CT EventManager time = " + ((System.currentTimeMillis() - ctValidateParameters) / 1000.0) + " seconds");


            // Clears cookie storage of session lifetime, so each initialization starts a new
            // cookie session.
            SdkCookieManager.resetStorage(context, null, StorageLife.SESSION);

            SdkAPIManager.init(context, mPublisherId, mSecurityKey, isDeveloperLoggingON);
            //Init MemoryManager
            MemoryManager.init();

            // Hooks activity destruction so MemoryManager.onActivityDestroyed runs for every
            // destroyed activity in the app.
            registerActivityLifecycleCallbacks((Application) mContext);


            // Returns as soon as the request is issued. Success or failure is reported later
            // through the state field and SdkEventBus messages.
            validateSDK(context, developerId);

            SDKLogger.printDebugLog(TAG, "CT initialize time = " + ((System.currentTimeMillis() - ctValidateParameters) / 1000.0) + " seconds");

        } catch (Exception e) {
            SDKLogger.printErrorLog(TAG, "Error when trying to init SDK: " + e.getMessage());
            state = SDKState.notInitialized;
            SdkEventBus.getInstance().post(new EventMessage(EventMessage.MessageType.INIT_SDK_FAIL_VALIDATION_EXCEPTION));
        }
    }

    /**
     * Get the current state of SDK (init or not)
     */
    synchronized public static boolean isInitialised() {
        // True only after the server call and the style parse have both succeeded in validateSDK.
        return state.equals(SDKState.initialized);
    }

    private static void notifyUserUsingDemoPublisherID(final Context context, String publisherId) {
        SDKLogger.printDebugLog(TAG, "notifyUserUsingDemoPublisherID");
        // These four IDs are the ones treated as demo IDs. A Toast is shown on the UI thread only
        // when the context is an Activity; any other context gets an error log line instead.
        if (publisherId.equals("5") || publisherId.equals("7") || publisherId.equals("8") || publisherId.equals("14428")) {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(context, "Notice ! You are using Demo PUBLISHER ID ! " + context.getPackageName(), Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                SDKLogger.printErrorLog("Notice ! You are using Demo PUBLISHER ID ! , Package Name :" + context.getPackageName());
            }
        }
    }

    private static void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                MemoryManager.onActivityDestroyed(activity);
            }
        });
    }

    public static void setExtension(String extensionName, String extensionVersion) {
        // The value "unity" is stored as is, and any other name gets a prefix, so "flutter"
        // becomes "android_flutter". A null name also takes the prefix.
        ConstantDef.EXTENSION_TYPE = ("unity".equals(extensionName)) ? extensionName : "android_" + extensionName;
        ConstantDef.EXTENSION_VERSION = extensionVersion;
    }

    /**
     * The flag is read when initialize passes it to SdkAPIManager.init and each time getApiManager
     * re-runs init, so setting it before initialize makes it apply from the first request.
     */
    public static void setLoggingEnabled(boolean isLoggingEnabled) {
        isDeveloperLoggingON = isLoggingEnabled;
    }

    /**
     * Set general callback for the SDK
     *
     * @param sdkListener
     */
    synchronized static void setSDKListener(SDKInitializationListener sdkListener) {

        // Calling this again reuses the registered dispatcher. A null listener leaves the
        // previously set listener in place.
        if (!SdkEventBus.getInstance().isRegistered(sGeneralSDKEventObj)) {
            //Create a new event object and subscribe it
            sGeneralSDKEventObj = new SDKEventDispatcher();
            SdkEventBus.getInstance().register(sGeneralSDKEventObj);
        }

        if (sdkListener != null) {
            sGeneralSDKEventObj.setListener(sdkListener);
        }
    }


    /**
     * Rules enforced: the context is non-null, the token is non-null and at most 48 characters
     * long, and the publisher ID is non-null and parses as a long. For example, "12345" passes and
     * "12a" throws.
     */
    private static void validateParameters(Context context, String developerId, String authToken) {
        SDKLogger.printDebugLog(TAG, "validateParameters");
        if (context == null) {
            throw new RuntimeException("Context can't be null!");
        } else if (authToken == null || authToken.length() > 48) {
            throw new RuntimeException("Invalid Security Token! Please recheck you security token..");
        }

        if (developerId == null) {
            throw new RuntimeException("Invalid publisher id! Please check you publisher id..");
        }

        try {
            Long.parseLong(developerId);
        } catch (NumberFormatException ex) {
            throw new RuntimeException("Invalid publisher id! Please check you publisher id..");
        }
    }


    private static void validateSDK(Context context, final String publisher_id) {
        SDKLogger.printDebugLog(TAG, "validateSDK");
        final long ctValidateSDK = System.currentTimeMillis();
        if (context != null) {
            try {
                // Cached properties from an earlier run give EventTracker a style version before
                // the server answers.
                PropertiesObj currentAppProperties = ServerConfigStorage.getInstance().loadAppProperties();
                if (currentAppProperties != null) {
                    EventTracker.styleVersion = currentAppProperties.getSdkStyleVersion();
                }

                getApiManager(context).initSdk(context, new ApiResultCallback<PropertiesObj>() {
                    @Override
                    public void onServerResult(@NonNull ResultData<?> resultData) {

                        // A missing status, an unsuccessful status, missing data or data of the
                        // wrong type are all sent to onFailed with the HTTP response code.
                        if (resultData.getResponseStatus() == null ||
                                !resultData.getResponseStatus().getIsSuccessful() ||
                                resultData.getData() == null ||
                                !(resultData.getData() instanceof PropertiesObj)) {
                            onFailed(resultData.getResponseCode());
                            return;
                        }


                        PropertiesObj properties = (PropertiesObj) resultData.getData();
                        // Server-provided settings are applied to the static connection and
                        // tracking state first, and only then persisted for the next launch.
                        ConstantDef.setDGM(properties.getShouldEnableChromeDebug());
                        EventTracker.styleVersion = properties.getSdkStyleVersion();
                        //Update domain
                        BaseConnectionClient.updateDomain(properties.getGPSFeedApiDomain());
                        BaseConnectionClient.updateWaterfallDomain(properties.getWaterfallDomain());

                        ServerConfigStorage.getInstance().insertAppProperties(properties);


                        // The state flips only when this parse finishes, so isInitialised stays
                        // false until the style is ready.
                        AssetUtil.parseStyleAsync(context, new AssetUtil.ParserAsyncTask.IOnStyleParseListener() {
                            @Override
                            public void onParseFinished(boolean isStyleParsed) {
                                EventMessage msg;
                                if (isStyleParsed) {

                                    // This is the only place the state becomes initialized.
                                    // INIT_SDK is posted on the bus right after the checkpoint
                                    // event is logged.
                                    state = SDKState.initialized;

                                    //SDK INIT Checkpoint
                                    EventTracker.getInstance(context).logEvent(context, null, null, EventTracker.DEFAULT_EVENT_LEVEL, "SDK", "SDK Init", publisher_id);

                                    msg = new EventMessage(EventMessage.MessageType.INIT_SDK);
                                    SdkEventBus.getInstance().post(msg);

                                    SDKLogger.printDebugLog(TAG, "CT validateSDK time = " + ((System.currentTimeMillis() - ctValidateSDK) / 1000.0) + " seconds");

                                    if (isDeveloperLoggingON) {
                                        SDKLogger.printDebugLog("Dorlebex SDK has been successfully Initialized !");
                                    }
                                } else {
                                    // Resetting to notInitialized lets a later initialize call
                                    // start over, and INIT_SDK_FAIL_STYLE_PARSER tells subscribers
                                    // why initialization failed.
                                    state = SDKState.notInitialized;

                                    msg = new EventMessage(EventMessage.MessageType.INIT_SDK_FAIL_STYLE_PARSER);
                                    SdkEventBus.getInstance().post(msg);
                                }
                            }
                        });


                    }

                    @Override
                    public void onFailed(int responseCode) {
                        // The reset allows a later initialize to retry. The posted error carries
                        // code 100 and the server's response code in its message.
                        state = SDKState.notInitialized;
                        EventMessage msg = new EventMessage(EventMessage.MessageType.INIT_SDK_FAIL_NO_SERVER_RESULT);
                        msg.setError(new DorlebexError(100, "Server response:" + responseCode));
                        SdkEventBus.getInstance().post(msg);
                    }
                });


            } catch (Exception e) {
                // An exception while starting the request is logged and reported on the bus as a
                // validation failure, and the reset lets a later initialize retry.
                SDKLogger.printErrorLog(TAG, "Error when trying to validateSDK: " + e.getMessage());
                state = SDKState.notInitialized;
                EventMessage msg = new EventMessage(EventMessage.MessageType.INIT_SDK_FAIL_VALIDATION_EXCEPTION);
                SdkEventBus.getInstance().post(msg);
            }
        }
    }

    /**
     * Lifecycle of the process-wide initialization, in order: notInitialized, then initializing,
     * then initialized.
     */
    private enum SDKState {
        notInitialized, initializing, initialized
    }
}
