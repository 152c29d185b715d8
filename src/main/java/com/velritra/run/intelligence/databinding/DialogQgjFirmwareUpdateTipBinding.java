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
 * Data-binding base for dialog_qgj_firmware_update_tip. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogQgjFirmwareUpdateTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubmit;

  protected DialogQgjFirmwareUpdateTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, TextView tvCancel, TextView tvContent,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogQgjFirmwareUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjFirmwareUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQgjFirmwareUpdateTipBinding>inflateInternal(inflater, R.layout.dialog_qgj_firmware_update_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQgjFirmwareUpdateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjFirmwareUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQgjFirmwareUpdateTipBinding>inflateInternal(inflater, R.layout.dialog_qgj_firmware_update_tip, null, false, component);
  }

  public static DialogQgjFirmwareUpdateTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQgjFirmwareUpdateTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogQgjFirmwareUpdateTipBinding)bind(component, view, R.layout.dialog_qgj_firmware_update_tip);
  }
}
