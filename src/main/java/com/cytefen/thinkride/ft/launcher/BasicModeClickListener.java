/*
 * Handles the refusal dialog's basic-mode button: it records that basic mode was chosen, opens the
 * home screen with default arguments, then finishes the privacy screen.
 */
package com.cytefen.thinkride.ft.launcher;

import android.view.View;

import com.cytefen.thinkride.manager.PreferencesManager;

import unnamed.ThinkRideApp;

public class BasicModeClickListener implements View.OnClickListener {
    public final PrivacyActivity activity;
    public BasicModeClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PreferencesManager.saveBasicFunctionalStatus(true);
        ThinkRideApp.toHome(activity, 0, "", null);
        activity.finish();
    }
}
