/*
 * Holds typed references to the seven id-bearing views of the dialog_led_mode_reset layout and
 * supplies the static entry points that create or recover such a binding. Inflation goes through
 * ViewDataBinding.inflateInternal and recovery of an existing view through ViewDataBinding.bind,
 * both keyed by R.layout.dialog_led_mode_reset. The overloads without a component add the default
 * component from DataBindingUtil, which is null unless one has been set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogLedModeResetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline gl050;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View v1;

  /**
   * Fields are assigned once here and never replaced, so callers may keep the references for the
   * binding's lifetime.
   */
  protected DialogLedModeResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, Guideline gl050, TextView tvCancel, TextView tvContent,
      TextView tvSubmit, TextView tvTip, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.gl050 = gl050;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.v1 = v1;
  }

  @NonNull
  public static DialogLedModeResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; then attachToRoot has no effect and the top view gets no parent layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLedModeResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLedModeResetBinding>inflateInternal(inflater, R.layout.dialog_led_mode_reset, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLedModeResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLedModeResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLedModeResetBinding>inflateInternal(inflater, R.layout.dialog_led_mode_reset, null, false, component);
  }

  public static DialogLedModeResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLedModeResetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_led_mode_reset; the layout id is what makes the cast to this
    // type hold.
    return (DialogLedModeResetBinding)bind(component, view, R.layout.dialog_led_mode_reset);
  }
}
