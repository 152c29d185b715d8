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
 * Data-binding base for dialog_info_frame. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogInfoFrameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivZxing;

  @NonNull
  public final TextView tvFrame;

  protected DialogInfoFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, ImageView ivZxing, TextView tvFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivZxing = ivZxing;
    this.tvFrame = tvFrame;
  }

  @NonNull
  public static DialogInfoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInfoFrameBinding>inflateInternal(inflater, R.layout.dialog_info_frame, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInfoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInfoFrameBinding>inflateInternal(inflater, R.layout.dialog_info_frame, null, false, component);
  }

  public static DialogInfoFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfoFrameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInfoFrameBinding)bind(component, view, R.layout.dialog_info_frame);
  }
}
