/*
 * Exposes the four views of the custom_info_car_location layout as final fields. It supplies
 * static factories that inflate that layout or wrap a view already inflated from it. The layout
 * declares no variable, so there is no model accessor and the binding serves only as a typed view
 * holder. Each factory ends in the ViewDataBinding base class, and the non-deprecated ones pass
 * the default binding component.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class CustomInfoCarLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  /**
   * The view arguments arrive already cast by the subclass, in the order its mapped array gives
   * them.
   */
  protected CustomInfoCarLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvTime, TextView tvTitle, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.v1 = v1;
  }

  /**
   * parent supplies layout parameters, and attachToParent decides whether the new root is added to
   * it.
   */
  @NonNull
  public static CustomInfoCarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomInfoCarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CustomInfoCarLocationBinding>inflateInternal(inflater, R.layout.custom_info_car_location, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root.
   */
  @NonNull
  public static CustomInfoCarLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomInfoCarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomInfoCarLocationBinding>inflateInternal(inflater, R.layout.custom_info_car_location, null, false, component);
  }

  /**
   * Wraps an existing view from this layout rather than inflating a new one.
   */
  public static CustomInfoCarLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomInfoCarLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomInfoCarLocationBinding)bind(component, view, R.layout.custom_info_car_location);
  }
}
