/*
 * Stand-in for the Popup library (com.huangxiaoliang.popup), which no registry serves.
 */
package com.huangxiaoliang.popup;

import android.view.View;

import com.huangxiaoliang.popup.view.PopupViewHolder;

public interface PopupInterface {

    void show();

    void dismiss();

    boolean isShowing();

    interface Click<H> {
        void onClick(PopupInterface popup, View view, H holder);
    }

    interface ViewListener {
        void bindView(PopupViewHolder holder);
    }

    interface BindViewListener extends ViewListener {
        void onBindViewHolder(PopupViewHolder holder);

        @Override
        default void bindView(PopupViewHolder holder) {
            onBindViewHolder(holder);
        }
    }

    interface DismissListener {
        void onDismiss();
    }
}
