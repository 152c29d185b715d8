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
 * Data-binding base for dialog_uncontrol_become_due. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogUncontrolBecomeDueBinding extends ViewDataBinding {
  @NonNull
  public final TextView vCancel;

  protected DialogUncontrolBecomeDueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView vCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vCancel = vCancel;
  }

  @NonNull
  public static DialogUncontrolBecomeDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUncontrolBecomeDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUncontrolBecomeDueBinding>inflateInternal(inflater, R.layout.dialog_uncontrol_become_due, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUncontrolBecomeDueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUncontrolBecomeDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUncontrolBecomeDueBinding>inflateInternal(inflater, R.layout.dialog_uncontrol_become_due, null, false, component);
  }

  public static DialogUncontrolBecomeDueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUncontrolBecomeDueBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUncontrolBecomeDueBinding)bind(component, view, R.layout.dialog_uncontrol_become_due);
  }
}
