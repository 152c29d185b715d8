/*
 * Stand-in for the Popup library (com.huangxiaoliang.popup), which no registry serves.
 */
package com.huangxiaoliang.popup;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.huangxiaoliang.popup.view.PopupViewHolder;

final class ContentBinder {

    private ContentBinder() {
    }

    static View inflate(BaseConfig<?, ?> config, PopupInterface popup) {
        View content = LayoutInflater.from(config.context).inflate(config.layoutRes, null, false);
        if (content.getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadii(config.radii);
            content.setBackground(background);
        }
        PopupViewHolder holder = new PopupViewHolder(content);
        for (int i = 0; i < config.clicks.size(); i++) {
            PopupInterface.Click<PopupViewHolder> click = config.clicks.valueAt(i);
            View target = content.findViewById(config.clicks.keyAt(i));
            if (target != null) {
                target.setOnClickListener(v -> click.onClick(popup, v, holder));
            }
        }
        if (config.viewListener != null) {
            config.viewListener.bindView(holder);
        }
        return content;
    }

    static void scheduleDismiss(BaseConfig<?, ?> config, PopupInterface popup) {
        if (config.autoDismissTime > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }, config.autoDismissTime);
        }
    }
}
