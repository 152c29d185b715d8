/*
 * Stand-in for the yzq zxing library (com.yzq.zxinglibrary), which no registry serves: the scan screen that stays
 * open after a code, for the subclass to decide.
 */
package com.yzq.zxinglibrary.android;

import com.google.zxing.Result;

public class CaptureUnFinishActivity extends CaptureActivity {

    /** Keeps the screen open and scans again. */
    @Override
    public void handleDecode(Result rawResult) {
        startDecode();
    }
}
