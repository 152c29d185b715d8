package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Data-binding base for dialog_share_family_lose_click_pup. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogShareFamilyLoseClickPupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioGroup rgShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPhone;

  protected DialogShareFamilyLoseClickPupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, RadioButton rb1, RadioButton rb2, RadioButton rb3,
      RadioButton rb4, RadioGroup rgShare, TextView tvCancel, TextView tvDelete, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rgShare = rgShare;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static DialogShareFamilyLoseClickPupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareFamilyLoseClickPupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareFamilyLoseClickPupBinding>inflateInternal(inflater, R.layout.dialog_share_family_lose_click_pup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareFamilyLoseClickPupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareFamilyLoseClickPupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareFamilyLoseClickPupBinding>inflateInternal(inflater, R.layout.dialog_share_family_lose_click_pup, null, false, component);
  }

  public static DialogShareFamilyLoseClickPupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareFamilyLoseClickPupBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShareFamilyLoseClickPupBinding)bind(component, view, R.layout.dialog_share_family_lose_click_pup);
  }
}
