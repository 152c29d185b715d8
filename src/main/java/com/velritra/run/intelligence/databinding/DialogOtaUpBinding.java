package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Data-binding base for dialog_ota_up. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogOtaUpBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRead;

  @NonNull
  public final TextView vAtOnce;

  @NonNull
  public final TextView vLater;

  protected DialogOtaUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbRead, TextView vAtOnce, TextView vLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRead = cbRead;
    this.vAtOnce = vAtOnce;
    this.vLater = vLater;
  }

  @NonNull
  public static DialogOtaUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtaUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOtaUpBinding>inflateInternal(inflater, R.layout.dialog_ota_up, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOtaUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtaUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOtaUpBinding>inflateInternal(inflater, R.layout.dialog_ota_up, null, false, component);
  }

  public static DialogOtaUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOtaUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOtaUpBinding)bind(component, view, R.layout.dialog_ota_up);
  }
}
