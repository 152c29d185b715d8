package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Data-binding base for dialog_info_select_start_end_time. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogInfoSelectStartEndTimeBinding extends ViewDataBinding {
  @NonNull
  public final TimePicker tpEnd;

  @NonNull
  public final TimePicker tpStart;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final View vSwb;

  protected DialogInfoSelectStartEndTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TimePicker tpEnd, TimePicker tpStart, TextView tvCancel,
      TextView tvCommit, TextView tvMsg, View vSwb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tpEnd = tpEnd;
    this.tpStart = tpStart;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvMsg = tvMsg;
    this.vSwb = vSwb;
  }

  @NonNull
  public static DialogInfoSelectStartEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectStartEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInfoSelectStartEndTimeBinding>inflateInternal(inflater, R.layout.dialog_info_select_start_end_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInfoSelectStartEndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectStartEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInfoSelectStartEndTimeBinding>inflateInternal(inflater, R.layout.dialog_info_select_start_end_time, null, false, component);
  }

  public static DialogInfoSelectStartEndTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfoSelectStartEndTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInfoSelectStartEndTimeBinding)bind(component, view, R.layout.dialog_info_select_start_end_time);
  }
}
