/*
 * Stand-in for the Popup library (com.huangxiaoliang.popup), which no registry serves.
 */
package com.huangxiaoliang.popup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

public class DialogDelegate implements PopupInterface {

    private final BaseConfig<?, ?> config;
    private Dialog dialog;

    public DialogDelegate(BaseConfig<?, ?> config) {
        this.config = config;
    }

    @Override
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(config.context, config.themeStyle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(ContentBinder.inflate(config, this));
            if (config.dismissListener != null) {
                dialog.setOnDismissListener(d -> config.dismissListener.onDismiss());
            }
            dialog.setCancelable(config.cancelable);
            dialog.setCanceledOnTouchOutside(config.cancelableOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(config.width, config.height);
                window.setGravity(config.gravity);
                window.setDimAmount(config.dimAmount);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                if (config.animStyle != 0) {
                    window.setWindowAnimations(config.animStyle);
                }
            }
        }
        dialog.show();
        ContentBinder.scheduleDismiss(config, this);
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
