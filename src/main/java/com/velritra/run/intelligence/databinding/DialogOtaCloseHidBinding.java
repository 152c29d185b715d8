package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;

/**
 * Data-binding base for dialog_ota_close_hid. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogOtaCloseHidBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lavPupSearch;

  @NonNull
  public final TextView tvKnow;

  protected DialogOtaCloseHidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lavPupSearch, TextView tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavPupSearch = lavPupSearch;
    this.tvKnow = tvKnow;
  }

  @NonNull
  public static DialogOtaCloseHidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtaCloseHidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOtaCloseHidBinding>inflateInternal(inflater, R.layout.dialog_ota_close_hid, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOtaCloseHidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtaCloseHidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOtaCloseHidBinding>inflateInternal(inflater, R.layout.dialog_ota_close_hid, null, false, component);
  }

  public static DialogOtaCloseHidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOtaCloseHidBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOtaCloseHidBinding)bind(component, view, R.layout.dialog_ota_close_hid);
  }
}
