/*
 * Overrides the SDK frame fragment's dialog factory so OTA update prompts use
 * CustomOtaAttentionDialog, passing on the same title, version text and listener.
 */
package com.velritra.run.intelligence.sqsdk.otaDialog;

import android.app.Activity;

import com.cytefen.thinkride.ft.frame.SQFrameFragment;
import com.cytefen.thinkride.ft.ota.update.dialog.SQActionBtnClickedListener;
import com.cytefen.thinkride.ft.ota.update.dialog.SQOtaAttentionDialog;

public class CustomLorrilinFragment extends SQFrameFragment {
    @Override
    public SQOtaAttentionDialog showOtaAttentionDialog(Activity activity, String title, String versionInfo, SQActionBtnClickedListener listener) {
        return new CustomOtaAttentionDialog(activity,title,versionInfo,listener);
    }
}
