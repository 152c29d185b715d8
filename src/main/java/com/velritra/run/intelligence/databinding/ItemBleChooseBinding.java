/*
 * Declares the handles of an item_ble_choose row: the RelativeLayout item container, two icons, a
 * device-name label, and the nullable UserCarExternalBean behind them. Only the subclass's setBean
 * connects the bean to the views. The factories inflate or bind item_ble_choose, and the forms
 * without a component use DataBindingUtil's default one.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.bean.UserCarExternalBean;

/**
 * Views are assigned once in the constructor; the bean can be swapped at any time through setBean.
 */
public abstract class ItemBleChooseBinding extends ViewDataBinding {

    public final RelativeLayout clItem;

    public final ImageView ivBle;

    public final ImageView ivSelect;

    public final TextView tvDeviceName;

    /**
     * The subclass reads this on each rebind; it is null until setBean is called and after
     * setBean(null).
     */
    @Bindable
    protected UserCarExternalBean mBean;

    /**
     * The RelativeLayout passed as clItem is the row's root; the two ImageViews and the TextView
     * are its children.
     */
    protected ItemBleChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RelativeLayout clItem, ImageView ivBle, ImageView ivSelect, TextView tvDeviceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItem = clItem;
        this.ivBle = ivBle;
        this.ivSelect = ivSelect;
        this.tvDeviceName = tvDeviceName;
    }

    /**
     * Implementations record the bean and schedule a rebind instead of writing views directly.
     */
    public abstract void setBean(@Nullable UserCarExternalBean bean);

    @Nullable
    public UserCarExternalBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemBleChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBleChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the row is added to root as part of inflation.
        return ViewDataBinding.<ItemBleChooseBinding>inflateInternal(inflater, R.layout.item_ble_choose, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBleChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBleChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Gives a parentless row, so any layout params it needs must come from the container that
        // adds it.
        return ViewDataBinding.<ItemBleChooseBinding>inflateInternal(inflater, R.layout.item_ble_choose, null, false, component);
    }

    public static ItemBleChooseBinding bind(@NonNull View view) {
        // Useful when the row view already exists and only the binding object is needed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBleChooseBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime matches the view to item_ble_choose before this cast.
        return (ItemBleChooseBinding)bind(component, view, R.layout.item_ble_choose);
    }
}
