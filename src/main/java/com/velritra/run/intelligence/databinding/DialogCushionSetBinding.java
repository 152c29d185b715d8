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
 * Data-binding base for dialog_cushion_set. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogCushionSetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivSit;

  @NonNull
  public final TextView tvTip;

  protected DialogCushionSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, ImageView ivPower, ImageView ivSit, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivPower = ivPower;
    this.ivSit = ivSit;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogCushionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCushionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCushionSetBinding>inflateInternal(inflater, R.layout.dialog_cushion_set, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCushionSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCushionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCushionSetBinding>inflateInternal(inflater, R.layout.dialog_cushion_set, null, false, component);
  }

  public static DialogCushionSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCushionSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCushionSetBinding)bind(component, view, R.layout.dialog_cushion_set);
  }
}
