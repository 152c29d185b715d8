package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Data-binding base for dialog_qgj_ble_un_bind_with_vail_code. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogQgjBleUnBindWithVailCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final TextView tvPhoneTipErro;

  @NonNull
  public final TextView tvSubmit;

  protected DialogQgjBleUnBindWithVailCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCode, TextView tvCancel, TextView tvPhoneTip,
      TextView tvPhoneTipErro, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.tvCancel = tvCancel;
    this.tvPhoneTip = tvPhoneTip;
    this.tvPhoneTipErro = tvPhoneTipErro;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogQgjBleUnBindWithVailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjBleUnBindWithVailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQgjBleUnBindWithVailCodeBinding>inflateInternal(inflater, R.layout.dialog_qgj_ble_un_bind_with_vail_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQgjBleUnBindWithVailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjBleUnBindWithVailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQgjBleUnBindWithVailCodeBinding>inflateInternal(inflater, R.layout.dialog_qgj_ble_un_bind_with_vail_code, null, false, component);
  }

  public static DialogQgjBleUnBindWithVailCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQgjBleUnBindWithVailCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogQgjBleUnBindWithVailCodeBinding)bind(component, view, R.layout.dialog_qgj_ble_un_bind_with_vail_code);
  }
}
