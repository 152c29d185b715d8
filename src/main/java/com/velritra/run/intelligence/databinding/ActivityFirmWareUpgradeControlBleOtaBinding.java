/*
 * Exposes the views of activity_firm_ware_upgrade_control_ble_ota and one @Bindable
 * FirmWareUpgradeControlBleOtaViewModel, and provides static factories that inflate the layout or
 * bind to a view already inflated from it. The views arrive through the constructor and stay fixed
 * in public final fields. setViewModel is abstract, so a subclass decides how a new view model
 * reaches the views, and getViewModel returns whatever the subclass stored.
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
import com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeControlBleOtaViewModel;

/**
 * Callers obtain instances only through inflate or bind, which pick the concrete subclass for this
 * layout.
 */
public abstract class ActivityFirmWareUpgradeControlBleOtaBinding extends ViewDataBinding {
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
     * Declared as a ProgressBar despite its prefix, so callers use progress methods on it, not
     * text methods.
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
     * Protected so the subclass setter can store it; null until setViewModel is called.
     */
    @Bindable
    protected FirmWareUpgradeControlBleOtaViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass may register; the eleven
     * views are stored in parameter order.
     */
    protected ActivityFirmWareUpgradeControlBleOtaBinding(Object bindingComponent, View view, int localFieldCount, @NonNull ImageView ivBack, @NonNull
            ImageView ivBatteryBg, @NonNull
            ImageView ivBgTop, @NonNull
            ImageView ivUp, @NonNull
            RelativeLayout rlPb, @NonNull
            TextView tvBackHome, @NonNull
            ProgressBar tvBatterySurplus, @NonNull
            TextView tvContent, @NonNull
            TextView tvTitle, @NonNull
            TextView tvTitleFaildContent, @NonNull
            TextView tvTitleTip) {
        super(bindingComponent, view, localFieldCount);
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

    /**
     * Uses the default DataBindingComponent; root may be null, and attachToRoot decides whether
     * the new tree is added to root.
     */
    @NonNull
    public static ActivityFirmWareUpgradeControlBleOtaBinding inflate(@NonNull
                                                                              LayoutInflater inflater, @Nullable
                                                                              ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFirmWareUpgradeControlBleOtaBinding inflate(@NonNull
                                                                              LayoutInflater inflater, @Nullable
                                                                              ViewGroup root, boolean attachToRoot, @Nullable
                                                                              Object component) {
        // Inflates R.layout.activity_firm_ware_upgrade_control_ble_ota with the given component
        // and returns its binding.
        return ViewDataBinding.<ActivityFirmWareUpgradeControlBleOtaBinding>inflateInternal(inflater, R.layout.activity_firm_ware_upgrade_control_ble_ota, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFirmWareUpgradeControlBleOtaBinding inflate(@NonNull
                                                                              LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFirmWareUpgradeControlBleOtaBinding inflate(@NonNull
                                                                              LayoutInflater inflater, @Nullable
                                                                              Object component) {
        // With a null root, the returned root view has no parent until the caller adds it to one.
        return ViewDataBinding.<ActivityFirmWareUpgradeControlBleOtaBinding>inflateInternal(inflater, R.layout.activity_firm_ware_upgrade_control_ble_ota, null, false, component);
    }

    /**
     * For a view already inflated from this layout, without inflating it again.
     */
    public static ActivityFirmWareUpgradeControlBleOtaBinding bind(@NonNull
                                                                           View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFirmWareUpgradeControlBleOtaBinding bind(@NonNull
                                                                           View view, @Nullable
                                                                           Object component) {
        // The cast holds only if view came from activity_firm_ware_upgrade_control_ble_ota.
        return (ActivityFirmWareUpgradeControlBleOtaBinding)bind(component, view, R.layout.activity_firm_ware_upgrade_control_ble_ota);
    }

    /**
     * Accepts null; what the views show then depends on the subclass.
     */
    public abstract void setViewModel(@Nullable
                                              FirmWareUpgradeControlBleOtaViewModel viewModel);

    @Nullable
    public FirmWareUpgradeControlBleOtaViewModel getViewModel() {
        return mViewModel;
    }
}
