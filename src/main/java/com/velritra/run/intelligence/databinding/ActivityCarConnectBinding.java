/*
 * Declares the abstract binding for the car-connect screen: a public final field for each view
 * with an id in activity_car_connect, plus two bindable variables, a BikeInfoBean and a
 * CarConnectViewModel. The concrete subclass implements both setters, and the getters here return
 * whatever those setters last stored. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with the activity_car_connect layout id. The shorter
 * overloads fill in DataBindingUtil's default component.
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
import com.velritra.run.intelligence.model.bind_car.bean.BikeInfoBean;
import com.velritra.run.intelligence.model.bind_car.viewmodel.CarConnectViewModel;

public abstract class ActivityCarConnectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final Guideline gl050;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvFrameNumber;

  @NonNull
  public final TextView tvFrameNumberValue;

  @NonNull
  public final TextView tvProductModel;

  @NonNull
  public final TextView tvProductModelValue;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNameValue;

  @NonNull
  public final TextView tvProductParameters;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSerialNumberValue;

  /**
   * Written only through the subclass's setData. It stays null until then, and getData returns it
   * unchanged, null included.
   */
  @Bindable
  protected BikeInfoBean mData;

  /**
   * Written only through setViewModel. Click handling in the subclass reads it when a click
   * arrives, so a null here makes clicks do nothing.
   */
  @Bindable
  protected CarConnectViewModel mViewModel;

  /**
   * Only stores the views. The subclass decides which slot of its bindings array becomes each
   * parameter, and _localFieldCount tells ViewDataBinding how many observable fields the subclass
   * will register.
   */
  protected ActivityCarConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, Guideline gl050, ImageView ivBack, ImageView ivCar,
      TextView tvConnect, TextView tvFrameNumber, TextView tvFrameNumberValue,
      TextView tvProductModel, TextView tvProductModelValue, TextView tvProductName,
      TextView tvProductNameValue, TextView tvProductParameters, TextView tvSerialNumber,
      TextView tvSerialNumberValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.gl050 = gl050;
    this.ivBack = ivBack;
    this.ivCar = ivCar;
    this.tvConnect = tvConnect;
    this.tvFrameNumber = tvFrameNumber;
    this.tvFrameNumberValue = tvFrameNumberValue;
    this.tvProductModel = tvProductModel;
    this.tvProductModelValue = tvProductModelValue;
    this.tvProductName = tvProductName;
    this.tvProductNameValue = tvProductNameValue;
    this.tvProductParameters = tvProductParameters;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSerialNumberValue = tvSerialNumberValue;
  }

  /**
   * Abstract so the concrete binding can set its own dirty bit and schedule a rebind whenever the
   * value is replaced.
   */
  public abstract void setData(@Nullable BikeInfoBean data);

  @Nullable
  public BikeInfoBean getData() {
    return mData;
  }

  /**
   * The subclass's implementation also re-registers the view model's observable field on the next
   * rebind, so replacing the model moves observation to the new one.
   */
  public abstract void setViewModel(@Nullable CarConnectViewModel viewModel);

  @Nullable
  public CarConnectViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component. When attachToParent is false, the parent only supplies
   * layout params for the root and is not modified.
   */
  @NonNull
  public static ActivityCarConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarConnectBinding>inflateInternal(inflater, R.layout.activity_car_connect, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static ActivityCarConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarConnectBinding>inflateInternal(inflater, R.layout.activity_car_connect, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component. The layout id passed
   * further down selects this binding class for the view.
   */
  public static ActivityCarConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarConnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarConnectBinding)bind(component, view, R.layout.activity_car_connect);
  }
}
