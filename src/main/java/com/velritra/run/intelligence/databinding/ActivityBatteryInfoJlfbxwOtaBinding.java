/*
 * Declares typed view references and a bindable view model for the
 * activity_battery_info_jlfbxw_ota layout, plus static factories that inflate that layout or bind
 * an existing view to it. Every inflate overload ends in inflateInternal with the same layout
 * resource, and both bind overloads end in ViewDataBinding.bind with it. When the caller supplies
 * no component, DataBindingUtil's default component is used. setViewModel is left abstract, and
 * ActivityBatteryInfoJlfbxwOtaBindingImpl fills it in and passes the views to the constructor.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_battery_information.battery_ota.BatteryInfoJlfbxwOtaViewModel;

public abstract class ActivityBatteryInfoJlfbxwOtaBinding extends ViewDataBinding {
    /**
     * Each view is final and set once in the constructor. tvBatterySurplus holds a ProgressBar
     * despite its prefix, and it is the view whose progress the model drives.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBatteryBg;
    @NonNull
    public final ImageView ivUp;
    @NonNull
    public final RelativeLayout rlPb;
    @NonNull
    public final ProgressBar tvBatterySurplus;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleFaildContent;
    @NonNull
    public final TextView tvTitleTip;

    /**
     * Written by the subclass's setViewModel and returned as is by getViewModel; it is null until
     * a model is set.
     */
    @Bindable
    protected BatteryInfoJlfbxwOtaViewModel mViewModel;

    protected ActivityBatteryInfoJlfbxwOtaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivBatteryBg
        , ImageView ivUp
        , RelativeLayout rlPb
        , ProgressBar tvBatterySurplus
        , TextView tvContent
        , TextView tvTitle
        , TextView tvTitleFaildContent
        , TextView tvTitleTip
    ) {
        // _localFieldCount is the number of observable fields the subclass watches;
        // ActivityBatteryInfoJlfbxwOtaBindingImpl passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBatteryBg = ivBatteryBg;
        this.ivUp = ivUp;
        this.rlPb = rlPb;
        this.tvBatterySurplus = tvBatterySurplus;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvTitleFaildContent = tvTitleFaildContent;
        this.tvTitleTip = tvTitleTip;
    }

    public abstract void setViewModel(@Nullable BatteryInfoJlfbxwOtaViewModel viewModel);

    @Nullable
    public BatteryInfoJlfbxwOtaViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBatteryInfoJlfbxwOtaBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends up with a null parent and attachToRoot false, through the component overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBatteryInfoJlfbxwOtaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBatteryInfoJlfbxwOtaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The component may be null. The layout id is fixed here, so callers cannot pick a
        // different layout.
        return androidx.databinding.ViewDataBinding.<ActivityBatteryInfoJlfbxwOtaBinding>inflateInternal(inflater,
                R.layout.activity_battery_info_jlfbxw_ota, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBatteryInfoJlfbxwOtaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityBatteryInfoJlfbxwOtaBinding>inflateInternal(inflater,
                R.layout.activity_battery_info_jlfbxw_ota, null, false, component);
    }

    public static ActivityBatteryInfoJlfbxwOtaBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBatteryInfoJlfbxwOtaBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The generic bind result is cast to this type, so the view is expected to come from this
        // layout.
        return (ActivityBatteryInfoJlfbxwOtaBinding)bind(component, view, R.layout.activity_battery_info_jlfbxw_ota);
    }
}
