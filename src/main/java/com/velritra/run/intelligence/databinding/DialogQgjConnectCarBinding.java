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

/**
 * Data-binding base for dialog_qgj_connect_car. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogQgjConnectCarBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lavPupSearch;

  protected DialogQgjConnectCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lavPupSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavPupSearch = lavPupSearch;
  }

  @NonNull
  public static DialogQgjConnectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjConnectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQgjConnectCarBinding>inflateInternal(inflater, R.layout.dialog_qgj_connect_car, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQgjConnectCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQgjConnectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQgjConnectCarBinding>inflateInternal(inflater, R.layout.dialog_qgj_connect_car, null, false, component);
  }

  public static DialogQgjConnectCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQgjConnectCarBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogQgjConnectCarBinding)bind(component, view, R.layout.dialog_qgj_connect_car);
  }
}
