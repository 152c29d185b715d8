/*
 * Declares a callback that receives an int code from calculateDriveRouteForProjection.
 */
package com.lorrilin.map.common.navigation;

public  interface OnCalculateDriveListener {
    void onCalculateDrive(int code);
}
