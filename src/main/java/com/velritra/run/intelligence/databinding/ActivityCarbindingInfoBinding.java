/*
 * Holds typed references to the views of activity_carbinding_info plus a bindable CarInfoViewModel
 * slot, and offers static entry points that inflate that layout or wrap a view tree inflated from
 * it. All entry points end in a ViewDataBinding helper given R.layout.activity_carbinding_info,
 * and the overloads without a component add DataBindingUtil's default one first. Callers hand over
 * the view model through the abstract setter. The subclass then reads it when it rebinds the text
 * and image views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.viewmodel.CarInfoViewModel;

public abstract class ActivityCarbindingInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBindCar;

  @NonNull
  public final RelativeLayout clTitle;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView tvCarCategory;

  @NonNull
  public final TextView tvCarCode;

  @NonNull
  public final TextView tvCarColor;

  @NonNull
  public final TextView tvCarConfig;

  @NonNull
  public final TextView tvCarElectricNumber;

  @NonNull
  public final TextView tvCarFrameNumber;

  @NonNull
  public final TextView tvCarGroupNumber;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarSize;

  /**
   * Written by setViewModel; the subclass reads it during binding and again in its click
   * callbacks.
   */
  @Bindable
  protected CarInfoViewModel mViewModel;

  /**
   * Parameters are matched by position, so the subclass must pass its located views in exactly
   * this order.
   */
  protected ActivityCarbindingInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBindCar, RelativeLayout clTitle, LinearLayout ivBack,
      ImageView ivCar, TextView tvCarCategory, TextView tvCarCode, TextView tvCarColor,
      TextView tvCarConfig, TextView tvCarElectricNumber, TextView tvCarFrameNumber,
      TextView tvCarGroupNumber, TextView tvCarName, TextView tvCarSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBindCar = btnBindCar;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivCar = ivCar;
    this.tvCarCategory = tvCarCategory;
    this.tvCarCode = tvCarCode;
    this.tvCarColor = tvCarColor;
    this.tvCarConfig = tvCarConfig;
    this.tvCarElectricNumber = tvCarElectricNumber;
    this.tvCarFrameNumber = tvCarFrameNumber;
    this.tvCarGroupNumber = tvCarGroupNumber;
    this.tvCarName = tvCarName;
    this.tvCarSize = tvCarSize;
  }

  /**
   * The subclass stores the model, flags it dirty and schedules a rebind, so the views refresh on
   * the next pass.
   */
  public abstract void setViewModel(@Nullable CarInfoViewModel viewModel);

  @Nullable
  public CarInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCarbindingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarbindingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarbindingInfoBinding>inflateInternal(inflater, R.layout.activity_carbinding_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarbindingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarbindingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarbindingInfoBinding>inflateInternal(inflater, R.layout.activity_carbinding_info, null, false, component);
  }

  public static ActivityCarbindingInfoBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_carbinding_info rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarbindingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarbindingInfoBinding)bind(component, view, R.layout.activity_carbinding_info);
  }
}
