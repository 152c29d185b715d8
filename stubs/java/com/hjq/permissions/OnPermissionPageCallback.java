/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry serves.
 */
package com.hjq.permissions;

public interface OnPermissionPageCallback {

    void onGranted();

    default void onDenied() {
    }
}
