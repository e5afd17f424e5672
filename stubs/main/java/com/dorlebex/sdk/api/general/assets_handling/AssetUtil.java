/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): the ad style parse; the stand-in has no style files and reports a parsed style on the
 * main thread.
 */
package com.dorlebex.sdk.api.general.assets_handling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AssetUtil {

    public static class ParserAsyncTask {
        public interface IOnStyleParseListener {
            void onParseFinished(boolean isStyleParsed);
        }
    }

    public static void parseStyleAsync(Context context, ParserAsyncTask.IOnStyleParseListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onParseFinished(true));
    }
}
