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
 * Data-binding base for dialog_qgj_add_key_del_tip. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogQgjAddKeyDelTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDel;

  protected DialogQgjAddKeyDelTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvContent, TextView tvDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvDel = tvDel;
  }

  @NonNull
  public static DialogQgjAddKeyDelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjAddKeyDelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQgjAddKeyDelTipBinding>inflateInternal(inflater, R.layout.dialog_qgj_add_key_del_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQgjAddKeyDelTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjAddKeyDelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQgjAddKeyDelTipBinding>inflateInternal(inflater, R.layout.dialog_qgj_add_key_del_tip, null, false, component);
  }

  public static DialogQgjAddKeyDelTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQgjAddKeyDelTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogQgjAddKeyDelTipBinding)bind(component, view, R.layout.dialog_qgj_add_key_del_tip);
  }
}
