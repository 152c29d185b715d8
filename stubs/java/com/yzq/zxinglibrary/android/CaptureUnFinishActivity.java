/*
 * Stand-in for the yzq zxing library (com.yzq.zxinglibrary), which no registry serves. Like
 * CaptureActivity, but a decoded code does not close the screen.
 */
package com.yzq.zxinglibrary.android;

import com.google.zxing.Result;

public class CaptureUnFinishActivity extends CaptureActivity {

    @Override
    public void handleDecode(Result rawResult) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
    }
}
