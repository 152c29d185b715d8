package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Data-binding base for dialog_track_share. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogTrackShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancleShare;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTrackShare;

  protected DialogTrackShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, TextView tvCancleShare, TextView tvTip, TextView tvTrackShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.tvCancleShare = tvCancleShare;
    this.tvTip = tvTip;
    this.tvTrackShare = tvTrackShare;
  }

  @NonNull
  public static DialogTrackShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTrackShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTrackShareBinding>inflateInternal(inflater, R.layout.dialog_track_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTrackShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTrackShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTrackShareBinding>inflateInternal(inflater, R.layout.dialog_track_share, null, false, component);
  }

  public static DialogTrackShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTrackShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTrackShareBinding)bind(component, view, R.layout.dialog_track_share);
  }
}
