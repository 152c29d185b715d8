/*
 * Stand-in for the Popup library (com.huangxiaoliang.popup), which no registry serves.
 */
package com.huangxiaoliang.popup;

import android.content.Context;

public class DialogActivityConfig extends BaseConfig<DialogActivityConfig, DialogActivityDelegate> {

    public DialogActivityConfig(Context context) {
        super(context);
    }

    @Override
    DialogActivityDelegate createDelegate() {
        return new DialogActivityDelegate(this);
    }
}
