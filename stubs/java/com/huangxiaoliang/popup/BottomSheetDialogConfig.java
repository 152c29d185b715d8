/*
 * Stand-in for the Popup library (com.huangxiaoliang.popup), which no registry serves.
 */
package com.huangxiaoliang.popup;

import android.content.Context;

public class BottomSheetDialogConfig extends BaseConfig<BottomSheetDialogConfig, BottomSheetDialogDelegate> {

    public BottomSheetDialogConfig(Context context) {
        super(context);
    }

    @Override
    BottomSheetDialogDelegate createDelegate() {
        return new BottomSheetDialogDelegate(this);
    }
}
