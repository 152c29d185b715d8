package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.EVBikeBeuozbSettingViewModel;
import com.velritra.run.intelligence.view.MyProgressBar;

/**
 * Data-binding base for fragment_evbike_beuozb_setting. Each view field is final and filled once by
 * the generated subclass's constructor.
 */
public abstract class FragmentEvbikeBeuozbSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddKey;

  @NonNull
  public final ConstraintLayout clBackUp;

  @NonNull
  public final ConstraintLayout clBle;

  @NonNull
  public final ConstraintLayout clCarmanager;

  @NonNull
  public final ConstraintLayout clChangeAlarm;

  @NonNull
  public final ConstraintLayout clChangeControl;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ConstraintLayout clControlCheckUpdate;

  @NonNull
  public final ConstraintLayout clControlLimit;

  @NonNull
  public final ConstraintLayout clEnergyRecovery;

  @NonNull
  public final ConstraintLayout clFunctionSet;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final ConstraintLayout clMoresetting;

  @NonNull
  public final ConstraintLayout clNetSetting;

  @NonNull
  public final ConstraintLayout clPowerOff;

  @NonNull
  public final ConstraintLayout clRideSetting;

  @NonNull
  public final ConstraintLayout clSensitiveSet;

  @NonNull
  public final ConstraintLayout clSoundSet;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final Guideline gl050;

  @NonNull
  public final ImageView ivAddKey;

  @NonNull
  public final ImageView ivAddKeyType;

  @NonNull
  public final ImageView ivAddKeyTypeBle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackUp;

  @NonNull
  public final ImageView ivBackUpSwitch;

  @NonNull
  public final ImageView ivCarmanager;

  @NonNull
  public final ImageView ivCcu;

  @NonNull
  public final ImageView ivChangeAlarm;

  @NonNull
  public final ImageView ivChangeControl;

  @NonNull
  public final ImageView ivControlLimit;

  @NonNull
  public final ImageView ivEnergyRecovery;

  @NonNull
  public final ImageView ivFunctionSet;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivHistoryL;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationTip;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPowerOff;

  @NonNull
  public final ImageView ivRemoteControl;

  @NonNull
  public final ImageView ivRemoteControlSwitch;

  @NonNull
  public final ImageView ivResponse;

  @NonNull
  public final ImageView ivResponseSwitch;

  @NonNull
  public final ImageView ivRideSetting;

  @NonNull
  public final ImageView ivSensitiveSet;

  @NonNull
  public final ImageView ivSoundSet;

  @NonNull
  public final ImageView ivWidget;

  @NonNull
  public final MyProgressBar seekHid;

  @NonNull
  public final TextView tvAddKeyS;

  @NonNull
  public final TextView tvAddKeyTip;

  @NonNull
  public final TextView tvBackUp;

  @NonNull
  public final TextView tvBackUpTip;

  @NonNull
  public final TextView tvCarmanager;

  @NonNull
  public final TextView tvCarmanagerS;

  @NonNull
  public final TextView tvCarmanagerTip;

  @NonNull
  public final TextView tvCcu;

  @NonNull
  public final TextView tvChangeAlarmS;

  @NonNull
  public final TextView tvChangeAlarmTip;

  @NonNull
  public final TextView tvChangeControlAddTip;

  @NonNull
  public final TextView tvChangeControlS;

  @NonNull
  public final TextView tvChangeControlTip;

  @NonNull
  public final TextView tvControlLimitS;

  @NonNull
  public final TextView tvControlTitle;

  @NonNull
  public final TextView tvEnergyRecoveryStart;

  @NonNull
  public final TextView tvEnergyRecoveryTime;

  @NonNull
  public final TextView tvFourGtip;

  @NonNull
  public final TextView tvFunctionSetStart;

  @NonNull
  public final TextView tvFunctionSetTime;

  @NonNull
  public final TextView tvHidFar;

  @NonNull
  public final TextView tvHidNear;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHistoryTip;

  @NonNull
  public final TextView tvLocationTip;

  @NonNull
  public final TextView tvLocationTipT;

  @NonNull
  public final TextView tvLocationTipTip;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvLockTime;

  @NonNull
  public final TextView tvLockTip;

  @NonNull
  public final TextView tvMoresetting;

  @NonNull
  public final TextView tvPowerOff;

  @NonNull
  public final TextView tvPowerOffTime;

  @NonNull
  public final TextView tvPowerOffTip;

  @NonNull
  public final TextView tvQgjHidOpen;

  @NonNull
  public final TextView tvRemoteControl;

  @NonNull
  public final TextView tvRemoteControlTip;

  @NonNull
  public final TextView tvResponse;

  @NonNull
  public final TextView tvResponseTip;

  @NonNull
  public final TextView tvRideSetting;

  @NonNull
  public final TextView tvRideSettingTime;

  @NonNull
  public final TextView tvSensitiveSet;

  @NonNull
  public final TextView tvSensitiveSetTime;

  @NonNull
  public final TextView tvSensitiveSetTip;

  @NonNull
  public final TextView tvSoundSet;

  @NonNull
  public final TextView tvSoundSetTime;

  @NonNull
  public final TextView tvSoundSetTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final TextView tvWidgetS;

  @Bindable
  protected EVBikeBeuozbSettingViewModel mViewModel;

  protected FragmentEvbikeBeuozbSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAddKey, ConstraintLayout clBackUp,
      ConstraintLayout clBle, ConstraintLayout clCarmanager, ConstraintLayout clChangeAlarm,
      ConstraintLayout clChangeControl, ConstraintLayout clControl,
      ConstraintLayout clControlCheckUpdate, ConstraintLayout clControlLimit,
      ConstraintLayout clEnergyRecovery, ConstraintLayout clFunctionSet, ConstraintLayout clLock,
      ConstraintLayout clMoresetting, ConstraintLayout clNetSetting, ConstraintLayout clPowerOff,
      ConstraintLayout clRideSetting, ConstraintLayout clSensitiveSet, ConstraintLayout clSoundSet,
      ConstraintLayout clTitle, Guideline gl050, ImageView ivAddKey, ImageView ivAddKeyType,
      ImageView ivAddKeyTypeBle, ImageView ivBack, ImageView ivBackUp, ImageView ivBackUpSwitch,
      ImageView ivCarmanager, ImageView ivCcu, ImageView ivChangeAlarm, ImageView ivChangeControl,
      ImageView ivControlLimit, ImageView ivEnergyRecovery, ImageView ivFunctionSet,
      ImageView ivHistory, ImageView ivHistoryL, ImageView ivLocation, ImageView ivLocationTip,
      ImageView ivLock, ImageView ivPowerOff, ImageView ivRemoteControl,
      ImageView ivRemoteControlSwitch, ImageView ivResponse, ImageView ivResponseSwitch,
      ImageView ivRideSetting, ImageView ivSensitiveSet, ImageView ivSoundSet, ImageView ivWidget,
      MyProgressBar seekHid, TextView tvAddKeyS, TextView tvAddKeyTip, TextView tvBackUp,
      TextView tvBackUpTip, TextView tvCarmanager, TextView tvCarmanagerS, TextView tvCarmanagerTip,
      TextView tvCcu, TextView tvChangeAlarmS, TextView tvChangeAlarmTip,
      TextView tvChangeControlAddTip, TextView tvChangeControlS, TextView tvChangeControlTip,
      TextView tvControlLimitS, TextView tvControlTitle, TextView tvEnergyRecoveryStart,
      TextView tvEnergyRecoveryTime, TextView tvFourGtip, TextView tvFunctionSetStart,
      TextView tvFunctionSetTime, TextView tvHidFar, TextView tvHidNear, TextView tvHistory,
      TextView tvHistoryTip, TextView tvLocationTip, TextView tvLocationTipT,
      TextView tvLocationTipTip, TextView tvLock, TextView tvLockTime, TextView tvLockTip,
      TextView tvMoresetting, TextView tvPowerOff, TextView tvPowerOffTime, TextView tvPowerOffTip,
      TextView tvQgjHidOpen, TextView tvRemoteControl, TextView tvRemoteControlTip,
      TextView tvResponse, TextView tvResponseTip, TextView tvRideSetting,
      TextView tvRideSettingTime, TextView tvSensitiveSet, TextView tvSensitiveSetTime,
      TextView tvSensitiveSetTip, TextView tvSoundSet, TextView tvSoundSetTime,
      TextView tvSoundSetTip, TextView tvTip, TextView tvUnbind, TextView tvWidgetS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddKey = clAddKey;
    this.clBackUp = clBackUp;
    this.clBle = clBle;
    this.clCarmanager = clCarmanager;
    this.clChangeAlarm = clChangeAlarm;
    this.clChangeControl = clChangeControl;
    this.clControl = clControl;
    this.clControlCheckUpdate = clControlCheckUpdate;
    this.clControlLimit = clControlLimit;
    this.clEnergyRecovery = clEnergyRecovery;
    this.clFunctionSet = clFunctionSet;
    this.clLock = clLock;
    this.clMoresetting = clMoresetting;
    this.clNetSetting = clNetSetting;
    this.clPowerOff = clPowerOff;
    this.clRideSetting = clRideSetting;
    this.clSensitiveSet = clSensitiveSet;
    this.clSoundSet = clSoundSet;
    this.clTitle = clTitle;
    this.gl050 = gl050;
    this.ivAddKey = ivAddKey;
    this.ivAddKeyType = ivAddKeyType;
    this.ivAddKeyTypeBle = ivAddKeyTypeBle;
    this.ivBack = ivBack;
    this.ivBackUp = ivBackUp;
    this.ivBackUpSwitch = ivBackUpSwitch;
    this.ivCarmanager = ivCarmanager;
    this.ivCcu = ivCcu;
    this.ivChangeAlarm = ivChangeAlarm;
    this.ivChangeControl = ivChangeControl;
    this.ivControlLimit = ivControlLimit;
    this.ivEnergyRecovery = ivEnergyRecovery;
    this.ivFunctionSet = ivFunctionSet;
    this.ivHistory = ivHistory;
    this.ivHistoryL = ivHistoryL;
    this.ivLocation = ivLocation;
    this.ivLocationTip = ivLocationTip;
    this.ivLock = ivLock;
    this.ivPowerOff = ivPowerOff;
    this.ivRemoteControl = ivRemoteControl;
    this.ivRemoteControlSwitch = ivRemoteControlSwitch;
    this.ivResponse = ivResponse;
    this.ivResponseSwitch = ivResponseSwitch;
    this.ivRideSetting = ivRideSetting;
    this.ivSensitiveSet = ivSensitiveSet;
    this.ivSoundSet = ivSoundSet;
    this.ivWidget = ivWidget;
    this.seekHid = seekHid;
    this.tvAddKeyS = tvAddKeyS;
    this.tvAddKeyTip = tvAddKeyTip;
    this.tvBackUp = tvBackUp;
    this.tvBackUpTip = tvBackUpTip;
    this.tvCarmanager = tvCarmanager;
    this.tvCarmanagerS = tvCarmanagerS;
    this.tvCarmanagerTip = tvCarmanagerTip;
    this.tvCcu = tvCcu;
    this.tvChangeAlarmS = tvChangeAlarmS;
    this.tvChangeAlarmTip = tvChangeAlarmTip;
    this.tvChangeControlAddTip = tvChangeControlAddTip;
    this.tvChangeControlS = tvChangeControlS;
    this.tvChangeControlTip = tvChangeControlTip;
    this.tvControlLimitS = tvControlLimitS;
    this.tvControlTitle = tvControlTitle;
    this.tvEnergyRecoveryStart = tvEnergyRecoveryStart;
    this.tvEnergyRecoveryTime = tvEnergyRecoveryTime;
    this.tvFourGtip = tvFourGtip;
    this.tvFunctionSetStart = tvFunctionSetStart;
    this.tvFunctionSetTime = tvFunctionSetTime;
    this.tvHidFar = tvHidFar;
    this.tvHidNear = tvHidNear;
    this.tvHistory = tvHistory;
    this.tvHistoryTip = tvHistoryTip;
    this.tvLocationTip = tvLocationTip;
    this.tvLocationTipT = tvLocationTipT;
    this.tvLocationTipTip = tvLocationTipTip;
    this.tvLock = tvLock;
    this.tvLockTime = tvLockTime;
    this.tvLockTip = tvLockTip;
    this.tvMoresetting = tvMoresetting;
    this.tvPowerOff = tvPowerOff;
    this.tvPowerOffTime = tvPowerOffTime;
    this.tvPowerOffTip = tvPowerOffTip;
    this.tvQgjHidOpen = tvQgjHidOpen;
    this.tvRemoteControl = tvRemoteControl;
    this.tvRemoteControlTip = tvRemoteControlTip;
    this.tvResponse = tvResponse;
    this.tvResponseTip = tvResponseTip;
    this.tvRideSetting = tvRideSetting;
    this.tvRideSettingTime = tvRideSettingTime;
    this.tvSensitiveSet = tvSensitiveSet;
    this.tvSensitiveSetTime = tvSensitiveSetTime;
    this.tvSensitiveSetTip = tvSensitiveSetTip;
    this.tvSoundSet = tvSoundSet;
    this.tvSoundSetTime = tvSoundSetTime;
    this.tvSoundSetTip = tvSoundSetTip;
    this.tvTip = tvTip;
    this.tvUnbind = tvUnbind;
    this.tvWidgetS = tvWidgetS;
  }

  public abstract void setViewModel(@Nullable EVBikeBeuozbSettingViewModel viewModel);

  @Nullable
  public EVBikeBeuozbSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEvbikeBeuozbSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvbikeBeuozbSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEvbikeBeuozbSettingBinding>inflateInternal(inflater, R.layout.fragment_evbike_beuozb_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEvbikeBeuozbSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvbikeBeuozbSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEvbikeBeuozbSettingBinding>inflateInternal(inflater, R.layout.fragment_evbike_beuozb_setting, null, false, component);
  }

  public static FragmentEvbikeBeuozbSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEvbikeBeuozbSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEvbikeBeuozbSettingBinding)bind(component, view, R.layout.fragment_evbike_beuozb_setting);
  }
}
