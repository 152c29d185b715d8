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
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;

/**
 * Data-binding base for dialog_pup_bottom_video_change_hello_close. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogPupBottomVideoChangeHelloCloseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final TextView tvCommint;

  @NonNull
  public final TextView tvTip;

  protected DialogPupBottomVideoChangeHelloCloseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, RecyclerView rvSound, TextView tvCommint,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.rvSound = rvSound;
    this.tvCommint = tvCommint;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogPupBottomVideoChangeHelloCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPupBottomVideoChangeHelloCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPupBottomVideoChangeHelloCloseBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_video_change_hello_close, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPupBottomVideoChangeHelloCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPupBottomVideoChangeHelloCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPupBottomVideoChangeHelloCloseBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_video_change_hello_close, null, false, component);
  }

  public static DialogPupBottomVideoChangeHelloCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPupBottomVideoChangeHelloCloseBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPupBottomVideoChangeHelloCloseBinding)bind(component, view, R.layout.dialog_pup_bottom_video_change_hello_close);
  }
}
