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
import com.velritra.run.intelligence.view.ClearableEditText;

/**
 * Data-binding base for dialog_qgj_nfc_add_rename. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogQgjNfcAddRenameBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText etName;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  protected DialogQgjNfcAddRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText etName, ImageView ivCancel, TextView tvDelete, TextView tvSubmit,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivCancel = ivCancel;
    this.tvDelete = tvDelete;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogQgjNfcAddRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjNfcAddRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQgjNfcAddRenameBinding>inflateInternal(inflater, R.layout.dialog_qgj_nfc_add_rename, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQgjNfcAddRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjNfcAddRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQgjNfcAddRenameBinding>inflateInternal(inflater, R.layout.dialog_qgj_nfc_add_rename, null, false, component);
  }

  public static DialogQgjNfcAddRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQgjNfcAddRenameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogQgjNfcAddRenameBinding)bind(component, view, R.layout.dialog_qgj_nfc_add_rename);
  }
}
