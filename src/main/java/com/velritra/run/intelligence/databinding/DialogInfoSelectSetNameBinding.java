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
 * Data-binding base for dialog_info_select_set_name. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogInfoSelectSetNameBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText etName;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  protected DialogInfoSelectSetNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearableEditText etName, ImageView ivCancel, TextView tvSubmit,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivCancel = ivCancel;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogInfoSelectSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInfoSelectSetNameBinding>inflateInternal(inflater, R.layout.dialog_info_select_set_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInfoSelectSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInfoSelectSetNameBinding>inflateInternal(inflater, R.layout.dialog_info_select_set_name, null, false, component);
  }

  public static DialogInfoSelectSetNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfoSelectSetNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInfoSelectSetNameBinding)bind(component, view, R.layout.dialog_info_select_set_name);
  }
}
