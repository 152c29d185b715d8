/*
 * Handles the result of a CALL_PHONE permission request for one call event. On a grant it dials
 * the event's text through the fragment's activity. On a permanent denial it shows a dialog whose
 * confirm action opens the permission settings page, with a page callback that dials if the
 * permission is granted there. A temporary denial does nothing.
 */
package com.cytefen.thinkride.ft.frame;

import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.List;

import unnamed.PhoneCallRequestEvent;

public class CallPermissionCallback implements SQOnPermissionCallback {
    public final SQFrameFragment fragment;
    public final PhoneCallRequestEvent holder;

    public CallPermissionCallback(SQFrameFragment fragment, PhoneCallRequestEvent holder){
       this.fragment = fragment;
       this.holder = holder;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // The all flag is not checked; any grant report dials.
        AppUtil.call(fragment.getActivity(),holder.getText());

    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        if(never) {
            // The second listener is empty, so dismissing the dialog just ends the flow.
            ShowDialogUtil.showContactPermissionDialog(fragment.getActivity(), null,
                    view -> SQPermissionUtil.startPermissionActivity(fragment.getActivity(),
                            "android.permission.CALL_PHONE", new CallPermissionPageCallback(CallPermissionCallback.this,holder)),
                    view -> {
                    });
        }

    }
}
