/*
 * Tests for how the game callback bridge reaches the game. Each native event becomes a
 * "javascript:name(json)" URL loaded into the WebView of MainGameAct, and with no live activity
 * such calls are dropped without an exception. A banner touch layout is also checked: it must keep
 * the coordinates where a touch started.
 */
package platform.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.common.common.UserAppHelper;
import com.common.game.MainGameAct;
import com.google.gson.JsonParser;
import com.jalbeno.view.BannerTouchLayout;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class GameCallbackBridgeTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * The bridge posts its call, so the looper is idled first. The WebView must be the first child
     * of the content view. The function name lies between "javascript:" and the first '(', and the
     * argument runs from there to just before the last character. The JSON is compared parsed, so
     * key order and spacing do not matter.
     */
    private static void assertGameCall(String name, String json, MainGameAct game) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = game.findViewById(android.R.id.content);
        String call = shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
        assertEquals(name, call.substring("javascript:".length(), call.indexOf('(')));
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(call.substring(call.indexOf('(') + 1, call.length() - 1)));
    }

    @Test
    public void handlersReachTheGameUnderTheirNamesAndKeys() {
        MainGameAct game = Robolectric.buildActivity(MainGameAct.class).setup().get();
        GameCallbackBridge bridge = GameCallbackBridge.getInstance();

        // Video flag 3 and time 5000 arrive as videoFlag 3, result 0 and actionTime 5000.
        bridge.onVideoPlayed(3, 5000);
        assertGameCall("afterVideo", "{\"videoFlag\":3,\"result\":0,\"actionTime\":5000}", game);

        // The code -1 does not appear in the JSON; only orderId and msg are passed.
        bridge.onPayFailed("o1", -1, "cancelled");
        assertGameCall("payFailedCallback", "{\"orderId\":\"o1\",\"msg\":\"cancelled\"}", game);

        // A list of maps reaches the game as a JSON array of objects.
        bridge.onRefundProducts(List.of(Map.of("orderNo", "o2")));
        assertGameCall("getRefundProductCallback", "[{\"orderNo\":\"o2\"}]", game);
    }

    @Test
    public void withNoActivityMapAndListCallbacksAreDropped() {
        ActivityController<MainGameAct> game = Robolectric.buildActivity(MainGameAct.class).setup();
        // After destroy, no main activity remains. The two calls below pass as long as they throw
        // nothing.
        game.pause().stop().destroy();
        assertNull(UserAppHelper.getInstance().getMainAct());
        GameCallbackBridge.getInstance().onFeedbackOver("tag");
        GameCallbackBridge.getInstance().onRefundProducts(List.of(Map.of("orderNo", "o2")));
    }

    @Test
    public void bannerLayoutKeepsWhereTheTouchWentDown() {
        BannerTouchLayout layout = new BannerTouchLayout(UserAppHelper.curApp());
        long now = SystemClock.uptimeMillis();
        // Down at (12, 34), then a move to (50, 60): the banner position stays at the down point.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12f, 34f, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 5, MotionEvent.ACTION_MOVE, 50f, 60f, 0));
        assertEquals(12f, layout.getBanner_X(), 0f);
        assertEquals(34f, layout.getBanner_Y(), 0f);
    }
}
