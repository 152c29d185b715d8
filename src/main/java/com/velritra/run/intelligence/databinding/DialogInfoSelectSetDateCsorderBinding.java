/*
 * Base binding for the date selection dialog. It exposes a DatePicker, a RadioGroup and two
 * RadioButtons, several TextViews, a Guideline and three plain Views, and declares no bindable
 * variables. Every inflate and bind overload resolves to ViewDataBinding with the
 * dialog_info_select_set_date_csorder layout id, which leaves view lookup to the concrete
 * subclass. Callers read the picker and radio state through these fields.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogInfoSelectSetDateCsorderBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker dpDate;

  /**
   * A ConstraintLayout guideline that only positions other views and draws nothing.
   */
  @NonNull
  public final Guideline gl050;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rgSoftHard;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Takes fourteen views in declaration order; the subclass must cast its bindings array slots to
   * match this order and these types.
   */
  protected DialogInfoSelectSetDateCsorderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DatePicker dpDate, Guideline gl050, RadioButton rb1, RadioButton rb2,
      RadioGroup rgSoftHard, TextView tvBg, TextView tvCancel, TextView tvDate1, TextView tvDate2,
      TextView tvSubmit, TextView tvTip, View v1, View v2, View v3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dpDate = dpDate;
    this.gl050 = gl050;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rgSoftHard = rgSoftHard;
    this.tvBg = tvBg;
    this.tvCancel = tvCancel;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @NonNull
  public static DialogInfoSelectSetDateCsorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectSetDateCsorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout joins root; a null root leaves it detached.
    return ViewDataBinding.<DialogInfoSelectSetDateCsorderBinding>inflateInternal(inflater, R.layout.dialog_info_select_set_date_csorder, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInfoSelectSetDateCsorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectSetDateCsorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root.
    return ViewDataBinding.<DialogInfoSelectSetDateCsorderBinding>inflateInternal(inflater, R.layout.dialog_info_select_set_date_csorder, null, false, component);
  }

  public static DialogInfoSelectSetDateCsorderBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfoSelectSetDateCsorderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view inflated from this layout; the library's result is cast to this type.
    return (DialogInfoSelectSetDateCsorderBinding)bind(component, view, R.layout.dialog_info_select_set_date_csorder);
  }
}
