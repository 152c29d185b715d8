/*
 * Exposes six views of the dialog_add_alarm_control layout, a Guideline among them, as final
 * fields. It supplies static factories that inflate the layout or wrap a view already inflated
 * from it. No variable is declared, so callers read and set the views directly. All factories end
 * in the ViewDataBinding base class, and the non-deprecated overloads pass the default binding
 * component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogAddAlarmControlBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl05;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  /**
   * The view arguments come already cast from the subclass's mapped array. _localFieldCount is the
   * number of observable slots, which is 0 for this layout.
   */
  protected DialogAddAlarmControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline gl05, ImageView ivCancel, TextView tvCancel, TextView tvContent, TextView tvSubmit,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl05 = gl05;
    this.ivCancel = ivCancel;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  /**
   * attachToParent true adds the new root to parent. With false, parent only supplies the root's
   * layout parameters.
   */
  @NonNull
  public static DialogAddAlarmControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddAlarmControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogAddAlarmControlBinding>inflateInternal(inflater, R.layout.dialog_add_alarm_control, parent, attachToParent, component);
  }

  /**
   * No parent is used and nothing is attached, so the caller must add the returned root to a view
   * hierarchy.
   */
  @NonNull
  public static DialogAddAlarmControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddAlarmControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddAlarmControlBinding>inflateInternal(inflater, R.layout.dialog_add_alarm_control, null, false, component);
  }

  /**
   * For a view already inflated from this layout. It returns a binding instead of inflating again.
   */
  public static DialogAddAlarmControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddAlarmControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddAlarmControlBinding)bind(component, view, R.layout.dialog_add_alarm_control);
  }
}
