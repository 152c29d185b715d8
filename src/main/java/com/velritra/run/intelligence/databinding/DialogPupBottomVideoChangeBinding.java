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
 * Data-binding base for dialog_pup_bottom_video_change. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogPupBottomVideoChangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final TextView tvCommint;

  @NonNull
  public final TextView tvNameCurrent;

  @NonNull
  public final TextView tvTip;

  protected DialogPupBottomVideoChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, ImageView ivPlay, RecyclerView rvSound,
      TextView tvCommint, TextView tvNameCurrent, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivPlay = ivPlay;
    this.rvSound = rvSound;
    this.tvCommint = tvCommint;
    this.tvNameCurrent = tvNameCurrent;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogPupBottomVideoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPupBottomVideoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPupBottomVideoChangeBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_video_change, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPupBottomVideoChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPupBottomVideoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPupBottomVideoChangeBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_video_change, null, false, component);
  }

  public static DialogPupBottomVideoChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPupBottomVideoChangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPupBottomVideoChangeBinding)bind(component, view, R.layout.dialog_pup_bottom_video_change);
  }
}
