/*
 * Ties the views of the activity_battery_info layout to typed fields and to a
 * BatteryInfoViewModel. Callers get an instance from an inflate overload, which inflates that
 * layout, or from bind on a view that already exists. Each overload without a component argument
 * passes DataBindingUtil's default component to the overload that takes one. The constructor only
 * stores the view references it is given, so the view fields never change after that. The view
 * model sits in mViewModel, which getViewModel reads and the abstract setViewModel writes in a
 * concrete subclass.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInfoViewModel;

public abstract class ActivityBatteryInfoBinding extends ViewDataBinding {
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

  /**
   * Guideline references are kept as fields like the other views, so code can reach them without a
   * lookup by id.
   */
  @NonNull
  public final Guideline gl050;

  @NonNull
  public final Guideline gv025;

  @NonNull
  public final Guideline gv05;

  @NonNull
  public final Guideline gv050;

  @NonNull
  public final Guideline gv075;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivCirculate;

  @NonNull
  public final ImageView ivNowTemputure;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ImageView ivTodayUsedPower;

  /**
   * These fields have the plain View type, so any method beyond View needs a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line11;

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
  public final TextView tvBatteryAll;

  @NonNull
  public final TextView tvBatteryChange;

  @NonNull
  public final TextView tvBindTime;

  @NonNull
  public final TextView tvCirculate;

  @NonNull
  public final TextView tvCirculateTip;

  @NonNull
  public final TextView tvCirculateValue;

  @NonNull
  public final TextView tvNowTemputure;

  @NonNull
  public final TextView tvNowTemputureTip;

  @NonNull
  public final TextView tvNowTemputureValue;

  @NonNull
  public final TextView tvPowerValue;

  @NonNull
  public final TextView tvPowerValueTip;

  @NonNull
  public final TextView tvRemainingAll;

  @NonNull
  public final TextView tvRemainingAllTag;

  @NonNull
  public final TextView tvRemainingBatteryTag;

  @NonNull
  public final TextView tvRemainingMileage;

  @NonNull
  public final TextView tvRemainingTag;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTip;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final TextView tvTodayUsedPower;

  @NonNull
  public final TextView tvTodayUsedPowerTip;

  @NonNull
  public final TextView tvTodayUsedPowerValue;

  @NonNull
  public final TextView tvUsedBattery;

  @NonNull
  public final TextView tvVAll;

  @NonNull
  public final TextView tvVTag;

  @Bindable
  protected BatteryInfoViewModel mViewModel;

  /**
   * The argument order must match the field list exactly, because each argument is copied straight
   * into its field with no check.
   */
  protected ActivityBatteryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCirculate, ConstraintLayout clInfo, ConstraintLayout clNowTemputure,
      ConstraintLayout clScore, ConstraintLayout clUsed, ConstraintLayout clUsedPower,
      Guideline gl050, Guideline gv025, Guideline gv05, Guideline gv050, Guideline gv075,
      ImageView ivBack, ImageView ivBattery, ImageView ivBgTop, ImageView ivCirculate,
      ImageView ivNowTemputure, ImageView ivScore, ImageView ivTodayUsedPower, View line1,
      View line11, View line12, View line13, View line2, View line3, View line4,
      TextView tvBatteryAll, TextView tvBatteryChange, TextView tvBindTime, TextView tvCirculate,
      TextView tvCirculateTip, TextView tvCirculateValue, TextView tvNowTemputure,
      TextView tvNowTemputureTip, TextView tvNowTemputureValue, TextView tvPowerValue,
      TextView tvPowerValueTip, TextView tvRemainingAll, TextView tvRemainingAllTag,
      TextView tvRemainingBatteryTag, TextView tvRemainingMileage, TextView tvRemainingTag,
      TextView tvScore, TextView tvScoreTip, TextView tvScoreValue, TextView tvTitleTip,
      TextView tvTodayUsedPower, TextView tvTodayUsedPowerTip, TextView tvTodayUsedPowerValue,
      TextView tvUsedBattery, TextView tvVAll, TextView tvVTag) {
    // The binding component, root view and local field count go to ViewDataBinding before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCirculate = clCirculate;
    this.clInfo = clInfo;
    this.clNowTemputure = clNowTemputure;
    this.clScore = clScore;
    this.clUsed = clUsed;
    this.clUsedPower = clUsedPower;
    this.gl050 = gl050;
    this.gv025 = gv025;
    this.gv05 = gv05;
    this.gv050 = gv050;
    this.gv075 = gv075;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivBgTop = ivBgTop;
    this.ivCirculate = ivCirculate;
    this.ivNowTemputure = ivNowTemputure;
    this.ivScore = ivScore;
    this.ivTodayUsedPower = ivTodayUsedPower;
    this.line1 = line1;
    this.line11 = line11;
    this.line12 = line12;
    this.line13 = line13;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.tvBatteryAll = tvBatteryAll;
    this.tvBatteryChange = tvBatteryChange;
    this.tvBindTime = tvBindTime;
    this.tvCirculate = tvCirculate;
    this.tvCirculateTip = tvCirculateTip;
    this.tvCirculateValue = tvCirculateValue;
    this.tvNowTemputure = tvNowTemputure;
    this.tvNowTemputureTip = tvNowTemputureTip;
    this.tvNowTemputureValue = tvNowTemputureValue;
    this.tvPowerValue = tvPowerValue;
    this.tvPowerValueTip = tvPowerValueTip;
    this.tvRemainingAll = tvRemainingAll;
    this.tvRemainingAllTag = tvRemainingAllTag;
    this.tvRemainingBatteryTag = tvRemainingBatteryTag;
    this.tvRemainingMileage = tvRemainingMileage;
    this.tvRemainingTag = tvRemainingTag;
    this.tvScore = tvScore;
    this.tvScoreTip = tvScoreTip;
    this.tvScoreValue = tvScoreValue;
    this.tvTitleTip = tvTitleTip;
    this.tvTodayUsedPower = tvTodayUsedPower;
    this.tvTodayUsedPowerTip = tvTodayUsedPowerTip;
    this.tvTodayUsedPowerValue = tvTodayUsedPowerValue;
    this.tvUsedBattery = tvUsedBattery;
    this.tvVAll = tvVAll;
    this.tvVTag = tvVTag;
  }

  public abstract void setViewModel(@Nullable BatteryInfoViewModel viewModel);

  /**
   * Returns the stored reference as it is, which may be null.
   */
  @Nullable
  public BatteryInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. As with LayoutInflater, root supplies layout parameters,
   * and the inflated view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_battery_info through ViewDataBinding.inflateInternal using the
   * component the caller passes in.
   */
  @Deprecated
  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBatteryInfoBinding>inflateInternal(inflater, R.layout.activity_battery_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attaching, so the new view belongs to no parent.
    return ViewDataBinding.<ActivityBatteryInfoBinding>inflateInternal(inflater, R.layout.activity_battery_info, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component, without inflating
   * again.
   */
  public static ActivityBatteryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatteryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with this layout's id and casts the result to this class.
    return (ActivityBatteryInfoBinding)bind(component, view, R.layout.activity_battery_info);
  }
}
