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

/**
 * Data-binding base for dialog_comm_two_btn. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogCommTwoBtnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOk;

  protected DialogCommTwoBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvMsg, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogCommTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommTwoBtnBinding>inflateInternal(inflater, R.layout.dialog_comm_two_btn, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommTwoBtnBinding>inflateInternal(inflater, R.layout.dialog_comm_two_btn, null, false, component);
  }

  public static DialogCommTwoBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommTwoBtnBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommTwoBtnBinding)bind(component, view, R.layout.dialog_comm_two_btn);
  }
}
