/*
 * Uploads the game's logs for a feedback: the files in the app's gameLog folder, zipped as
 * <id>.zip, go to the feedback server, which keeps them as gameLog/<id>.zip. The game is told
 * once the server has them.
 */
package gamelog;

import android.os.Handler;
import android.os.Looper;

import com.common.common.UserAppHelper;
import com.common.common.utils.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import platform.callback.GameCallbackBridge;

public class GameLogUploader {
    private static final String TAG = "GameLogUploader";
    /**
     * The zip's server-side name is URL-encoded and appended after file=, so id 42 gives
     * file=gameLog%2F42.zip.
     */
    private static final String UPLOAD_URL = "https://feedback-host.example:8611/FeedbackServer/feedback/uploadLog?file=";

    /**
     * Returns at once: a null id uploads nothing, and otherwise each call starts a new thread for
     * the zip and the POST.
     */
    public static void upload(String logFileId) {
        if (logFileId == null) {
            return;
        }
        File logDir = new File(UserAppHelper.curApp().getFilesDir(), "gameLog");
        new Thread(() -> {
            try {
                byte[] zip = zip(logDir);
                HttpURLConnection connection = (HttpURLConnection) new URL(UPLOAD_URL
                        + URLEncoder.encode("gameLog/" + logFileId + ".zip", "UTF-8")).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/zip");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(zip);
                }
                // getResponseCode sends the request and waits for the reply; only status 200
                // counts as success, and any other code, including other 2xx codes, is just
                // logged.
                int status = connection.getResponseCode();
                DebugLog.log(TAG, "upload " + logFileId + ": " + status);
                if (status == HttpURLConnection.HTTP_OK) {
                    // Posted to the main looper so the game hears of the upload on the UI thread,
                    // not on this worker.
                    new Handler(Looper.getMainLooper()).post(() -> GameCallbackBridge.getInstance().onGameLogUploadSuccess());
                }
            } catch (Exception e) {
                DebugLog.log(TAG, "upload failed: " + e);
            }
        }).start();
    }

    /**
     * Builds the whole archive in memory with one flat entry per plain file, named by its file
     * name; subfolders are skipped.
     */
    private static byte[] zip(File logDir) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            File[] files = logDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        zip.putNextEntry(new ZipEntry(file.getName()));
                        zip.write(Files.readAllBytes(file.toPath()));
                        zip.closeEntry();
                    }
                }
            }
        }
        // Read only after the try block has closed the zip stream, because closing writes the
        // archive's end records.
        return bytes.toByteArray();
    }
}
