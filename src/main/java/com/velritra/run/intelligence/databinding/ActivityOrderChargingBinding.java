package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.charging_station.order.OrderChargingViewModel;

public abstract class ActivityOrderChargingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lavCharging;

  @NonNull
  public final TextView tvStop;

  @Bindable
  protected OrderChargingViewModel mViewModel;

  protected ActivityOrderChargingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, LottieAnimationView lavCharging, TextView tvStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lavCharging = lavCharging;
    this.tvStop = tvStop;
  }

  public abstract void setViewModel(@Nullable OrderChargingViewModel viewModel);

  @Nullable
  public OrderChargingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderChargingBinding>inflateInternal(inflater, R.layout.activity_order_charging, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderChargingBinding>inflateInternal(inflater, R.layout.activity_order_charging, null, false, component);
  }

  public static ActivityOrderChargingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderChargingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderChargingBinding)bind(component, view, R.layout.activity_order_charging);
  }
}
