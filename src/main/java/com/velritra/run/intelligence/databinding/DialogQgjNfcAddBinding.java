package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.TimeRunTextView;

/**
 * Data-binding base for dialog_qgj_nfc_add. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogQgjNfcAddBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ivAdd;

  @NonNull
  public final TimeRunTextView tvCountTimer;

  protected DialogQgjNfcAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ivAdd, TimeRunTextView tvCountTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.tvCountTimer = tvCountTimer;
  }

  @NonNull
  public static DialogQgjNfcAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjNfcAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQgjNfcAddBinding>inflateInternal(inflater, R.layout.dialog_qgj_nfc_add, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQgjNfcAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjNfcAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQgjNfcAddBinding>inflateInternal(inflater, R.layout.dialog_qgj_nfc_add, null, false, component);
  }

  public static DialogQgjNfcAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQgjNfcAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogQgjNfcAddBinding)bind(component, view, R.layout.dialog_qgj_nfc_add);
  }
}
