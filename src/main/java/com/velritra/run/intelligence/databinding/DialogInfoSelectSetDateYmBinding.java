/*
 * Exposes the views of a year-and-month selection dialog, where the picker field is a custom
 * MonthPicker, alongside a cancel image and three text views. All static inflate and bind
 * factories resolve through ViewDataBinding using R.layout.dialog_info_select_set_date_ym, and the
 * concrete subclass hands the five located views to the protected constructor.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.MonthPicker;

public abstract class DialogInfoSelectSetDateYmBinding extends ViewDataBinding {
  @NonNull
  public final MonthPicker dpBirthday;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  /**
   * The subclass passes the views from bindings slots 4, 2, 3, 5 and 1 in this order, and changing
   * the order would misassign fields.
   */
  protected DialogInfoSelectSetDateYmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MonthPicker dpBirthday, ImageView ivCancel, TextView tvBg,
      TextView tvSubmit, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpBirthday = dpBirthday;
    this.ivCancel = ivCancel;
    this.tvBg = tvBg;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogInfoSelectSetDateYmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectSetDateYmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInfoSelectSetDateYmBinding>inflateInternal(inflater, R.layout.dialog_info_select_set_date_ym, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInfoSelectSetDateYmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectSetDateYmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, because there is no parent and attachToRoot is false.
    return ViewDataBinding.<DialogInfoSelectSetDateYmBinding>inflateInternal(inflater, R.layout.dialog_info_select_set_date_ym, null, false, component);
  }

  public static DialogInfoSelectSetDateYmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfoSelectSetDateYmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing year-month dialog view. The view should come from this layout for the cast
    // to hold.
    return (DialogInfoSelectSetDateYmBinding)bind(component, view, R.layout.dialog_info_select_set_date_ym);
  }
}
