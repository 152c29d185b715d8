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
 * Data-binding base for dialog_share_family_take_click_pup. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogShareFamilyTakeClickPupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLose;

  @NonNull
  public final TextView tvPhone;

  protected DialogShareFamilyTakeClickPupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, TextView tvCancel, TextView tvDelete,
      TextView tvLose, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvLose = tvLose;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static DialogShareFamilyTakeClickPupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareFamilyTakeClickPupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareFamilyTakeClickPupBinding>inflateInternal(inflater, R.layout.dialog_share_family_take_click_pup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareFamilyTakeClickPupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareFamilyTakeClickPupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareFamilyTakeClickPupBinding>inflateInternal(inflater, R.layout.dialog_share_family_take_click_pup, null, false, component);
  }

  public static DialogShareFamilyTakeClickPupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareFamilyTakeClickPupBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShareFamilyTakeClickPupBinding)bind(component, view, R.layout.dialog_share_family_take_click_pup);
  }
}
