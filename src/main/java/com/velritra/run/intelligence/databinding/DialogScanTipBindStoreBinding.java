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
 * Data-binding base for dialog_scan_tip_bind_store. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogScanTipBindStoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvScan;

  protected DialogScanTipBindStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvScan = tvScan;
  }

  @NonNull
  public static DialogScanTipBindStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanTipBindStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScanTipBindStoreBinding>inflateInternal(inflater, R.layout.dialog_scan_tip_bind_store, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScanTipBindStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanTipBindStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogScanTipBindStoreBinding>inflateInternal(inflater, R.layout.dialog_scan_tip_bind_store, null, false, component);
  }

  public static DialogScanTipBindStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScanTipBindStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogScanTipBindStoreBinding)bind(component, view, R.layout.dialog_scan_tip_bind_store);
  }
}
