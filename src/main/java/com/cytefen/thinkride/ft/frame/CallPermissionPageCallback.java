/*
 * Receives the result from the system permission settings page opened by CallPermissionCallback.
 * When the permission is granted there it dials the event's number through the outer callback's
 * fragment; a denial is ignored.
 */
package com.cytefen.thinkride.ft.frame;

import com.lorrilin.permission.SQOnPermissionPageCallback;
import com.cytefen.thinkride.util.AppUtil;

import unnamed.PhoneCallRequestEvent;

public class CallPermissionPageCallback implements SQOnPermissionPageCallback {

    /**
     * Kept only for access to its fragment's activity when dialing.
     */
    public final CallPermissionCallback callback;
    public final PhoneCallRequestEvent holder;

    public CallPermissionPageCallback(CallPermissionCallback callback, PhoneCallRequestEvent holder) {
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public void onGranted() {
        AppUtil.call(callback.fragment.getActivity(),holder.getText());
    }

    @Override
    public void onDenied() {

    }
}
