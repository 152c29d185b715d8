package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.battery.ChangeBatteryViewModel;

public abstract class DialogControlBatteryPupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @Bindable
  protected ChangeBatteryViewModel mModel;

  protected DialogControlBatteryPupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  public abstract void setModel(@Nullable ChangeBatteryViewModel model);

  @Nullable
  public ChangeBatteryViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogControlBatteryPupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogControlBatteryPupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogControlBatteryPupBinding>inflateInternal(inflater, R.layout.dialog_control_battery_pup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogControlBatteryPupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogControlBatteryPupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogControlBatteryPupBinding>inflateInternal(inflater, R.layout.dialog_control_battery_pup, null, false, component);
  }

  public static DialogControlBatteryPupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogControlBatteryPupBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogControlBatteryPupBinding)bind(component, view, R.layout.dialog_control_battery_pup);
  }
}
