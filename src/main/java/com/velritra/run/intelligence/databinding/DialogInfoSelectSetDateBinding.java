/*
 * Gives typed access to the views of a date selection dialog: a DatePicker, a cancel image and
 * four text views, including a second tip label. Static inflate and bind factories all route
 * through ViewDataBinding with R.layout.dialog_info_select_set_date, and the concrete subclass
 * supplies the six views through the protected constructor after mapping the layout once.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogInfoSelectSetDateBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker dpBirthday;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  /**
   * Subclasses must pass the views in this order. The subclass draws them from bindings slots 5,
   * 3, 4, 6, 1 and 2 in turn.
   */
  protected DialogInfoSelectSetDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DatePicker dpBirthday, ImageView ivCancel, TextView tvBg,
      TextView tvSubmit, TextView tvTip, TextView tvTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpBirthday = dpBirthday;
    this.ivCancel = ivCancel;
    this.tvBg = tvBg;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
  }

  @NonNull
  public static DialogInfoSelectSetDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectSetDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInfoSelectSetDateBinding>inflateInternal(inflater, R.layout.dialog_info_select_set_date, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInfoSelectSetDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectSetDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, with a null parent and attachToRoot false, and the caller places the
    // returned root.
    return ViewDataBinding.<DialogInfoSelectSetDateBinding>inflateInternal(inflater, R.layout.dialog_info_select_set_date, null, false, component);
  }

  public static DialogInfoSelectSetDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfoSelectSetDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches this binding to a view tree already inflated from the date layout instead of
    // inflating a new one.
    return (DialogInfoSelectSetDateBinding)bind(component, view, R.layout.dialog_info_select_set_date);
  }
}
