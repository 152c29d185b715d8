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
import com.youth.banner.Banner;

/**
 * Data-binding base for dialog_qgj_firmware_update_succ_tip. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogQgjFirmwareUpdateSuccTipBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvKnow;

  protected DialogQgjFirmwareUpdateSuccTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, TextView tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tvKnow = tvKnow;
  }

  @NonNull
  public static DialogQgjFirmwareUpdateSuccTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjFirmwareUpdateSuccTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQgjFirmwareUpdateSuccTipBinding>inflateInternal(inflater, R.layout.dialog_qgj_firmware_update_succ_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQgjFirmwareUpdateSuccTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjFirmwareUpdateSuccTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQgjFirmwareUpdateSuccTipBinding>inflateInternal(inflater, R.layout.dialog_qgj_firmware_update_succ_tip, null, false, component);
  }

  public static DialogQgjFirmwareUpdateSuccTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQgjFirmwareUpdateSuccTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogQgjFirmwareUpdateSuccTipBinding)bind(component, view, R.layout.dialog_qgj_firmware_update_succ_tip);
  }
}
