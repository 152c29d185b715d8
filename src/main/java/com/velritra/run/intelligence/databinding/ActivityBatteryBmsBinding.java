/*
 * Declares typed handles for the views of the battery BMS screen layout and two bindable
 * variables, a ProxyClick handler and a BatteryInfoViewModel, which a concrete subclass connects
 * to those views. Callers get an instance in one of two ways: inflate builds the
 * activity_battery_bms layout, and bind attaches to a view that already exists. Both go through
 * ViewDataBinding and use DataBindingUtil's default component unless the caller passes one. The
 * subclass supplies both setters, so getClick and getViewModel return whatever those setters last
 * stored in mClick and mViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.battery.BatteryInfoViewModel;
import com.velritra.run.intelligence.model.battery.BmsBatteryTlvActivity;

/**
 * Every view field is final and is set once in the constructor, so the handles never change for
 * the life of the binding; only the two bindable variables can change afterwards.
 */
public abstract class ActivityBatteryBmsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRefreshBattery;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout ivBattery;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivChangeNotice;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LottieAnimationView ltBattery;

  @NonNull
  public final LottieAnimationView ltRefresh;

  @NonNull
  public final RecyclerView srlList;

  @NonNull
  public final TextView tvBatteryChange;

  @NonNull
  public final TextView tvChangeBattery;

  @NonNull
  public final TextView tvLoopAbout;

  @NonNull
  public final TextView tvSoh;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final LinearLayout tvUsedBattery;

  /**
   * The subclass setter writes this field. The subclass's click handling reads it when a tap
   * arrives, not when listeners are attached, so a new value takes effect on the next tap.
   */
  @Bindable
  protected BmsBatteryTlvActivity.ProxyClick mClick;

  @Bindable
  protected BatteryInfoViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The view arguments arrive in the same
   * order as the fields and must be real views, since each field is marked NonNull.
   */
  protected ActivityBatteryBmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRefreshBattery, ImageView ivBack, ConstraintLayout ivBattery, ImageView ivBgTop,
      ImageView ivChangeNotice, ImageView ivRefresh, LottieAnimationView ltBattery,
      LottieAnimationView ltRefresh, RecyclerView srlList, TextView tvBatteryChange,
      TextView tvChangeBattery, TextView tvLoopAbout, TextView tvSoh, TextView tvTitleTip,
      LinearLayout tvUsedBattery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefreshBattery = btnRefreshBattery;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivBgTop = ivBgTop;
    this.ivChangeNotice = ivChangeNotice;
    this.ivRefresh = ivRefresh;
    this.ltBattery = ltBattery;
    this.ltRefresh = ltRefresh;
    this.srlList = srlList;
    this.tvBatteryChange = tvBatteryChange;
    this.tvChangeBattery = tvChangeBattery;
    this.tvLoopAbout = tvLoopAbout;
    this.tvSoh = tvSoh;
    this.tvTitleTip = tvTitleTip;
    this.tvUsedBattery = tvUsedBattery;
  }

  public abstract void setClick(@Nullable BmsBatteryTlvActivity.ProxyClick click);

  @Nullable
  public BmsBatteryTlvActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable BatteryInfoViewModel viewModel);

  @Nullable
  public BatteryInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBatteryBmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so most callers never deal with one; root and attachToRoot
    // are forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryBmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation with a parent ends in this one inflateInternal call, keyed by the
    // activity_battery_bms layout id.
    return ViewDataBinding.<ActivityBatteryBmsBinding>inflateInternal(inflater, R.layout.activity_battery_bms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatteryBmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryBmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false build the view detached, so its root gets no layout params from any
    // parent.
    return ViewDataBinding.<ActivityBatteryBmsBinding>inflateInternal(inflater, R.layout.activity_battery_bms, null, false, component);
  }

  public static ActivityBatteryBmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatteryBmsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the layout id it is given; the cast to this
    // type holds only because the id passed is activity_battery_bms.
    return (ActivityBatteryBmsBinding)bind(component, view, R.layout.activity_battery_bms);
  }
}
