/*
 * Dialog callback that closes the signal on the activity's device when the result is 1 and
 * finishes the activity for any other result.
 */
package com.lorrilin.flexiblescreen.ui.screensetting;

import com.pelnorex.thinkride.dialog.DialogCallback;

class ActionImagePickActivity$1 implements DialogCallback<Integer> {
    public ActionImagePickActivity activity;

    @Override
    public void onResult(Integer result) {
        if (result == 1) {
            activity.closeSignalIfConnected();
        } else {
            activity.finish();
        }
    }
}
