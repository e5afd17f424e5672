/*
 * Helpers that the Robolectric tests call from setUp and from test bodies. resetSingletons nulls
 * the static instances and clears the activity list that survive between tests in one JVM. store
 * writes to the "common_store" preferences that the app code reads. waitFor polls a condition
 * while running the main looper.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.common.common.UserAppHelper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Waits for work of other threads while running the main looper, and resets static state. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Gives up after 20 seconds with an AssertionError. The condition is checked before each 10 ms
     * sleep, and the main looper is idled after each sleep, so results that worker threads post to
     * it get delivered.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Writes the app's store as the parts that learn these values at run time would. */
    public static void store(String key, Object value) {
        // Only Boolean and String values are supported; any other type, such as an Integer, fails
        // the cast. commit() writes synchronously, so code that reads the preference next sees the
        // value.
        SharedPreferences.Editor editor = UserAppHelper.curApp().getSharedPreferences("common_store", Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.commit();
    }

    public static void setStatic(Class<?> type, String name, Object value) {
        try {
            // getDeclaredField only finds fields declared on this exact class, not inherited ones.
            // The value is set on the static field, since null is passed as the target, and
            // reflection failures surface as AssertionError.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Forgets the singletons that a test may have filled, as a new process would. */
    public static void resetSingletons() throws Exception {
        // The tracker instance is kept, and only its activity list is emptied.
        Field activities = com.common.common.act.v2.ActivityTracker.class.getDeclaredField("activities");
        activities.setAccessible(true);
        ((java.util.List<?>) activities.get(com.common.common.act.v2.ActivityTracker.getInstance())).clear();
        setStatic(com.common.common.UserAppHelper.class, "instance", null);
        setStatic(com.common.common.UserAppHelper.class, "deviceId", null);
        setStatic(com.jh.adapters.AdmobInitManager.class, "instance", null);
        setStatic(com.jh.adapters.DorlebexSdkManager.class, "instance", null);
        setStatic(com.jh.adapters.DAUAdsApp.class, "instance", null);
        // The nested enum is loaded by its binary name, and the state is set to its first declared
        // constant.
        Class<?> state = Class.forName("com.dorlebex.sdk.api.Dorlebex$SDKState");
        setStatic(com.dorlebex.sdk.api.Dorlebex.class, "state", state.getEnumConstants()[0]);
        com.google.android.gms.ads.MobileAds.reset();
    }
}
