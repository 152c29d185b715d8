/*
 * Stand-in for the Popup library (com.huangxiaoliang.popup), which no registry serves.
 */
package com.huangxiaoliang.popup;

import android.content.Context;
import android.view.View;

public class PopupWindowConfig extends BaseConfig<PopupWindowConfig, PopupWindowDelegate> {

    View anchor;
    int offsetX;
    int offsetY;
    int dropGravity;

    public PopupWindowConfig(Context context) {
        super(context);
    }

    public PopupWindowConfig applyAsDropDown(View anchor, int offsetX, int offsetY, int gravity) {
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.dropGravity = gravity;
        return this;
    }

    @Override
    PopupWindowDelegate createDelegate() {
        return new PopupWindowDelegate(this);
    }
}
