/*
 * Resumes BaseLinkActivity.startScan after a location permission request: on a full grant it
 * initialises navigation, starts MobileControlService and calls startScan again with the stored
 * type.
 */
package com.cytefen.thinkride.ft.link;

import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.cytefen.thinkride.ft.process.service.MobileControlService;

import java.util.List;

public class PermissionGrantCallback implements SQOnPermissionCallback {
    private final BaseLinkActivity activity;
    private final int requestCode;

    public PermissionGrantCallback(BaseLinkActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // A partial grant does nothing, so the scan is not resumed.
        if (!all) {
            return;
        }

        SQNavigationManage.initNavigation(activity.getApplicationContext());

        MobileControlService.startMobileService(activity.getApplicationContext());

        activity.startScan(requestCode);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {

    }
}
