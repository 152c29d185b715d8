package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Data-binding base for dialog_energy_recovery. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogEnergyRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rgSoftHard;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTip;

  protected DialogEnergyRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioGroup rgSoftHard, TextView tvCancel,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rgSoftHard = rgSoftHard;
    this.tvCancel = tvCancel;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogEnergyRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnergyRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEnergyRecoveryBinding>inflateInternal(inflater, R.layout.dialog_energy_recovery, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEnergyRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnergyRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEnergyRecoveryBinding>inflateInternal(inflater, R.layout.dialog_energy_recovery, null, false, component);
  }

  public static DialogEnergyRecoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEnergyRecoveryBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEnergyRecoveryBinding)bind(component, view, R.layout.dialog_energy_recovery);
  }
}
