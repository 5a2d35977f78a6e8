/*
 * PermissionManager calls this with true when the permission is granted and with false otherwise.
 */
package com.belrelia.sdk.ui.listeners;

public interface PermissionCallback {
    void onResult(boolean success);
}
