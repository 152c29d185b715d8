/*
 * Declares typed handles for the views of the activity_qgj_ride_setting layout and a slot for its
 * QgjRideSettingViewModel. It also has static factories that inflate or bind that layout and
 * return this binding type. The constructor only stores the views a subclass pulls out of the
 * layout and passes the observable slot count up to ViewDataBinding. This class never reads
 * mViewModel for display, so model data reaches the views only through a subclass's setViewModel
 * and its refresh logic.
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

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel;

/**
 * Abstract, so inflate and bind return an instance of the concrete subclass the library creates
 * for this layout id.
 */
public abstract class ActivityQgjRideSettingBinding extends ViewDataBinding {

    @Bindable
    protected QgjRideSettingViewModel mViewModel;

    /**
     * Each handle is public and final and is assigned once in the constructor, so it cannot be
     * re-pointed after construction. These fifteen are the ConstraintLayout containers of the
     * screen.
     */
    public final ConstraintLayout clAntiSlipSlope;
    public final ConstraintLayout clBle;
    public final ConstraintLayout clHillDescentControl;
    public final ConstraintLayout clHillParking;
    public final ConstraintLayout clLowBatteryCycling;
    public final ConstraintLayout clMethod;
    public final ConstraintLayout clNitroFunc;
    public final ConstraintLayout clPermanentCloudPower;
    public final ConstraintLayout clPowerDefaultGear;
    public final ConstraintLayout clRefresh;
    public final ConstraintLayout clSetSpeed;
    public final ConstraintLayout clSoftHardStart;
    public final ConstraintLayout clStartReductionFlow;
    public final ConstraintLayout clTcs;
    public final ConstraintLayout clTitle;
    /**
     * ImageView handles. None of them is read or changed inside this class.
     */
    public final ImageView ivAntiSlipSlope;
    public final ImageView ivAntiSlipSlopeSwitch;
    public final ImageView ivBack;
    public final ImageView ivHillDescentControl;
    public final ImageView ivHillParking;
    public final ImageView ivHillParkingSwitch;
    public final ImageView ivLowBatteryCycling;
    public final ImageView ivLowBatteryCyclingSwitch;
    public final ImageView ivNitroFunc;
    public final ImageView ivNitroFuncSwitch;
    public final ImageView ivPermanentCloudPower;
    public final ImageView ivPermanentCloudPowerSwitch;
    public final ImageView ivPowerDefaultGear;
    public final ImageView ivRefresh;
    public final ImageView ivRefresh2;
    public final ImageView ivSetSpeed;
    public final ImageView ivSetSpeedSwitch;
    public final ImageView ivSoftHardStart;
    public final ImageView ivStartReductionFlow;
    public final ImageView ivStartReductionFlowSwitch;
    public final ImageView ivTcs;
    public final ImageView ivTcsSwitch;
    /**
     * Two LottieAnimationView handles, stored like the rest.
     */
    public final LottieAnimationView laRef;
    public final LottieAnimationView laRef2;
    /**
     * TextView handles, kept in the same alphabetical order the constructor takes them in.
     */
    public final TextView tv1;
    public final TextView tvAntiSlipSlope;
    public final TextView tvAntiSlipSlopeCare;
    public final TextView tvAntiSlipSlopeTip;
    public final TextView tvHillDescentControl;
    public final TextView tvHillDescentControlTime;
    public final TextView tvHillDescentControlTip;
    public final TextView tvHillParking;
    public final TextView tvHillParkingCare;
    public final TextView tvHillParkingTip;
    public final TextView tvLowBatteryCycling;
    public final TextView tvLowBatteryCyclingTip;
    public final TextView tvM1;
    public final TextView tvM10;
    public final TextView tvM11;
    public final TextView tvM2;
    public final TextView tvM3;
    public final TextView tvM4;
    public final TextView tvM5;
    public final TextView tvM6;
    public final TextView tvM7;
    public final TextView tvM8;
    public final TextView tvM9;
    public final TextView tvNitroFunc;
    public final TextView tvNitroFuncTip;
    public final TextView tvPermanentCloudPower;
    public final TextView tvPermanentCloudPowerTip;
    public final TextView tvPowerDefaultGear;
    public final TextView tvPowerDefaultGearTime;
    public final TextView tvPowerDefaultGearTip;
    public final TextView tvReadFail;
    public final TextView tvRefresh;
    public final TextView tvRefresh2;
    public final TextView tvSetSpeed;
    public final TextView tvSetSpeedTip;
    public final TextView tvSoftHardStart;
    public final TextView tvSoftHardStartTime;
    public final TextView tvSoftHardStartTip;
    public final TextView tvStartReductionFlow;
    public final TextView tvStartReductionFlowTip;
    public final TextView tvTcs;
    public final TextView tvTcsTip;

