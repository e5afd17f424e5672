/*
 * Tests the Dorlebex SDK's initialisation and its DorlebexInterstitialAdapter under Robolectric.
 * Listeners append each event to heard as a string, and the main looper is idled so posted work
 * runs. The session count is read from the "last_session_id" entry of the
 * "events_shared_preferences" preferences. setUp resets singletons, so each test starts with the
 * SDK not initialised.
 */
package com.dorlebex.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.dorlebex.sdk.api.general.DorlebexError;
import com.dorlebex.sdk.api.general.utils.ConstantDef;
import com.jh.adapters.DorlebexInterstitialAdapter;
import com.jh.adapters.InterstitialAdapterBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.AdPlatConfig;
import config.AdRequestContext;
import listener.AdLoadListener;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class DorlebexTest {
    /**
     * Events in the order they were heard; tests compare the whole list, so both order and count
     * matter.
     */
    private final List<String> heard = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private final SDKInitializationListener listener = new SDKInitializationListener() {
        @Override
        public void onInitSuccess() {
            heard.add("success");
        }

        @Override
        public void onInitFailed(DorlebexError error) {
            heard.add("failed " + error.getMessage());
        }
    };

    private final AdLoadListener adListener = new AdLoadListener() {
        @Override
        public void onReceiveAdSuccess(InterstitialAdapterBase adapter) {
            heard.add("loaded");
        }

        @Override
        public void onReceiveAdFailed(InterstitialAdapterBase adapter, String msg) {
            heard.add("load failed");
        }

        @Override
        public void onShowAd(InterstitialAdapterBase adapter) {
            heard.add("shown");
        }

        @Override
        public void onShowAdError(InterstitialAdapterBase adapter, int code, String msg) {
            heard.add("show error");
        }

        @Override
        public void onCloseAd(InterstitialAdapterBase adapter) {
            heard.add("closed");
        }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads 0 when no session has been recorded yet.
     */
    private long sessionId() {
        return activity.getSharedPreferences("events_shared_preferences", Context.MODE_PRIVATE).getLong("last_session_id", 0);
    }

    /**
     * adIdVals carries "id,token" separated by a comma; the adapter is bound to the given
     * activity.
     */
    private DorlebexInterstitialAdapter adapter(Activity context, String ids) {
        AdPlatConfig config = new AdPlatConfig();
        config.platId = DorlebexInterstitialAdapter.ADPLAT_ID;
        config.adIdVals = ids;
        return new DorlebexInterstitialAdapter(context, new AdRequestContext(), config, adListener);
    }

    @Test
    public void initializeStartsTheSdkAndCountsSessions() throws Exception {
        Dorlebex.initialize(activity, "12345", "token", listener);
        // initialize returns before finishing; success arrives only once the looper is idled.
        assertFalse(Dorlebex.isInitialised());
        idle();
        assertTrue(Dorlebex.isInitialised());
        assertEquals(List.of("success"), heard);
        // The first successful start records session 1.
        assertEquals(1, sessionId());

        // When already initialised, a second call reports success at once, without idling.
        Dorlebex.initialize(activity, "12345", "token", listener);
        assertEquals(List.of("success", "success"), heard);

        // The singletons are reset but the preferences stay, so the next start records session 2;
        // a null listener is accepted.
        TestSupport.resetSingletons();
        Dorlebex.initialize(activity, "12345", "token", null);
        idle();
        assertEquals(2, sessionId());
    }

    @Test
    public void refusedTokenFailsAndALaterCallStartsOver() {
        // An empty token is refused with a 401 failure, and the SDK stays uninitialised.
        Dorlebex.initialize(activity, "12345", "", listener);
        idle();
        assertEquals(List.of("failed Server response:401"), heard);
        assertFalse(Dorlebex.isInitialised());

        // A later valid call still succeeds, so a failed attempt does not block further starts.
        Dorlebex.initialize(activity, "12345", "token", listener);
        idle();
        assertTrue(Dorlebex.isInitialised());
    }

    @Test
    public void invalidIdsThrowAndALaterCallStartsOver() {
        // A non-numeric id "12a" and a 49-character token each make initialize throw a
        // RuntimeException.
        for (String[] ids : new String[][]{{"12a", "token"}, {"12345", "t".repeat(49)}}) {
            try {
                Dorlebex.initialize(activity, ids[0], ids[1], listener);
                fail("accepted " + ids[0]);
            } catch (RuntimeException expected) {
                assertFalse(Dorlebex.isInitialised());
            }
        }
        Dorlebex.initialize(activity, "12345", "token", listener);
        idle();
        assertTrue(Dorlebex.isInitialised());
    }

    @Test
    public void extensionNameIsPrefixedUnlessUnity() {
        // "unity" is kept as given; any other name gets an "android_" prefix.
        Dorlebex.setExtension("unity", "1.0");
        assertEquals("unity", ConstantDef.EXTENSION_TYPE);
        Dorlebex.setExtension("flutter", "2.0");
        assertEquals("android_flutter", ConstantDef.EXTENSION_TYPE);
        assertEquals("2.0", ConstantDef.EXTENSION_VERSION);
    }

    @Test
    public void interstitialStartsTheSdkLoadsAndShows() {
        DorlebexInterstitialAdapter adapter = adapter(activity, "12345,token");
        // startRequestAd returns true once the request is under way; "loaded" arrives only after
        // idling.
        assertTrue(adapter.startRequestAd());
        idle();
        assertEquals(List.of("loaded"), heard);
        assertTrue(adapter.isLoaded());

        adapter.startShowAd();
        idle();
        // Showing reports "shown" then "closed", and the ad no longer counts as loaded.
        assertEquals(List.of("loaded", "shown", "closed"), heard);
        assertFalse(adapter.isLoaded());
    }

    @Test
    public void badIdsOrFinishingActivityAreRefusedAndLateLoadsDropped() {
        // Ids without a token part are refused.
        assertFalse(adapter(activity, "12345").startRequestAd());
        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
        // An activity that is finishing is refused as well.
        assertFalse(adapter(finishing, "12345,token").startRequestAd());

        DorlebexInterstitialAdapter adapter = adapter(activity, "12345,token");
        assertTrue(adapter.startRequestAd());
        // A timeout before the load completes makes the adapter drop the late result, so no
        // listener call follows.
        adapter.requestTimeOut();
        idle();
        assertTrue(heard.isEmpty());
        assertFalse(adapter.isLoaded());
    }
}
