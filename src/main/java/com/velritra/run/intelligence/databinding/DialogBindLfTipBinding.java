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
 * Data-binding base for dialog_bind_lf_tip. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogBindLfTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvScan;

  protected DialogBindLfTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvScan = tvScan;
  }

  @NonNull
  public static DialogBindLfTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindLfTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBindLfTipBinding>inflateInternal(inflater, R.layout.dialog_bind_lf_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindLfTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindLfTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBindLfTipBinding>inflateInternal(inflater, R.layout.dialog_bind_lf_tip, null, false, component);
  }

  public static DialogBindLfTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindLfTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBindLfTipBinding)bind(component, view, R.layout.dialog_bind_lf_tip);
  }
}
