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
 * Data-binding base for dialog_agree_up. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogAgreeUpBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  protected DialogAgreeUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv1, TextView tv3, TextView tvNo, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @NonNull
  public static DialogAgreeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAgreeUpBinding>inflateInternal(inflater, R.layout.dialog_agree_up, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAgreeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAgreeUpBinding>inflateInternal(inflater, R.layout.dialog_agree_up, null, false, component);
  }

  public static DialogAgreeUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAgreeUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAgreeUpBinding)bind(component, view, R.layout.dialog_agree_up);
  }
}
