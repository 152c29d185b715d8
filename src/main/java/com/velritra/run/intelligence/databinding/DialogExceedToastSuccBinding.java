package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Data-binding base for dialog_exceed_toast_succ. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogExceedToastSuccBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvToast;

  protected DialogExceedToastSuccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvToast = tvToast;
  }

  @NonNull
  public static DialogExceedToastSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExceedToastSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExceedToastSuccBinding>inflateInternal(inflater, R.layout.dialog_exceed_toast_succ, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExceedToastSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExceedToastSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExceedToastSuccBinding>inflateInternal(inflater, R.layout.dialog_exceed_toast_succ, null, false, component);
  }

  public static DialogExceedToastSuccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExceedToastSuccBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExceedToastSuccBinding)bind(component, view, R.layout.dialog_exceed_toast_succ);
  }
}
