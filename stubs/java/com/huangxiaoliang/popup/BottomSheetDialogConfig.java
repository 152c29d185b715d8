/*
 * Stand-in for the Popup library (com.huangxiaoliang.popup), which no registry serves.
 */
package com.huangxiaoliang.popup;

import android.content.Context;

public class BottomSheetDialogConfig extends DialogConfig {

    public BottomSheetDialogConfig(Context context) {
        super(context);
    }

    @Override
    PopupInterface createDelegate() {
        return new BottomSheetDialogDelegate(this);
    }
}
