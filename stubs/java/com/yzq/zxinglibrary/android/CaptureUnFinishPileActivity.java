/*
 * Stand-in for the yzq zxing library (com.yzq.zxinglibrary), which no registry serves: the scan screen that stays
 * open after a code, for the subclass to decide.
 */
package com.yzq.zxinglibrary.android;

public class CaptureUnFinishPileActivity extends CaptureUnFinishActivity {
}
