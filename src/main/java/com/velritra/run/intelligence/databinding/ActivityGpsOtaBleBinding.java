/*
 * Declares the typed binding for the GPS/BLE OTA upgrade layout: final fields for eleven views
 * plus a bindable view-model slot. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_gps_ota_ble.
 * setViewModel is abstract, so a subclass decides how a new view model reaches the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_beuozb_setting.ota_gps_ble.GpsOtaBleViewModel;

public abstract class ActivityGpsOtaBleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBatteryBg;

    @NonNull
    public final ImageView ivBgTop;

    @NonNull
    public final ImageView ivUp;

    @NonNull
    public final RelativeLayout rlPb;

    @NonNull
    public final TextView tvBackHome;

    /**
     * Despite its name this is a ProgressBar; a subclass sets its progress value.
     */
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
     * Protected so that a subclass setter can store into it; getViewModel returns it and gives
     * null until a model is set.
     */
    @Bindable
    protected GpsOtaBleViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots a subclass may register
     * through updateRegistration.
     */
    protected ActivityGpsOtaBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivBatteryBg, ImageView ivBgTop, ImageView ivUp,
        RelativeLayout rlPb, TextView tvBackHome, ProgressBar tvBatterySurplus, TextView tvContent,
        TextView tvTitle, TextView tvTitleFaildContent, TextView tvTitleTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBatteryBg = ivBatteryBg;
        this.ivBgTop = ivBgTop;
        this.ivUp = ivUp;
        this.rlPb = rlPb;
        this.tvBackHome = tvBackHome;
        this.tvBatterySurplus = tvBatterySurplus;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvTitleFaildContent = tvTitleFaildContent;
        this.tvTitleTip = tvTitleTip;
    }

    public abstract void setViewModel(@Nullable GpsOtaBleViewModel viewModel);

    @Nullable
    public GpsOtaBleViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityGpsOtaBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and delegate
        // to the deprecated variants that take a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGpsOtaBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding for it, which is narrowed by this cast.
        return ((ActivityGpsOtaBleBinding) (ViewDataBinding.<ActivityGpsOtaBleBinding>inflateInternal(inflater, R.layout.activity_gps_ota_ble, root, attachToRoot, component)));
    }

    @NonNull
    public static ActivityGpsOtaBleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGpsOtaBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has no parent and never attaches, so the caller must add getRoot() to a view tree
        // itself.
        return ((ActivityGpsOtaBleBinding) (ViewDataBinding.<ActivityGpsOtaBleBinding>inflateInternal(inflater, R.layout.activity_gps_ota_ble, null, false, component)));
    }

    public static ActivityGpsOtaBleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGpsOtaBleBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view that is already inflated, using ViewDataBinding's static
        // bind helper, and narrows the result.
        return (ActivityGpsOtaBleBinding)bind(component, view, R.layout.activity_gps_ota_ble);
    }
}
