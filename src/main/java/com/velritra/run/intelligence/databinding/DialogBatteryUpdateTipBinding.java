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
 * Data-binding base for dialog_battery_update_tip. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogBatteryUpdateTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView vCancel;

  @NonNull
  public final TextView vSubmit;

  protected DialogBatteryUpdateTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView vCancel, TextView vSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vCancel = vCancel;
    this.vSubmit = vSubmit;
  }

  @NonNull
  public static DialogBatteryUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBatteryUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBatteryUpdateTipBinding>inflateInternal(inflater, R.layout.dialog_battery_update_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBatteryUpdateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBatteryUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBatteryUpdateTipBinding>inflateInternal(inflater, R.layout.dialog_battery_update_tip, null, false, component);
  }

  public static DialogBatteryUpdateTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBatteryUpdateTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBatteryUpdateTipBinding)bind(component, view, R.layout.dialog_battery_update_tip);
  }
}
