/*
 * Permission requests by code, and the content chooser. 9912 stands for reading the user's files:
 * the media permission from Android 13 on, external storage before.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionHelper {
    public static final int READ_FILES = 9912;
    public static final int FILE_CHOOSER = 9802;

    private static String permissionOf(int code) {
        if (code != READ_FILES) {
            throw new IllegalArgumentException("unknown permission code " + code);
        }
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static boolean hasPermission(Activity activity, int code) {
        return activity.checkSelfPermission(permissionOf(code)) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, int code) {
        activity.requestPermissions(new String[]{permissionOf(code)}, code);
    }

    public static void openFileChooser(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), FILE_CHOOSER);
    }

    /**
     * Answers only the file permission's request; other request codes are not its own.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, PermissionResultCallback callback) {
        if (requestCode == READ_FILES) {
            callback.onResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
