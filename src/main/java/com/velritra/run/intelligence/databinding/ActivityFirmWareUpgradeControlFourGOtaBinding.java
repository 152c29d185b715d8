/*
 * Declares the typed handle for the activity_firm_ware_upgrade_control_four_g_ota layout: eleven
 * view references fixed at construction, the FirmWareUpgradeControlFourGOtaViewModel it shows, and
 * static inflate and bind entry points. A subclass supplies setViewModel and the update logic. The
 * inflate and bind methods only choose the layout id and the binding component, and leave the
 * creation of the instance to ViewDataBinding.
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
import com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeControlFourGOtaViewModel;

public abstract class ActivityFirmWareUpgradeControlFourGOtaBinding extends ViewDataBinding {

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
     * A ProgressBar; the subclass passes the view model's progress value to its setProgress.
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

    @Bindable
    protected FirmWareUpgradeControlFourGOtaViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's table of watched observables; each view argument is
     * kept in a final field for the binding's lifetime.
     */
    protected ActivityFirmWareUpgradeControlFourGOtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivBatteryBg, ImageView ivBgTop, ImageView ivUp,
        RelativeLayout rlPb, TextView tvBackHome, ProgressBar tvBatterySurplus,
        TextView tvContent, TextView tvTitle, TextView tvTitleFaildContent,
        TextView tvTitleTip) {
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

    @NonNull
    public static ActivityFirmWareUpgradeControlFourGOtaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFirmWareUpgradeControlFourGOtaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the caller adds the
        // returned root view itself.
        return ViewDataBinding.<ActivityFirmWareUpgradeControlFourGOtaBinding>inflateInternal(inflater, R.layout.activity_firm_ware_upgrade_control_four_g_ota, root, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static ActivityFirmWareUpgradeControlFourGOtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFirmWareUpgradeControlFourGOtaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object dataBindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself.
        return ViewDataBinding.<ActivityFirmWareUpgradeControlFourGOtaBinding>inflateInternal(inflater, R.layout.activity_firm_ware_upgrade_control_four_g_ota, null, false, dataBindingComponent);
    }

    public static ActivityFirmWareUpgradeControlFourGOtaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFirmWareUpgradeControlFourGOtaBinding bind(@NonNull View view,
        @Nullable Object dataBindingComponent) {
        // Wraps a view that was already inflated from this layout; the cast holds only for that
        // layout id.
        return (ActivityFirmWareUpgradeControlFourGOtaBinding)bind(dataBindingComponent, view, R.layout.activity_firm_ware_upgrade_control_four_g_ota);
    }

    @Nullable
    public FirmWareUpgradeControlFourGOtaViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations must store the model and request a rebind so the views reflect it.
     */
    public abstract void setViewModel(@Nullable FirmWareUpgradeControlFourGOtaViewModel viewModel);
}
