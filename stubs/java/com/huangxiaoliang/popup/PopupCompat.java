/*
 * Stand-in for the Popup library (com.huangxiaoliang.popup), which no registry serves.
 */
package com.huangxiaoliang.popup;

import android.content.Context;

public class PopupCompat {

    private static final PopupCompat INSTANCE = new PopupCompat();

    public static PopupCompat get() {
        return INSTANCE;
    }

    public DialogConfig asDialog(Context context) {
        return new DialogConfig(context);
    }

    public BottomSheetDialogConfig asBottomSheetDialog(Context context) {
        return new BottomSheetDialogConfig(context);
    }

    public DialogActivityConfig asDialogActivity(Context context) {
        return new DialogActivityConfig(context);
    }

    public PopupWindowConfig asPopupWindow(Context context) {
        return new PopupWindowConfig(context);
    }
}
