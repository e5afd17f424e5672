/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): the SDK's event log; the stand-in writes each event as a log line with its defaults.
 */
package tracking;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class EventTracker {
    public static final int CHECK_POINT_LOG_LEVEL = 1;
    public static final int DEFAULT_EVENT_LEVEL = 2;
    public static String styleVersion;

    private static EventTracker instance;
    private JSONObject defaults = new JSONObject();

    public static synchronized EventTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void setDefaultLogParameters(Context context, JSONObject parameters) {
        defaults = parameters;
    }

    public void logEvent(Context context, String adUnitId, String placement, int level, String category, String action, String label) {
        Log.d("DorlebexEvents", category + "/" + action + "/" + label + " level " + level + " " + defaults);
    }
}
