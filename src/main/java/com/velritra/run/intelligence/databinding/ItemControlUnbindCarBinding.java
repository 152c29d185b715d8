/*
 * Declares the view holder for the item_control_unbind_car layout, which exposes one view,
 * clContent, and has no bindable variable. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that is already
 * inflated. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class ItemControlUnbindCarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Stores the single mapped view; _localFieldCount goes to the base class unchanged.
   */
  protected ItemControlUnbindCarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
  }

  @NonNull
  public static ItemControlUnbindCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemControlUnbindCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemControlUnbindCarBinding>inflateInternal(inflater, R.layout.item_control_unbind_car, root, attachToRoot, component);
  }

  @NonNull
  public static ItemControlUnbindCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemControlUnbindCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without parent layout parameters.
    return ViewDataBinding.<ItemControlUnbindCarBinding>inflateInternal(inflater, R.layout.item_control_unbind_car, null, false, component);
  }

  public static ItemControlUnbindCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemControlUnbindCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_control_unbind_car, since bind chooses the
    // binding by that layout id.
    return (ItemControlUnbindCarBinding)bind(component, view, R.layout.item_control_unbind_car);
  }
}
