/*
 * Declares the typed view holder for the activity_jlfbxw_more_setting layout: one public final
 * field per mapped view, plus a bindable EVBikeJlfbxwMoreSettingViewModel slot. A concrete
 * subclass supplies setViewModel and passes every view into the protected constructor, which only
 * stores them. The static inflate and bind methods create an instance or attach one to an existing
 * view tree. The shorter overloads fill in DataBindingUtil's default binding component, then
 * delegate to the deprecated ones that take the component explicitly.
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
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.more_setting.EVBikeJlfbxwMoreSettingViewModel;

public abstract class ActivityJlfbxwMoreSettingBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, and each is set once by the constructor, so
   * callers can use them directly after inflate or bind returns. The declared types follow the
   * prefixes: cl is ConstraintLayout, iv is ImageView, la is LottieAnimationView and tv is
   * TextView.
   */
  @NonNull
  public final ConstraintLayout clAntiSlipSlope;

  @NonNull
  public final ConstraintLayout clBackUp;

  @NonNull
  public final ConstraintLayout clBle;

  @NonNull
  public final ConstraintLayout clEnergyRecovery;

  @NonNull
  public final ConstraintLayout clHillDescentControl;

  @NonNull
  public final ConstraintLayout clHillParking;

  @NonNull
  public final ConstraintLayout clMethod;

  @NonNull
  public final ConstraintLayout clRefresh;

  @NonNull
  public final ConstraintLayout clSetSpeed;

  @NonNull
  public final ConstraintLayout clSoftHardStart;

  @NonNull
  public final ConstraintLayout clSpeedSwitching;

  @NonNull
  public final ConstraintLayout clTcs;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Only AntiSlipSlope, BackUp, HillParking, SetSpeed and Tcs have a matching ...Switch ImageView;
   * the other names have a single image field.
   */
  @NonNull
  public final ImageView ivAntiSlipSlope;

  @NonNull
  public final ImageView ivAntiSlipSlopeSwitch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackUp;

  @NonNull
  public final ImageView ivBackUpSwitch;

  @NonNull
  public final ImageView ivEnergyRecovery;

  @NonNull
  public final ImageView ivHillDescentControl;

  @NonNull
  public final ImageView ivHillParking;

  @NonNull
  public final ImageView ivHillParkingSwitch;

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
  public final ImageView ivSpeedSwitching;

  @NonNull
  public final ImageView ivTcs;

  @NonNull
  public final ImageView ivTcsSwitch;

  /**
   * Typed as LottieAnimationView from the Lottie library, so callers get its animation methods on
   * laRef and laRef2 without a cast.
   */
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
  public final TextView tvBackUp;

  @NonNull
  public final TextView tvBackUpTip;

  @NonNull
  public final TextView tvEnergyRecoveryStart;

  @NonNull
  public final TextView tvEnergyRecoveryTime;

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

  /**
   * The tvM fields are ordered by string sort, so tvM10 and tvM11 come before tvM2, and the
   * constructor parameters follow that same order.
   */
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
  public final TextView tvSpeedSwitching;

  @NonNull
  public final TextView tvSpeedSwitchingTime;

  @NonNull
  public final TextView tvSpeedSwitchingTip;

  @NonNull
  public final TextView tvTcs;

  @NonNull
  public final TextView tvTcsTip;

  @Bindable
  protected EVBikeJlfbxwMoreSettingViewModel mViewModel;

  /**
   * Many parameters share a type, so a subclass that passes two same-typed views in swapped order
   * still compiles but binds the wrong widget to a field. Arguments must follow this declaration
   * order exactly.
   */
  protected ActivityJlfbxwMoreSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAntiSlipSlope, ConstraintLayout clBackUp, ConstraintLayout clBle,
      ConstraintLayout clEnergyRecovery, ConstraintLayout clHillDescentControl,
      ConstraintLayout clHillParking, ConstraintLayout clMethod, ConstraintLayout clRefresh,
      ConstraintLayout clSetSpeed, ConstraintLayout clSoftHardStart,
      ConstraintLayout clSpeedSwitching, ConstraintLayout clTcs, ConstraintLayout clTitle,
      ImageView ivAntiSlipSlope, ImageView ivAntiSlipSlopeSwitch, ImageView ivBack,
      ImageView ivBackUp, ImageView ivBackUpSwitch, ImageView ivEnergyRecovery,
      ImageView ivHillDescentControl, ImageView ivHillParking, ImageView ivHillParkingSwitch,
      ImageView ivRefresh, ImageView ivRefresh2, ImageView ivSetSpeed, ImageView ivSetSpeedSwitch,
      ImageView ivSoftHardStart, ImageView ivSpeedSwitching, ImageView ivTcs, ImageView ivTcsSwitch,
      LottieAnimationView laRef, LottieAnimationView laRef2, TextView tv1, TextView tvAntiSlipSlope,
      TextView tvAntiSlipSlopeCare, TextView tvAntiSlipSlopeTip, TextView tvBackUp,
      TextView tvBackUpTip, TextView tvEnergyRecoveryStart, TextView tvEnergyRecoveryTime,
      TextView tvHillDescentControl, TextView tvHillDescentControlTime,
      TextView tvHillDescentControlTip, TextView tvHillParking, TextView tvHillParkingCare,
      TextView tvHillParkingTip, TextView tvM1, TextView tvM10, TextView tvM11, TextView tvM2,
      TextView tvM3, TextView tvM4, TextView tvM5, TextView tvM6, TextView tvM7, TextView tvM8,
      TextView tvM9, TextView tvReadFail, TextView tvRefresh, TextView tvRefresh2, TextView tvSetSpeed,
      TextView tvSetSpeedTip, TextView tvSoftHardStart, TextView tvSoftHardStartTime,
      TextView tvSoftHardStartTip, TextView tvSpeedSwitching, TextView tvSpeedSwitchingTime,
      TextView tvSpeedSwitchingTip, TextView tvTcs, TextView tvTcsTip) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks. The
    // views can only be stored after this call, because Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAntiSlipSlope = clAntiSlipSlope;
    this.clBackUp = clBackUp;
    this.clBle = clBle;
    this.clEnergyRecovery = clEnergyRecovery;
    this.clHillDescentControl = clHillDescentControl;
    this.clHillParking = clHillParking;
    this.clMethod = clMethod;
    this.clRefresh = clRefresh;
    this.clSetSpeed = clSetSpeed;
    this.clSoftHardStart = clSoftHardStart;
    this.clSpeedSwitching = clSpeedSwitching;
    this.clTcs = clTcs;
    this.clTitle = clTitle;
    this.ivAntiSlipSlope = ivAntiSlipSlope;
    this.ivAntiSlipSlopeSwitch = ivAntiSlipSlopeSwitch;
    this.ivBack = ivBack;
    this.ivBackUp = ivBackUp;
    this.ivBackUpSwitch = ivBackUpSwitch;
    this.ivEnergyRecovery = ivEnergyRecovery;
    this.ivHillDescentControl = ivHillDescentControl;
    this.ivHillParking = ivHillParking;
    this.ivHillParkingSwitch = ivHillParkingSwitch;
    this.ivRefresh = ivRefresh;
    this.ivRefresh2 = ivRefresh2;
    this.ivSetSpeed = ivSetSpeed;
    this.ivSetSpeedSwitch = ivSetSpeedSwitch;
    this.ivSoftHardStart = ivSoftHardStart;
    this.ivSpeedSwitching = ivSpeedSwitching;
    this.ivTcs = ivTcs;
    this.ivTcsSwitch = ivTcsSwitch;
    this.laRef = laRef;
    this.laRef2 = laRef2;
    this.tv1 = tv1;
    this.tvAntiSlipSlope = tvAntiSlipSlope;
    this.tvAntiSlipSlopeCare = tvAntiSlipSlopeCare;
    this.tvAntiSlipSlopeTip = tvAntiSlipSlopeTip;
    this.tvBackUp = tvBackUp;
    this.tvBackUpTip = tvBackUpTip;
    this.tvEnergyRecoveryStart = tvEnergyRecoveryStart;
    this.tvEnergyRecoveryTime = tvEnergyRecoveryTime;
    this.tvHillDescentControl = tvHillDescentControl;
    this.tvHillDescentControlTime = tvHillDescentControlTime;
    this.tvHillDescentControlTip = tvHillDescentControlTip;
    this.tvHillParking = tvHillParking;
    this.tvHillParkingCare = tvHillParkingCare;
    this.tvHillParkingTip = tvHillParkingTip;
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
    this.tvReadFail = tvReadFail;
    this.tvRefresh = tvRefresh;
    this.tvRefresh2 = tvRefresh2;
    this.tvSetSpeed = tvSetSpeed;
    this.tvSetSpeedTip = tvSetSpeedTip;
    this.tvSoftHardStart = tvSoftHardStart;
    this.tvSoftHardStartTime = tvSoftHardStartTime;
    this.tvSoftHardStartTip = tvSoftHardStartTip;
    this.tvSpeedSwitching = tvSpeedSwitching;
    this.tvSpeedSwitchingTime = tvSpeedSwitchingTime;
    this.tvSpeedSwitchingTip = tvSpeedSwitchingTip;
    this.tvTcs = tvTcs;
    this.tvTcsTip = tvTcsTip;
  }

  public abstract void setViewModel(@Nullable EVBikeJlfbxwMoreSettingViewModel viewModel);

  @Nullable
  public EVBikeJlfbxwMoreSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityJlfbxwMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates with no parent, through the deprecated
    // two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJlfbxwMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; with attachToRoot true, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJlfbxwMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_jlfbxw_more_setting, which is what makes the cast to this
    // binding type line up. The deprecation steers callers to the overloads that take no
    // component.
    return ViewDataBinding.<ActivityJlfbxwMoreSettingBinding>inflateInternal(inflater, R.layout.activity_jlfbxw_more_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityJlfbxwMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root has no parent to resolve its
    // layout parameters against, so the caller sets them when adding the view.
    return ViewDataBinding.<ActivityJlfbxwMoreSettingBinding>inflateInternal(inflater, R.layout.activity_jlfbxw_more_setting, null, false, component);
  }

  public static ActivityJlfbxwMoreSettingBinding bind(@NonNull View view) {
    // Attaches to a view tree already inflated from activity_jlfbxw_more_setting instead of
    // inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJlfbxwMoreSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base bind knows which layout the view should come from. The
    // cast assumes the view really was inflated from this layout.
    return (ActivityJlfbxwMoreSettingBinding)bind(component, view, R.layout.activity_jlfbxw_more_setting);
  }
}
