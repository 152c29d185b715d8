/*
 * Stand-in for the Popup library (com.huangxiaoliang.popup), which no registry serves.
 */
package com.huangxiaoliang.popup;

import android.content.Context;

public class DialogConfig extends BaseConfig<DialogConfig, DialogDelegate> {

    public DialogConfig(Context context) {
        super(context);
    }

    @Override
    DialogDelegate createDelegate() {
        return new DialogDelegate(this);
    }
}
