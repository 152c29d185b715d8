/*
 * Holds typed references to the views of the activity_car_bind_success layout. Among them are a
 * NestedScrollView, image views, text views and a plain View. There is no view model or bindable
 * variable. Construction goes through the static inflate and bind factories, which resolve
 * R.layout.activity_car_bind_success to a concrete binding that passes the located views to the
 * protected constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class ActivityCarBindSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  /**
   * Typed as plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View l1;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each located view exactly once; the observed-field count is passed unchanged to
   * ViewDataBinding.
   */
  protected ActivityCarBindSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivPic, View l1,
      NestedScrollView nsView, TextView tvCarName, TextView tvGoHome, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.l1 = l1;
    this.nsView = nsView;
    this.tvCarName = tvCarName;
    this.tvGoHome = tvGoHome;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true, the inflated root is added to root immediately; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityCarBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarBindSuccessBinding>inflateInternal(inflater, R.layout.activity_car_bind_success, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component, so the root has no container layout
   * parameters until it is added.
   */
  @NonNull
  public static ActivityCarBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads differ only in accepting a caller-chosen binding component instead of
   * the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityCarBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarBindSuccessBinding>inflateInternal(inflater, R.layout.activity_car_bind_success, null, false, component);
  }

  /**
   * Works on a view already inflated from activity_car_bind_success and does not inflate anything;
   * the layout id picks the binding before the cast.
   */
  public static ActivityCarBindSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarBindSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarBindSuccessBinding)bind(component, view, R.layout.activity_car_bind_success);
  }
}
