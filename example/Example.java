/*
 * The one short example. It does the host's part: Robolectric stands for Android and creates
 * the app from the manifest, the feedback stand-in server runs on this machine, the launcher opens
 * the game's screen, the game opens the feedback page, the page commits once and stays in front
 * while the game is told of the log upload. It prints what the page and the game were sent.
 */

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.common.activity.FeedBackActivity;
import com.common.common.UserAppHelper;

import feedbackjs.FeedbackJsInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import standin.FeedbackServer;

@RunWith(RobolectricTestRunner.class)
public class Example {

    private static ShadowWebView page(Activity activity) {
        return shadowOf((WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void waitForCall(ShadowWebView web, String prefix) throws InterruptedException {
        for (int i = 0; i < 2000 && !String.valueOf(web.getLastLoadedUrl()).startsWith(prefix); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void run() throws Exception {
        FeedbackServer server = new FeedbackServer().start();
        try {
            Settings.Secure.putString(UserAppHelper.curApp().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
            // the launcher starts the app's package by the intent its manifest declares
            Intent launch = UserAppHelper.curApp().getPackageManager().getLaunchIntentForPackage(UserAppHelper.curApp().getPackageName());
            Activity game = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            System.out.println("launcher opened " + game.getClass().getName() + " of " + game.getPackageName());
            Intent intent = new Intent(game, FeedBackActivity.class)
                    .setData(Uri.parse("https://feedback-host.example:8611/page/feedback.html"))
                    .putExtra(FeedBackActivity.CSRF_TOKEN_KEY, "example-token");
            FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();

            ShadowWebView feedbackPage = page(feedback);
            ((FeedbackJsInterface) feedbackPage.getJavascriptInterface("android"))
                    .jsCallMobileCommit("{\"content\":\"The game froze on level 3\",\"contact\":\"player@example.com\"}");
            waitForCall(feedbackPage, "javascript:feedbackCompleted");
            System.out.println("page was sent: " + feedbackPage.getLastLoadedUrl());
            System.out.println("server kept:   " + server.submissions);

            // the page stays in front; the game behind it is told when its log is uploaded
            waitForCall(page(game), "javascript:gameLogUploadSusCallback");
            System.out.println("game was sent: " + page(game).getLastLoadedUrl());
            System.out.println("logs kept:     " + server.files.keySet());
        } finally {
            server.stop();
        }
    }
}
