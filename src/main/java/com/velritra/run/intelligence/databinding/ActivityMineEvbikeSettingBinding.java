/*
 * Declares the view fields, a bindable view-model slot and the inflate and bind factories for the
 * activity_mine_evbike_setting layout. A subclass receives the already located views through the
 * protected constructor and must implement setViewModel. The static methods either inflate that
 * layout or wrap an existing view, and return the binding for it.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.MineEVBikeSettingViewModel;

public abstract class ActivityMineEvbikeSettingBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvChangeControl;
    @NonNull
    public final TextView tvDeviceProbing;
    @NonNull
    public final TextView tvDeviceUntie;
    @NonNull
    public final TextView tvFunctionSetting;
    @NonNull
    public final TextView tvOwnerTransfer;
    @NonNull
    public final TextView tvUnlockMode;
    @NonNull
    public final View vL1;
    @NonNull
    public final View vL11;
    @NonNull
    public final View vL2;
    @NonNull
    public final View vL3;
    @NonNull
    public final View vL4;
    @NonNull
    public final View vL41;
    /**
     * Protected, so the implementing subclass's setter can store into it directly; getViewModel
     * returns whatever was stored last, possibly null.
     */
    @Bindable
    protected MineEVBikeSettingViewModel mViewModel;

    /**
     * Views arrive already resolved. _localFieldCount is the number of observable fields the
     * subclass tracks and is passed unchanged to ViewDataBinding.
     */
    protected ActivityMineEvbikeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clTitle, ImageView ivBack, TextView tvChangeControl, TextView tvDeviceProbing,
        TextView tvDeviceUntie, TextView tvFunctionSetting, TextView tvOwnerTransfer, TextView tvUnlockMode, View vL1,
        View vL11, View vL2, View vL3, View vL4, View vL41) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.tvChangeControl = tvChangeControl;
        this.tvDeviceProbing = tvDeviceProbing;
        this.tvDeviceUntie = tvDeviceUntie;
        this.tvFunctionSetting = tvFunctionSetting;
        this.tvOwnerTransfer = tvOwnerTransfer;
        this.tvUnlockMode = tvUnlockMode;
        this.vL1 = vL1;
        this.vL11 = vL11;
        this.vL2 = vL2;
        this.vL3 = vL3;
        this.vL4 = vL4;
        this.vL41 = vL41;
    }

    public abstract void setViewModel(@Nullable MineEVBikeSettingViewModel viewModel);

    @Nullable
    public MineEVBikeSettingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The non-deprecated overloads supply DataBindingUtil's default component and delegate to the
     * overloads that take it explicitly.
     */
    @NonNull
    public static ActivityMineEvbikeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMineEvbikeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout resource under root, attaching it only when
        // attachToRoot is true, and returns the binding for the new views.
        return ViewDataBinding.<ActivityMineEvbikeSettingBinding>inflateInternal(inflater, R.layout.activity_mine_evbike_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMineEvbikeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMineEvbikeSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so null and false are passed and the layout is not attached
        // anywhere.
        return ViewDataBinding.<ActivityMineEvbikeSettingBinding>inflateInternal(inflater, R.layout.activity_mine_evbike_setting, null, false, component);
    }
    public static ActivityMineEvbikeSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMineEvbikeSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for the view; the result is
        // then cast to this type.
        return (ActivityMineEvbikeSettingBinding)bind(component, view, R.layout.activity_mine_evbike_setting);
    }
}