    /**
     * Argument order must match the subclass's call exactly. Many neighbours share a type, so
     * swapping two of them still compiles but wires the wrong views to the wrong handles.
     */
    protected ActivityQgjRideSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAntiSlipSlope, ConstraintLayout clBle, ConstraintLayout clHillDescentControl, ConstraintLayout clHillParking, ConstraintLayout clLowBatteryCycling, ConstraintLayout clMethod, ConstraintLayout clNitroFunc, ConstraintLayout clPermanentCloudPower, ConstraintLayout clPowerDefaultGear, ConstraintLayout clRefresh, ConstraintLayout clSetSpeed, ConstraintLayout clSoftHardStart, ConstraintLayout clStartReductionFlow, ConstraintLayout clTcs, ConstraintLayout clTitle, ImageView ivAntiSlipSlope, ImageView ivAntiSlipSlopeSwitch, ImageView ivBack, ImageView ivHillDescentControl, ImageView ivHillParking, ImageView ivHillParkingSwitch, ImageView ivLowBatteryCycling, ImageView ivLowBatteryCyclingSwitch, ImageView ivNitroFunc, ImageView ivNitroFuncSwitch, ImageView ivPermanentCloudPower, ImageView ivPermanentCloudPowerSwitch, ImageView ivPowerDefaultGear, ImageView ivRefresh, ImageView ivRefresh2, ImageView ivSetSpeed, ImageView ivSetSpeedSwitch, ImageView ivSoftHardStart, ImageView ivStartReductionFlow, ImageView ivStartReductionFlowSwitch, ImageView ivTcs, ImageView ivTcsSwitch, LottieAnimationView laRef, LottieAnimationView laRef2, TextView tv1, TextView tvAntiSlipSlope, TextView tvAntiSlipSlopeCare, TextView tvAntiSlipSlopeTip, TextView tvHillDescentControl, TextView tvHillDescentControlTime, TextView tvHillDescentControlTip, TextView tvHillParking, TextView tvHillParkingCare, TextView tvHillParkingTip, TextView tvLowBatteryCycling, TextView tvLowBatteryCyclingTip, TextView tvM1, TextView tvM10, TextView tvM11, TextView tvM2, TextView tvM3, TextView tvM4, TextView tvM5, TextView tvM6, TextView tvM7, TextView tvM8, TextView tvM9, TextView tvNitroFunc, TextView tvNitroFuncTip, TextView tvPermanentCloudPower, TextView tvPermanentCloudPowerTip, TextView tvPowerDefaultGear, TextView tvPowerDefaultGearTime, TextView tvPowerDefaultGearTip, TextView tvReadFail, TextView tvRefresh, TextView tvRefresh2, TextView tvSetSpeed, TextView tvSetSpeedTip, TextView tvSoftHardStart, TextView tvSoftHardStartTime, TextView tvSoftHardStartTip, TextView tvStartReductionFlow, TextView tvStartReductionFlowTip, TextView tvTcs, TextView tvTcsTip) {
        // Java requires the super call first. _localFieldCount tells the base class how many
        // observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.clAntiSlipSlope = clAntiSlipSlope;
        this.clBle = clBle;
        this.clHillDescentControl = clHillDescentControl;
        this.clHillParking = clHillParking;
        this.clLowBatteryCycling = clLowBatteryCycling;
        this.clMethod = clMethod;
        this.clNitroFunc = clNitroFunc;
        this.clPermanentCloudPower = clPermanentCloudPower;
        this.clPowerDefaultGear = clPowerDefaultGear;
        this.clRefresh = clRefresh;
        this.clSetSpeed = clSetSpeed;
        this.clSoftHardStart = clSoftHardStart;
        this.clStartReductionFlow = clStartReductionFlow;
        this.clTcs = clTcs;
        this.clTitle = clTitle;
        this.ivAntiSlipSlope = ivAntiSlipSlope;
        this.ivAntiSlipSlopeSwitch = ivAntiSlipSlopeSwitch;
        this.ivBack = ivBack;
        this.ivHillDescentControl = ivHillDescentControl;
        this.ivHillParking = ivHillParking;
        this.ivHillParkingSwitch = ivHillParkingSwitch;
        this.ivLowBatteryCycling = ivLowBatteryCycling;
        this.ivLowBatteryCyclingSwitch = ivLowBatteryCyclingSwitch;
        this.ivNitroFunc = ivNitroFunc;
        this.ivNitroFuncSwitch = ivNitroFuncSwitch;
        this.ivPermanentCloudPower = ivPermanentCloudPower;
        this.ivPermanentCloudPowerSwitch = ivPermanentCloudPowerSwitch;
        this.ivPowerDefaultGear = ivPowerDefaultGear;
        this.ivRefresh = ivRefresh;
        this.ivRefresh2 = ivRefresh2;
        this.ivSetSpeed = ivSetSpeed;
        this.ivSetSpeedSwitch = ivSetSpeedSwitch;
        this.ivSoftHardStart = ivSoftHardStart;
        this.ivStartReductionFlow = ivStartReductionFlow;
        this.ivStartReductionFlowSwitch = ivStartReductionFlowSwitch;
        this.ivTcs = ivTcs;
        this.ivTcsSwitch = ivTcsSwitch;
        this.laRef = laRef;
        this.laRef2 = laRef2;
        this.tv1 = tv1;
        this.tvAntiSlipSlope = tvAntiSlipSlope;
        this.tvAntiSlipSlopeCare = tvAntiSlipSlopeCare;
        this.tvAntiSlipSlopeTip = tvAntiSlipSlopeTip;
        this.tvHillDescentControl = tvHillDescentControl;
        this.tvHillDescentControlTime = tvHillDescentControlTime;
        this.tvHillDescentControlTip = tvHillDescentControlTip;
        this.tvHillParking = tvHillParking;
        this.tvHillParkingCare = tvHillParkingCare;
        this.tvHillParkingTip = tvHillParkingTip;
        this.tvLowBatteryCycling = tvLowBatteryCycling;
        this.tvLowBatteryCyclingTip = tvLowBatteryCyclingTip;
        this.tvM1 = tvM1;
        this.tvM10 = tvM10;
        this.tvM11 = tvM11;
        this.tvM2 = tvM2;
        this.tvM3 = tvM3;
        this.tvM4 = tvM4;
        this.tvM5 = tvM5;
        this.tvM6 = tvM6;
        this.tvM7 = tvM7;
        this.tvM8 = tvM8;
        this.tvM9 = tvM9;
        this.tvNitroFunc = tvNitroFunc;
        this.tvNitroFuncTip = tvNitroFuncTip;
        this.tvPermanentCloudPower = tvPermanentCloudPower;
        this.tvPermanentCloudPowerTip = tvPermanentCloudPowerTip;
        this.tvPowerDefaultGear = tvPowerDefaultGear;
        this.tvPowerDefaultGearTime = tvPowerDefaultGearTime;
        this.tvPowerDefaultGearTip = tvPowerDefaultGearTip;
        this.tvReadFail = tvReadFail;
        this.tvRefresh = tvRefresh;
        this.tvRefresh2 = tvRefresh2;
        this.tvSetSpeed = tvSetSpeed;
        this.tvSetSpeedTip = tvSetSpeedTip;
        this.tvSoftHardStart = tvSoftHardStart;
        this.tvSoftHardStartTime = tvSoftHardStartTime;
        this.tvSoftHardStartTip = tvSoftHardStartTip;
        this.tvStartReductionFlow = tvStartReductionFlow;
        this.tvStartReductionFlowTip = tvStartReductionFlowTip;
        this.tvTcs = tvTcs;
        this.tvTcsTip = tvTcsTip;
    }

    /**
     * Delegates to the component-taking overload with the library's default component.
     */
    @NonNull
    public static ActivityQgjRideSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit component. The layout id ties the returned
     * binding to activity_qgj_ride_setting.
     */
    @Deprecated
    @NonNull
    public static ActivityQgjRideSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityQgjRideSettingBinding>inflateInternal(inflater, R.layout.activity_qgj_ride_setting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is not attached anywhere. Delegates with the default
     * component.
     */
    @NonNull
    public static ActivityQgjRideSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityQgjRideSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, matching the parentless overload above.
        return ViewDataBinding.<ActivityQgjRideSettingBinding>inflateInternal(inflater, R.layout.activity_qgj_ride_setting, null, false, component);
    }

    /**
     * Wraps a view that already exists instead of inflating a new one.
     */
    @NonNull
    public static ActivityQgjRideSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityQgjRideSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_qgj_ride_setting.
        return (ActivityQgjRideSettingBinding)bind(component, view, R.layout.activity_qgj_ride_setting);
    }

    /**
     * Returns whatever was last stored, or null before any model is set.
     */
    @Nullable
    public QgjRideSettingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Each subclass must store the model and arrange the view refresh itself.
     */
    public abstract void setViewModel(@Nullable QgjRideSettingViewModel viewModel);
}
