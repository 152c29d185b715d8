/*
 * Declares the public view fields and the view-model slot for the layout
 * activity_evbike_rfjdjt_setting_add_key_adding, along with static factories that inflate that
 * layout or bind an existing view of it. A subclass supplies setViewModel and the rebind logic.
 * Every factory ends in the library's inflateInternal or bind with this layout id, and the result
 * is typed as this class.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key.EVBikeRfjdjtSettingAddKeyAddingViewModel;

/**
 * @备注 添加key添加中
 */
public abstract class ActivityEvbikeRfjdjtSettingAddKeyAddingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgTop;
    @NonNull
    public final LottieAnimationView lavAdd;
    @NonNull
    public final TextView tvTitleC;
    @NonNull
    public final TextView tvTitleTip;
    /**
     * The subclass's setViewModel writes this field and getViewModel returns it; it stays null
     * until a view model is set.
     */
    @Bindable
    protected EVBikeRfjdjtSettingAddKeyAddingViewModel mViewModel;

    protected ActivityEvbikeRfjdjtSettingAddKeyAddingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivBgTop, LottieAnimationView lavAdd, TextView tvTitleC,
        TextView tvTitleTip) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.lavAdd = lavAdd;
        this.tvTitleC = tvTitleC;
        this.tvTitleTip = tvTitleTip;
    }

    @NonNull
    public static ActivityEvbikeRfjdjtSettingAddKeyAddingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEvbikeRfjdjtSettingAddKeyAddingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEvbikeRfjdjtSettingAddKeyAddingBinding>inflateInternal(inflater, R.layout.activity_evbike_rfjdjt_setting_add_key_adding, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEvbikeRfjdjtSettingAddKeyAddingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view is neither attached nor given layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEvbikeRfjdjtSettingAddKeyAddingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityEvbikeRfjdjtSettingAddKeyAddingBinding>inflateInternal(inflater, R.layout.activity_evbike_rfjdjt_setting_add_key_adding, null, false, component);
    }
    @NonNull
    public static ActivityEvbikeRfjdjtSettingAddKeyAddingBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEvbikeRfjdjtSettingAddKeyAddingBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityEvbikeRfjdjtSettingAddKeyAddingBinding)bind(component, view, R.layout.activity_evbike_rfjdjt_setting_add_key_adding);
    }
    /**
     * Implementations store the view model and request a rebind so views reflect it.
     */
    public abstract void setViewModel(@Nullable EVBikeRfjdjtSettingAddKeyAddingViewModel viewModel);
    @Nullable
    public EVBikeRfjdjtSettingAddKeyAddingViewModel getViewModel() {
        // Returns whatever was last set, including null.
        return mViewModel;
    }
}
