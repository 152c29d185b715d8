/*
 * Declares the abstract binding for the car-connect success screen: a public final field for each
 * view with an id in activity_car_connect_succ and one bindable CarConnectSuccViewModel. The
 * concrete subclass implements setViewModel, and getViewModel returns what that setter last
 * stored. The static inflate overloads and bind all hand this layout id to ViewDataBinding, with
 * the shorter forms supplying DataBindingUtil's default component.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.viewmodel.CarConnectSuccViewModel;

public abstract class ActivityCarConnectSuccBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

  @NonNull
  public final Guideline gl050;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivCarFrame;

  @NonNull
  public final TextView tvCarConnectSuccStart;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductParameters;

  /**
   * Written only through setViewModel and null before that call. The subclass reads it when a
   * click happens, not when views are bound.
   */
  @Bindable
  protected CarConnectSuccViewModel mViewModel;

  /**
   * Only stores the views in these fields. The subclass maps the slots of its bindings array onto
   * these parameters in this order.
   */
  protected ActivityCarConnectSuccBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTitle, Guideline gl050,
      ImageView ivBack, ImageView ivCar, ImageView ivCarFrame, TextView tvCarConnectSuccStart,
      TextView tvProductName, TextView tvProductParameters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.gl050 = gl050;
    this.ivBack = ivBack;
    this.ivCar = ivCar;
    this.ivCarFrame = ivCarFrame;
    this.tvCarConnectSuccStart = tvCarConnectSuccStart;
    this.tvProductName = tvProductName;
    this.tvProductParameters = tvProductParameters;
  }

  /**
   * Abstract so the concrete binding can set its dirty bit and request a rebind when the model is
   * replaced.
   */
  public abstract void setViewModel(@Nullable CarConnectSuccViewModel viewModel);

  @Nullable
  public CarConnectSuccViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCarConnectSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. When attachToParent is false, the parent only provides layout
    // params for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarConnectSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarConnectSuccBinding>inflateInternal(inflater, R.layout.activity_car_connect_succ, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCarConnectSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarConnectSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root is returned unattached and has no
    // container layout params.
    return ViewDataBinding.<ActivityCarConnectSuccBinding>inflateInternal(inflater, R.layout.activity_car_connect_succ, null, false, component);
  }

  public static ActivityCarConnectSuccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarConnectSuccBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the binding created for the view is one this cast accepts.
    return (ActivityCarConnectSuccBinding)bind(component, view, R.layout.activity_car_connect_succ);
  }
}
