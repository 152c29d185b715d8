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

/**
 * Data-binding base for dialog_qgj_device_connect_erro. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogQgjDeviceConnectErroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvSubmit;

  protected DialogQgjDeviceConnectErroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogQgjDeviceConnectErroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjDeviceConnectErroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQgjDeviceConnectErroBinding>inflateInternal(inflater, R.layout.dialog_qgj_device_connect_erro, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQgjDeviceConnectErroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjDeviceConnectErroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQgjDeviceConnectErroBinding>inflateInternal(inflater, R.layout.dialog_qgj_device_connect_erro, null, false, component);
  }

  public static DialogQgjDeviceConnectErroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQgjDeviceConnectErroBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogQgjDeviceConnectErroBinding)bind(component, view, R.layout.dialog_qgj_device_connect_erro);
  }
}
