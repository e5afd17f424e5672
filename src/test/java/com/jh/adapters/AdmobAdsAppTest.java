/*
 * Tests for the AdMob adapter, run under Robolectric. Each test starts from fresh singletons,
 * reaches the adapter through the DAUAdsApp registry under id 108, and feeds it values through the
 * shared store. It then reads back what MobileAds recorded: how many times it was initialised,
 * whether mediation adapter start-up is disabled, and the request configuration. Listener
 * callbacks and the start itself are posted to the main looper, so the tests call idle() wherever
 * they expect them to have run.
 */
package com.jh.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.adv.core.AdsConstant;
import com.common.common.ChannelConstants;
import com.common.common.UserAppHelper;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.jh.sdk.SdkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import config.AdzConfig;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AdmobAdsAppTest {
    /**
     * Collects listener callbacks in the order they arrive: the listener's name on success, or the
     * name plus " failed" on failure.
     */
    private final List<String> told = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Clears AdmobInitManager, DAUAdsApp, the Dorlebex state and MobileAds' recorded counts,
        // so a start from an earlier test cannot satisfy an assertion here.
        TestSupport.resetSingletons();
    }

    @After
    public void tearDown() {
        // resetSingletons leaves these statics alone, and tests set the zone configs, family mode
        // and debug logging, so they are undone here; otherwise a later test would, for example,
        // see family-mode ratings.
        SdkManager.getInstance().adzConfigs.clear();
        AdsConstant.AdsFamilyProject = false;
        ChannelConstants.debugEnabled = false;
    }

    private AppBaseInitManager.InitListener listener(String name) {
        return new AppBaseInitManager.InitListener() {
            @Override
            public void onInitSucceed(Object o) {
                told.add(name);
            }

            @Override
            public void onInitFail(Object o) {
                told.add(name + " failed");
            }
        };
    }

    private static AdmobAdsApp admob() {
        DAUAdsApp registry = DAUAdsApp.getInstance();
        registry.getAllAppPlatId();
        return (AdmobAdsApp) registry.getAllApps().get(108);
    }

    private static void idle() {
        // Runs every task queued on the main looper, which is when posted init callbacks reach
        // their listeners.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registryRoutesEachIdToItsAdapterAndKeepsTheFirst() {
        DAUAdsApp registry = DAUAdsApp.getInstance();
        registry.getAllAppPlatId();
        AdmobAdsApp admob = (AdmobAdsApp) registry.getAllApps().get(108);
        // One adapter instance answers for several platform ids: 807, 881 and 144 all resolve to
        // the same object as 108.
        for (int id : new int[]{807, 881, 144}) {
            assertSame(admob, registry.getAllApps().get(id));
        }
        // 10801 resolves to the AdMob adapter and is stored with "first". 999 has no adapter and
        // is dropped. 807 resolves to the same adapter and does not replace the first value, so
        // the map ends with one entry mapping to "first".
        registry.setConfigPlatIdApp(10801, "first");
        registry.setConfigPlatIdApp(999, "unknown");
        registry.setConfigPlatIdApp(807, "second");
        assertEquals(1, registry.getAppsMap().size());
        assertEquals("first", registry.getAppsMap().get(admob));
    }

    @Test
    public void initAdsSdkStartsMobileAdsOnceAndTellsEachListenerOnce() {
        admob().initAdsSdk(UserAppHelper.curApp(), "app-1");
        // The start is still pending, so this listener is held back and only hears of success once
        // idle() runs the posted work.
        AdmobInitManager.getInstance().initSDK(UserAppHelper.curApp(), "app-1", listener("queued"));
        assertTrue(told.isEmpty());
        idle();
        assertEquals(List.of("queued"), told);
        // Once the start has finished, a new listener is told at once with no idling, and
        // MobileAds is still initialised only once.
        AdmobInitManager.getInstance().initSDK(UserAppHelper.curApp(), "app-1", listener("later"));
        assertEquals(List.of("queued", "later"), told);
        assertEquals(1, MobileAds.getInitializeCount());
        assertFalse(MobileAds.isMediationAdapterInitializationDisabled());
    }

    @Test
    public void eachLaunchStartsMobileAdsAndOptedOutZoneTurnsMediationOff() throws Exception {
        // A null listener is accepted. resetSingletons then acts as a relaunch: it also resets the
        // MobileAds count, so the count of 1 below comes from the second launch's own start.
        AdmobInitManager.getInstance().initSDK(UserAppHelper.curApp(), "app-1", null);
        TestSupport.resetSingletons();
        AdmobInitManager.getInstance().initSDK(UserAppHelper.curApp(), "app-1", listener("relaunched"));
        idle();
        assertEquals(List.of("relaunched"), told);
        assertEquals(1, MobileAds.getInitializeCount());

        TestSupport.resetSingletons();
        // A zone whose admobMediationAutoInit is 0 makes initSDK disable mediation adapter
        // start-up. The check runs without idle(), so the flag is set within the call.
        AdzConfig zone = new AdzConfig();
        zone.admobMediationAutoInit = 0;
        SdkManager.getInstance().adzConfigs.put("inters", zone);
        AdmobInitManager.getInstance().initSDK(UserAppHelper.curApp(), "app-1", null);
        assertTrue(MobileAds.isMediationAdapterInitializationDisabled());
    }

    @Test
    public void onlineDelayKeyStopsTheStart() {
        // With a delay value of "3" in the store, the call does not initialise MobileAds (no
        // idling is done before the check). A value of "0" lets it start at once.
        TestSupport.store("online_config_badplatform_initsdk_delay", "3");
        admob().initAdsSdk(UserAppHelper.curApp(), "app-1");
        assertEquals(0, MobileAds.getInitializeCount());
        TestSupport.store("online_config_badplatform_initsdk_delay", "0");
        admob().initAdsSdk(UserAppHelper.curApp(), "app-1");
        assertEquals(1, MobileAds.getInitializeCount());
    }

    @Test
    public void returnedAgeSetsChildDirectedOnceAdMobIsInitialised() {
        TestSupport.store("user_age", "9");
        AdmobAdsApp admob = admob();
        // Before AdMob is initialised, returnAge leaves child-directed treatment at -1. After the
        // start, age 9 gives 1 and age 30 gives 0.
        admob.returnAge();
        assertEquals(-1, MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());

        admob.initAdsSdk(UserAppHelper.curApp(), "app-1");
        idle();
        admob.returnAge();
        assertEquals(1, MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());

        TestSupport.store("user_age", "30");
        admob.returnAge();
        assertEquals(0, MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());

        // Family mode forces rating "G", under-age-of-consent 1 and child-directed 1, even though
        // the stored age is still 30.
        AdsConstant.AdsFamilyProject = true;
        admob.returnAge();
        RequestConfiguration configuration = MobileAds.getRequestConfiguration();
        assertEquals("G", configuration.getMaxAdContentRating());
        assertEquals(1, configuration.getTagForUnderAgeOfConsent());
        assertEquals(1, configuration.getTagForChildDirectedTreatment());
    }

    @Test
    public void requestsCarryConsentAndCallerExtrasAsStrings() {
        // With personal ads refused in the store, the AdMob extras bundle carries npa "1".
        TestSupport.store("allow_personal_ads", false);
        Bundle extras = AdmobManager.getInstance().getRequest(UserAppHelper.curApp(), null).getNetworkExtrasBundle(AdMobAdapter.class);
        assertEquals("1", extras.getString("npa"));

        // Caller extras are copied into the bundle as strings: 5 becomes "5", and the caller's npa
        // 0 replaces the consent value, giving "0". Family mode set before getRequest also sets
        // the "G" rating and child-directed treatment, with no returnAge call.
        HashMap<String, Object> callerExtras = new HashMap<>();
        callerExtras.put("level", 5);
        callerExtras.put("npa", 0);
        AdsConstant.AdsFamilyProject = true;
        extras = AdmobManager.getInstance().getRequest(UserAppHelper.curApp(), callerExtras).getNetworkExtrasBundle(AdMobAdapter.class);
        assertEquals("5", extras.getString("level"));
        assertEquals("0", extras.getString("npa"));
        assertEquals("G", MobileAds.getRequestConfiguration().getMaxAdContentRating());
        assertEquals(1, MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
    }

    @Test
    public void adInspectorCloseIsLogged() {
        // With debug logging on and AdMob never started, opening the inspector writes a first
        // DBT-AD log entry containing "not initialized".
        ChannelConstants.debugEnabled = true;
        AdmobManager.getInstance().openAdInspector(UserAppHelper.curApp());
        assertTrue(ShadowLog.getLogsForTag("DBT-AD").get(0).msg.contains("not initialized"));
    }
}
