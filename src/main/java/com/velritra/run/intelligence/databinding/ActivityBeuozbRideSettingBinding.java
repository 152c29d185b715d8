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
import com.velritra.run.intelligence.model.mine_beuozb_setting.beuozb_ride_setting.BeuozbRideSettingViewModel;

/**
 * Data-binding base for activity_beuozb_ride_setting. Each view field is final and filled once by
 * the generated subclass's constructor.
 */
public abstract class ActivityBeuozbRideSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAntiSlipSlope;

  @NonNull
  public final ConstraintLayout clBle;

  @NonNull
  public final ConstraintLayout clHillDescentControl;

  @NonNull
  public final ConstraintLayout clHillParking;

  @NonNull
  public final ConstraintLayout clLowBatteryCycling;

  @NonNull
  public final ConstraintLayout clMethod;

  @NonNull
  public final ConstraintLayout clNitroFunc;

  @NonNull
  public final ConstraintLayout clPermanentCloudPower;

  @NonNull
  public final ConstraintLayout clPowerDefaultGear;

  @NonNull
  public final ConstraintLayout clRefresh;

  @NonNull
  public final ConstraintLayout clSetSpeed;

  @NonNull
  public final ConstraintLayout clSoftHardStart;

  @NonNull
  public final ConstraintLayout clStartReductionFlow;

  @NonNull
  public final ConstraintLayout clTcs;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivAntiSlipSlope;

  @NonNull
  public final ImageView ivAntiSlipSlopeSwitch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHillDescentControl;

  @NonNull
  public final ImageView ivHillParking;

  @NonNull
  public final ImageView ivHillParkingSwitch;

  @NonNull
  public final ImageView ivLowBatteryCycling;

  @NonNull
  public final ImageView ivLowBatteryCyclingSwitch;

  @NonNull
  public final ImageView ivNitroFunc;

  @NonNull
  public final ImageView ivNitroFuncSwitch;

  @NonNull
  public final ImageView ivPermanentCloudPower;

  @NonNull
  public final ImageView ivPermanentCloudPowerSwitch;

  @NonNull
  public final ImageView ivPowerDefaultGear;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRefresh2;

  @NonNull
  public final ImageView ivSetSpeed;

  @NonNull
  public final ImageView ivSetSpeedSwitch;

  @NonNull
  public final ImageView ivSoftHardStart;

  @NonNull
  public final ImageView ivStartReductionFlow;

  @NonNull
  public final ImageView ivStartReductionFlowSwitch;

  @NonNull
  public final ImageView ivTcs;

  @NonNull
  public final ImageView ivTcsSwitch;

  @NonNull
  public final LottieAnimationView laRef;

  @NonNull
  public final LottieAnimationView laRef2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAntiSlipSlope;

  @NonNull
  public final TextView tvAntiSlipSlopeCare;

  @NonNull
  public final TextView tvAntiSlipSlopeTip;

  @NonNull
  public final TextView tvHillDescentControl;

  @NonNull
  public final TextView tvHillDescentControlTime;

  @NonNull
  public final TextView tvHillDescentControlTip;

  @NonNull
  public final TextView tvHillParking;

  @NonNull
  public final TextView tvHillParkingCare;

  @NonNull
  public final TextView tvHillParkingTip;

  @NonNull
  public final TextView tvLowBatteryCycling;

  @NonNull
  public final TextView tvLowBatteryCyclingTip;

  @NonNull
  public final TextView tvM1;

  @NonNull
  public final TextView tvM10;

  @NonNull
  public final TextView tvM11;

  @NonNull
  public final TextView tvM2;

  @NonNull
  public final TextView tvM3;

  @NonNull
  public final TextView tvM4;

  @NonNull
  public final TextView tvM5;

  @NonNull
  public final TextView tvM6;

  @NonNull
  public final TextView tvM7;

  @NonNull
  public final TextView tvM8;

  @NonNull
  public final TextView tvM9;

  @NonNull
  public final TextView tvNitroFunc;

  @NonNull
  public final TextView tvNitroFuncTip;

  @NonNull
  public final TextView tvPermanentCloudPower;

  @NonNull
  public final TextView tvPermanentCloudPowerTip;

  @NonNull
  public final TextView tvPowerDefaultGear;

  @NonNull
  public final TextView tvPowerDefaultGearTime;

  @NonNull
  public final TextView tvPowerDefaultGearTip;

  @NonNull
  public final TextView tvReadFail;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRefresh2;

  @NonNull
  public final TextView tvSetSpeed;

  @NonNull
  public final TextView tvSetSpeedTip;

  @NonNull
  public final TextView tvSoftHardStart;

  @NonNull
  public final TextView tvSoftHardStartTime;

  @NonNull
  public final TextView tvSoftHardStartTip;

  @NonNull
  public final TextView tvStartReductionFlow;

  @NonNull
  public final TextView tvStartReductionFlowTip;

  @NonNull
  public final TextView tvTcs;

  @NonNull
  public final TextView tvTcsTip;

  @Bindable
  protected BeuozbRideSettingViewModel mViewModel;

  protected ActivityBeuozbRideSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAntiSlipSlope, ConstraintLayout clBle,
      ConstraintLayout clHillDescentControl, ConstraintLayout clHillParking,
      ConstraintLayout clLowBatteryCycling, ConstraintLayout clMethod, ConstraintLayout clNitroFunc,
      ConstraintLayout clPermanentCloudPower, ConstraintLayout clPowerDefaultGear,
      ConstraintLayout clRefresh, ConstraintLayout clSetSpeed, ConstraintLayout clSoftHardStart,
      ConstraintLayout clStartReductionFlow, ConstraintLayout clTcs, ConstraintLayout clTitle,
      ImageView ivAntiSlipSlope, ImageView ivAntiSlipSlopeSwitch, ImageView ivBack,
      ImageView ivHillDescentControl, ImageView ivHillParking, ImageView ivHillParkingSwitch,
      ImageView ivLowBatteryCycling, ImageView ivLowBatteryCyclingSwitch, ImageView ivNitroFunc,
      ImageView ivNitroFuncSwitch, ImageView ivPermanentCloudPower,
      ImageView ivPermanentCloudPowerSwitch, ImageView ivPowerDefaultGear, ImageView ivRefresh,
      ImageView ivRefresh2, ImageView ivSetSpeed, ImageView ivSetSpeedSwitch,
      ImageView ivSoftHardStart, ImageView ivStartReductionFlow,
      ImageView ivStartReductionFlowSwitch, ImageView ivTcs, ImageView ivTcsSwitch,
      LottieAnimationView laRef, LottieAnimationView laRef2, TextView tv1, TextView tvAntiSlipSlope,
      TextView tvAntiSlipSlopeCare, TextView tvAntiSlipSlopeTip, TextView tvHillDescentControl,
      TextView tvHillDescentControlTime, TextView tvHillDescentControlTip, TextView tvHillParking,
      TextView tvHillParkingCare, TextView tvHillParkingTip, TextView tvLowBatteryCycling,
      TextView tvLowBatteryCyclingTip, TextView tvM1, TextView tvM10, TextView tvM11, TextView tvM2,
      TextView tvM3, TextView tvM4, TextView tvM5, TextView tvM6, TextView tvM7, TextView tvM8,
      TextView tvM9, TextView tvNitroFunc, TextView tvNitroFuncTip, TextView tvPermanentCloudPower,
      TextView tvPermanentCloudPowerTip, TextView tvPowerDefaultGear,
      TextView tvPowerDefaultGearTime, TextView tvPowerDefaultGearTip, TextView tvReadFail,
      TextView tvRefresh, TextView tvRefresh2, TextView tvSetSpeed, TextView tvSetSpeedTip,
      TextView tvSoftHardStart, TextView tvSoftHardStartTime, TextView tvSoftHardStartTip,
      TextView tvStartReductionFlow, TextView tvStartReductionFlowTip, TextView tvTcs,
      TextView tvTcsTip) {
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

  public abstract void setViewModel(@Nullable BeuozbRideSettingViewModel viewModel);

  @Nullable
  public BeuozbRideSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBeuozbRideSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeuozbRideSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBeuozbRideSettingBinding>inflateInternal(inflater, R.layout.activity_beuozb_ride_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBeuozbRideSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeuozbRideSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBeuozbRideSettingBinding>inflateInternal(inflater, R.layout.activity_beuozb_ride_setting, null, false, component);
  }

  public static ActivityBeuozbRideSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeuozbRideSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBeuozbRideSettingBinding)bind(component, view, R.layout.activity_beuozb_ride_setting);
  }
}
