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
 * Data-binding base for dialog_share_pup. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogSharePupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvShareSina;

  @NonNull
  public final TextView tvShareWechaMoments;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvTip;

  protected DialogSharePupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, TextView tvShareSina, TextView tvShareWechaMoments,
      TextView tvShareWechat, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tvShareSina = tvShareSina;
    this.tvShareWechaMoments = tvShareWechaMoments;
    this.tvShareWechat = tvShareWechat;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogSharePupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSharePupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSharePupBinding>inflateInternal(inflater, R.layout.dialog_share_pup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSharePupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSharePupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSharePupBinding>inflateInternal(inflater, R.layout.dialog_share_pup, null, false, component);
  }

  public static DialogSharePupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSharePupBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSharePupBinding)bind(component, view, R.layout.dialog_share_pup);
  }
}
