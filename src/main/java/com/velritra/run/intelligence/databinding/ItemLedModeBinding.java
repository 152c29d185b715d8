/*
 * Declares the binding for the item_led_mode layout. It exposes a RecyclerView, a title TextView
 * and a plain View, and holds two bindable variables: an LedModeData bean and an
 * LedEffectListViewModel. Static factories inflate the layout or wrap an existing view. Those
 * without a component argument pass DataBindingUtil's default component to deprecated overloads
 * that hand the layout id to ViewDataBinding, and setting each variable is left to a concrete
 * subclass.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.model.qgj.bean.LedModeData;
import com.velritra.run.intelligence.model.qgj.light.LedEffectListViewModel;

public abstract class ItemLedModeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSetting;
    @NonNull
    public final android.widget.TextView tvSettingTitle;
    @NonNull
    public final android.view.View vL3;

    /**
     * The row's data, null by default; getBean returns it as stored.
     */
    @Bindable
    protected LedModeData mBean;
    /**
     * Held apart from the bean, so each variable can be set on its own.
     */
    @Bindable
    protected LedEffectListViewModel mViewModel;

    protected ItemLedModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvSetting
        , android.widget.TextView tvSettingTitle
        , android.view.View vL3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSetting = rvSetting;
        this.tvSettingTitle = tvSettingTitle;
        this.vL3 = vL3;
    }

    public abstract void setBean(@Nullable LedModeData Bean);

    @Nullable
    public LedModeData getBean() {
        return mBean;
    }

    /**
     * Abstract like setBean; the two variables are set independently of each other.
     */
    public abstract void setViewModel(@Nullable LedEffectListViewModel viewModel);

    @Nullable
    public LedEffectListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemLedModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; attachToRoot decides whether the row joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLedModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLedModeBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.item_led_mode, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLedModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLedModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the view.
        return ViewDataBinding.<ItemLedModeBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.item_led_mode, null, false, component);
    }
    @NonNull
    public static ItemLedModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLedModeBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from item_led_mode, cast to this type.
        return (ItemLedModeBinding)bind(component, view, com.velritra.run.intelligence.R.layout.item_led_mode);
    }
}
