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
 * Data-binding base for dialog_scan_tip_imei. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogScanTipImeiBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvScan;

  protected DialogScanTipImeiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvScan = tvScan;
  }

  @NonNull
  public static DialogScanTipImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanTipImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScanTipImeiBinding>inflateInternal(inflater, R.layout.dialog_scan_tip_imei, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScanTipImeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanTipImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogScanTipImeiBinding>inflateInternal(inflater, R.layout.dialog_scan_tip_imei, null, false, component);
  }

  public static DialogScanTipImeiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScanTipImeiBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogScanTipImeiBinding)bind(component, view, R.layout.dialog_scan_tip_imei);
  }
}
