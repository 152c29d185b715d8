/*
 * Holds typed references to every view of the battery-info screen layout, plus two bindable
 * variables, a click proxy and a view model, that the layout's expressions read. Callers get an
 * instance from the static inflate or bind factories, which pass the layout resource to
 * ViewDataBinding. A concrete subclass created by the data binding runtime calls the protected
 * constructor to fill every view field and implements both abstract setters. After inflating or
 * binding, callers set the view model and click proxy; until then, the getters return whatever the
 * subclass has stored in the protected fields.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.battery.BatteryInfoTlvActivity;
import com.velritra.run.intelligence.model.battery.BatteryInfoViewModel;

/**
 * This class is abstract, so it is only instantiated through the inflate and bind factories, which
 * return the runtime's concrete subclass.
 */
public abstract class ActivityBatteryInfoAllBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a reference stays the same
   * for the life of the binding.
   */
  @NonNull
  public final TextView btnRefreshBattery;

  @NonNull
  public final ConstraintLayout clCirculate;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clNowTemputure;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final ConstraintLayout clUsed;

  @NonNull
  public final ConstraintLayout clUsedPower;

  @NonNull
  public final Guideline gl050;

  @NonNull
  public final Guideline gv05;

  @NonNull
  public final Guideline gv050;

  @NonNull
  public final Guideline gv05Info;

  @NonNull
  public final Guideline gv075;

  @NonNull
  public final ImageView ivBack;

  /**
   * This field is declared as a ConstraintLayout rather than an ImageView, so only layout members
   * are available on it.
   */
  @NonNull
  public final ConstraintLayout ivBattery;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivChangeNotice;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final View line12;

  @NonNull
  public final View line13;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LottieAnimationView ltBattery;

  @NonNull
  public final LottieAnimationView ltRefresh;

  @NonNull
  public final TextView tvBatteryAll;

  @NonNull
  public final TextView tvBatteryChange;

  @NonNull
  public final TextView tvChangeBattery;

  @NonNull
  public final TextView tvCirculate;

  @NonNull
  public final TextView tvCirculateTip;

  @NonNull
  public final TextView tvCirculateValueValue;

  @NonNull
  public final TextView tvLoopAbout;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticebms;

  @NonNull
  public final TextView tvNowTemputure;

  @NonNull
  public final TextView tvNowTemputureTip;

  @NonNull
  public final TextView tvNowTemputureValue;

  @NonNull
  public final TextView tvOpenSoc;

  @NonNull
  public final TextView tvRemainingAll;

  @NonNull
  public final TextView tvRemainingBatteryTag;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final TextView tvTodayUsedPower;

  @NonNull
  public final TextView tvTodayUsedPowerValue;

  /**
   * This field is declared as a LinearLayout rather than a TextView, so text methods cannot be
   * called on it.
   */
  @NonNull
  public final LinearLayout tvUsedBattery;

  @NonNull
  public final TextView tvVAll;

  @NonNull
  public final TextView tvVTag;

  @Bindable
  protected BatteryInfoTlvActivity.ProxyClick mClick;

  /**
   * The view model variable the layout reads its displayed values from; the subclass's
   * setViewModel stores it here.
   */
  @Bindable
  protected BatteryInfoViewModel mViewModel;

  /**
   * The views arrive in the same order as the field declarations. _localFieldCount tells
   * ViewDataBinding how many observable sources to track for this layout.
   */
  protected ActivityBatteryInfoAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRefreshBattery, ConstraintLayout clCirculate, ConstraintLayout clInfo,
      ConstraintLayout clNowTemputure, ConstraintLayout clScore, ConstraintLayout clUsed,
      ConstraintLayout clUsedPower, Guideline gl050, Guideline gv05, Guideline gv050,
      Guideline gv05Info, Guideline gv075, ImageView ivBack, ConstraintLayout ivBattery,
      ImageView ivBgTop, ImageView ivChangeNotice, ImageView ivRefresh, View line12, View line13,
      View line2, View line3, View line4, LottieAnimationView ltBattery,
      LottieAnimationView ltRefresh, TextView tvBatteryAll, TextView tvBatteryChange,
      TextView tvChangeBattery, TextView tvCirculate, TextView tvCirculateTip,
      TextView tvCirculateValueValue, TextView tvLoopAbout, TextView tvNotice, TextView tvNoticebms,
      TextView tvNowTemputure, TextView tvNowTemputureTip, TextView tvNowTemputureValue,
      TextView tvOpenSoc, TextView tvRemainingAll, TextView tvRemainingBatteryTag, TextView tvScore,
      TextView tvScoreValue, TextView tvTitleTip, TextView tvTodayUsedPower,
      TextView tvTodayUsedPowerValue, LinearLayout tvUsedBattery, TextView tvVAll, TextView tvVTag) {
    // Java requires the super call before any field assignment, and the base class records the
    // root view and component here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefreshBattery = btnRefreshBattery;
    this.clCirculate = clCirculate;
    this.clInfo = clInfo;
    this.clNowTemputure = clNowTemputure;
    this.clScore = clScore;
    this.clUsed = clUsed;
    this.clUsedPower = clUsedPower;
    this.gl050 = gl050;
    this.gv05 = gv05;
    this.gv050 = gv050;
    this.gv05Info = gv05Info;
    this.gv075 = gv075;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivBgTop = ivBgTop;
    this.ivChangeNotice = ivChangeNotice;
    this.ivRefresh = ivRefresh;
    this.line12 = line12;
    this.line13 = line13;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.ltBattery = ltBattery;
    this.ltRefresh = ltRefresh;
    this.tvBatteryAll = tvBatteryAll;
    this.tvBatteryChange = tvBatteryChange;
    this.tvChangeBattery = tvChangeBattery;
    this.tvCirculate = tvCirculate;
    this.tvCirculateTip = tvCirculateTip;
    this.tvCirculateValueValue = tvCirculateValueValue;
    this.tvLoopAbout = tvLoopAbout;
    this.tvNotice = tvNotice;
    this.tvNoticebms = tvNoticebms;
    this.tvNowTemputure = tvNowTemputure;
    this.tvNowTemputureTip = tvNowTemputureTip;
    this.tvNowTemputureValue = tvNowTemputureValue;
    this.tvOpenSoc = tvOpenSoc;
    this.tvRemainingAll = tvRemainingAll;
    this.tvRemainingBatteryTag = tvRemainingBatteryTag;
    this.tvScore = tvScore;
    this.tvScoreValue = tvScoreValue;
    this.tvTitleTip = tvTitleTip;
    this.tvTodayUsedPower = tvTodayUsedPower;
    this.tvTodayUsedPowerValue = tvTodayUsedPowerValue;
    this.tvUsedBattery = tvUsedBattery;
    this.tvVAll = tvVAll;
    this.tvVTag = tvVTag;
  }

  /**
   * Implemented by the subclass, which stores the proxy and triggers a rebind so click expressions
   * use it; null clears it.
   */
  public abstract void setClick(@Nullable BatteryInfoTlvActivity.ProxyClick click);

  @Nullable
  public BatteryInfoTlvActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Implemented by the subclass, in the same way as setClick, for the view model variable.
   */
  public abstract void setViewModel(@Nullable BatteryInfoViewModel viewModel);

  @Nullable
  public BatteryInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated tree is
   * added to root, as with LayoutInflater.
   */
  @NonNull
  public static ActivityBatteryInfoAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit binding component; passing null gives no component.
   */
  @Deprecated
  @NonNull
  public static ActivityBatteryInfoAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_battery_info_all and returns its binding cast to this
    // type.
    return ViewDataBinding.<ActivityBatteryInfoAllBinding>inflateInternal(inflater, R.layout.activity_battery_info_all, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityBatteryInfoAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBatteryInfoAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied to the
    // inflated root.
    return ViewDataBinding.<ActivityBatteryInfoAllBinding>inflateInternal(inflater, R.layout.activity_battery_info_all, null, false, component);
  }

  /**
   * For a view tree that was already inflated from this layout, such as an activity's content
   * view, instead of inflating a new one.
   */
  public static ActivityBatteryInfoAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatteryInfoAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_battery_info_all; the result of the base bind is cast
    // to this type.
    return (ActivityBatteryInfoAllBinding)bind(component, view, R.layout.activity_battery_info_all);
  }
}
