/*
 * Declares the four views of the dialog_change_car layout (a cancel image plus tip, content and
 * submit text) and static factories that inflate that layout or attach to a view already inflated
 * from it. It holds no view model, so callers work with the view fields directly.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogChangeCarBinding extends ViewDataBinding {
  public final ImageView ivCancel;

  public final TextView tvContent;

  public final TextView tvSubmit;

  public final TextView tvTip;

  /**
   * The views arrive already located in the inflated layout; _localFieldCount is the number of
   * observed fields, 0 for this layout's implementation.
   */
  protected DialogChangeCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, TextView tvContent, TextView tvSubmit, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  public static DialogChangeCarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeCarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_car, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the root.
   */
  public static DialogChangeCarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeCarBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogChangeCarBinding>inflateInternal(inflater, R.layout.dialog_change_car, null, false, component);
  }

  public static DialogChangeCarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeCarBinding bind(View view, Object component) {
    // bind expects a view inflated from dialog_change_car and casts the result to this type.
    return (DialogChangeCarBinding)bind(component, view, R.layout.dialog_change_car);
  }
}
