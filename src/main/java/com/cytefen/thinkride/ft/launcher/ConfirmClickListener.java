/*
 * Handles the refusal dialog's confirm button with the same consent steps as the agree button,
 * except that post-consent setup runs first and the boot page opens instead of the guide screen.
 */
package com.cytefen.thinkride.ft.launcher;

import android.view.View;

import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.AppUtil;

import unnamed.ThinkRideApp;

public class ConfirmClickListener implements View.OnClickListener {
    public final PrivacyActivity activity;
    public ConfirmClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        PrivacyActivity.startEventTracking(activity);
        PreferencesManager.savePrivacyAgreed(true);
        ThinkRideApp.getInstance().initAfterPrivacy();
        AppUtil.startActivity(activity, ThinkRideApp.getBootPageClass());
        // mDialog is set at this point, because this listener is only attached after the dialog is
        // built.
        PrivacyActivity.getDialog(activity).dismiss();
        activity.finish();
    }
}
