/*
 * Stand-in for the Popup library (com.huangxiaoliang.popup), which no registry serves.
 */
package com.huangxiaoliang.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

public class PopupWindowDelegate implements PopupInterface {

    private final PopupWindowConfig config;
    private PopupWindow window;

    public PopupWindowDelegate(PopupWindowConfig config) {
        this.config = config;
    }

    @Override
    public void show() {
        if (window == null) {
            window = new PopupWindow(ContentBinder.inflate(config, this), config.width, config.height, true);
            if (config.dismissListener != null) {
                window.setOnDismissListener(() -> config.dismissListener.onDismiss());
            }
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(config.cancelableOutside);
            if (config.animStyle != 0) {
                window.setAnimationStyle(config.animStyle);
            }
        }
        window.showAsDropDown(config.anchor, config.offsetX, config.offsetY, config.dropGravity);
        ContentBinder.scheduleDismiss(config, this);
    }

    @Override
    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return window != null && window.isShowing();
    }
}
