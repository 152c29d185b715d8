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
import com.velritra.run.intelligence.view.ClearableEditText;

/**
 * Data-binding base for dialog_rating_appx. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogRatingAppxBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText etMsg;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivS1;

  @NonNull
  public final ImageView ivS2;

  @NonNull
  public final ImageView ivS3;

  @NonNull
  public final ImageView ivS4;

  @NonNull
  public final ImageView ivS5;

  @NonNull
  public final RecyclerView rvRating;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvRes1;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  protected DialogRatingAppxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText etMsg, ImageView ivCancel, ImageView ivS1, ImageView ivS2, ImageView ivS3,
      ImageView ivS4, ImageView ivS5, RecyclerView rvRating, TextView tvLength, TextView tvRes1,
      TextView tvSubmit, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMsg = etMsg;
    this.ivCancel = ivCancel;
    this.ivS1 = ivS1;
    this.ivS2 = ivS2;
    this.ivS3 = ivS3;
    this.ivS4 = ivS4;
    this.ivS5 = ivS5;
    this.rvRating = rvRating;
    this.tvLength = tvLength;
    this.tvRes1 = tvRes1;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogRatingAppxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRatingAppxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRatingAppxBinding>inflateInternal(inflater, R.layout.dialog_rating_appx, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRatingAppxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRatingAppxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRatingAppxBinding>inflateInternal(inflater, R.layout.dialog_rating_appx, null, false, component);
  }

  public static DialogRatingAppxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRatingAppxBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRatingAppxBinding)bind(component, view, R.layout.dialog_rating_appx);
  }
}
