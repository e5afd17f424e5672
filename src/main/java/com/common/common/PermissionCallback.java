/*
 * Callback with one method for confirming and one for cancelling.
 */
package com.common.common;

public interface PermissionCallback {
    void onConfirm();

    void onCancel();
}
