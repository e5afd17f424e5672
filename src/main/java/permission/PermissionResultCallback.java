/*
 * Tells the caller whether a requested permission was granted.
 */
package permission;

public interface PermissionResultCallback {
    void onResult(boolean isGranted);
}
