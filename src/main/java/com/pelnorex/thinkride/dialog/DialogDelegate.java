/*
 * Supplies a dialog's layout, content and dismiss handling; by default back-key cancel is on and
 * outside-touch cancel is off.
 */
package com.pelnorex.thinkride.dialog;

import android.app.Dialog;

public interface DialogDelegate {
    int getLayoutId();
    void fillData(Dialog dialog);
    default boolean isCancelable(){
        return true;
    }
    default boolean isCanceledOnTouchOutside(){
        return false;
    }
    void onDismiss(Dialog dialog);
}
