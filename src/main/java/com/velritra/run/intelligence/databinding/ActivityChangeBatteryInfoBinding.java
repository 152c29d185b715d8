/*
 * Declares the binding type for the activity_change_battery_info layout. It holds six views and
 * two bindable variables, a click proxy and a ChangeBatteryViewModel, and offers static inflate
 * and bind factories. The abstract setters are left to a subclass that decides how changes reach
 * the views; the getters only return the stored fields.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.battery.ChangeBatteryActivity;
import com.velritra.run.intelligence.model.battery.ChangeBatteryViewModel;

public abstract class ActivityChangeBatteryInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final TextView ivTvNoDeviceTip;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvLimit;

  /**
   * Written only by the subclass's setClick. getClick returns the last value stored, or null
   * before any call.
   */
  @Bindable
  protected ChangeBatteryActivity.ProxyClick mClick;

  @Bindable
  protected ChangeBatteryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will watch. The view arguments
   * are stored as given, in parameter order.
   */
  protected ActivityChangeBatteryInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBgTop, TextView ivTvNoDeviceTip,
      TextView tv1, TextView tv2, TextView tvLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivTvNoDeviceTip = ivTvNoDeviceTip;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvLimit = tvLimit;
  }

  public abstract void setClick(@Nullable ChangeBatteryActivity.ProxyClick click);

  @Nullable
  public ChangeBatteryActivity.ProxyClick getClick() {
    return mClick;
  }

  @Nullable
  public ChangeBatteryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ChangeBatteryViewModel viewModel);

  @NonNull
  public static ActivityChangeBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated overload below takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. With attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityChangeBatteryInfoBinding>inflateInternal(inflater, R.layout.activity_change_battery_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated tree is not attached anywhere and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityChangeBatteryInfoBinding>inflateInternal(inflater, R.layout.activity_change_battery_info, null, false, component);
  }

  public static ActivityChangeBatteryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeBatteryInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to activity_change_battery_info.
    return (ActivityChangeBatteryInfoBinding)bind(component, view, R.layout.activity_change_battery_info);
  }
}
