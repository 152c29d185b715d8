/*
 * Stand-in for the Popup library (com.huangxiaoliang.popup), which no registry serves.
 */
package com.huangxiaoliang.popup;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;

@SuppressWarnings("unchecked")
public abstract class BaseConfig<C extends BaseConfig<C, D>, D extends PopupInterface> {

    final Context context;
    int themeStyle;
    int layoutRes;
    float[] radii = new float[8];
    int animStyle;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    float dimAmount = 0.5f;
    boolean cancelable = true;
    boolean cancelableOutside = true;
    long autoDismissTime;
    int gravity = Gravity.CENTER;
    final SparseArray<PopupInterface.Click<com.huangxiaoliang.popup.view.PopupViewHolder>> clicks =
            new SparseArray<>();
    PopupInterface.ViewListener viewListener;
    PopupInterface.DismissListener dismissListener;

    BaseConfig(Context context) {
        this.context = context;
    }

    public C themeStyle(int themeStyle) {
        this.themeStyle = themeStyle;
        return (C) this;
    }

    public C view(int layoutRes) {
        this.layoutRes = layoutRes;
        return (C) this;
    }

    public C radius(int radius) {
        for (int i = 0; i < 8; i++) {
            radii[i] = radius;
        }
        return (C) this;
    }

    public C radiusSideTop(int radius) {
        for (int i = 0; i < 4; i++) {
            radii[i] = radius;
        }
        return (C) this;
    }

    public C radiusSideBottom(int radius) {
        for (int i = 4; i < 8; i++) {
            radii[i] = radius;
        }
        return (C) this;
    }

    public C animStyle(int animStyle) {
        this.animStyle = animStyle;
        return (C) this;
    }

    public C width(int width) {
        this.width = width;
        return (C) this;
    }

    public C height(int height) {
        this.height = height;
        return (C) this;
    }

    public C dimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return (C) this;
    }

    public C cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return (C) this;
    }

    public C cancelableOutside(boolean cancelableOutside) {
        this.cancelableOutside = cancelableOutside;
        return (C) this;
    }

    public C autoDismissTime(long autoDismissTime) {
        this.autoDismissTime = autoDismissTime;
        return (C) this;
    }

    public C gravity(int gravity) {
        this.gravity = gravity;
        return (C) this;
    }

    public C clickListener(int id, PopupInterface.Click<com.huangxiaoliang.popup.view.PopupViewHolder> listener) {
        clicks.put(id, listener);
        return (C) this;
    }

    public C bindViewListener(PopupInterface.ViewListener listener) {
        this.viewListener = listener;
        return (C) this;
    }

    public C dismissListener(PopupInterface.DismissListener listener) {
        this.dismissListener = listener;
        return (C) this;
    }

    public Popup<D> create() {
        return new Popup<>(createDelegate());
    }

    abstract D createDelegate();
}
