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
 * Data-binding base for dialog_pup_bottom_video_rename. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogPupBottomVideoRenameBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText etName;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  protected DialogPupBottomVideoRenameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearableEditText etName, ImageView ivCancel, TextView tvBack,
      TextView tvSave, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivCancel = ivCancel;
    this.tvBack = tvBack;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogPupBottomVideoRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPupBottomVideoRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPupBottomVideoRenameBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_video_rename, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPupBottomVideoRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPupBottomVideoRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPupBottomVideoRenameBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_video_rename, null, false, component);
  }

  public static DialogPupBottomVideoRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPupBottomVideoRenameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPupBottomVideoRenameBinding)bind(component, view, R.layout.dialog_pup_bottom_video_rename);
  }
}
