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
 * Data-binding base for dialog_ota_update_tip. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogOtaUpdateTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubmit;

  protected DialogOtaUpdateTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogOtaUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtaUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOtaUpdateTipBinding>inflateInternal(inflater, R.layout.dialog_ota_update_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOtaUpdateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtaUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOtaUpdateTipBinding>inflateInternal(inflater, R.layout.dialog_ota_update_tip, null, false, component);
  }

  public static DialogOtaUpdateTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOtaUpdateTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOtaUpdateTipBinding)bind(component, view, R.layout.dialog_ota_update_tip);
  }
}
