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

import com.contrarywind.view.WheelView;
import com.velritra.run.intelligence.R;

/**
 * Data-binding base for dialog_qgj_ble_lock_time. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogQgjBleLockTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final WheelView tvContent;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  protected DialogQgjBleLockTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, WheelView tvContent, TextView tvSubmit, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogQgjBleLockTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjBleLockTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQgjBleLockTimeBinding>inflateInternal(inflater, R.layout.dialog_qgj_ble_lock_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQgjBleLockTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjBleLockTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQgjBleLockTimeBinding>inflateInternal(inflater, R.layout.dialog_qgj_ble_lock_time, null, false, component);
  }

  public static DialogQgjBleLockTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQgjBleLockTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogQgjBleLockTimeBinding)bind(component, view, R.layout.dialog_qgj_ble_lock_time);
  }
}
