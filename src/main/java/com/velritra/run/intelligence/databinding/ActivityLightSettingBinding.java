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

import com.velritra.run.intelligence.R;

/**
 * Data-binding base for activity_light_setting. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class ActivityLightSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCarSimple;

  @NonNull
  public final TextView tvConnect;

  protected ActivityLightSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvCarSimple, TextView tvConnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvCarSimple = tvCarSimple;
    this.tvConnect = tvConnect;
  }

  @NonNull
  public static ActivityLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLightSettingBinding>inflateInternal(inflater, R.layout.activity_light_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLightSettingBinding>inflateInternal(inflater, R.layout.activity_light_setting, null, false, component);
  }

  public static ActivityLightSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLightSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLightSettingBinding)bind(component, view, R.layout.activity_light_setting);
  }
}
