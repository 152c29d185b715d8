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
import com.velritra.run.intelligence.model.mine_battery_information.bean.BmsBatteryInfoBean;

/**
 * Data-binding base for item_battery_info_c39. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class ItemBatteryInfoC39Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvUpdate;

  @Bindable
  protected BmsBatteryInfoBean.DetailData mBean;

  protected ItemBatteryInfoC39Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUpdate = tvUpdate;
  }

  public abstract void setBean(@Nullable BmsBatteryInfoBean.DetailData bean);

  @Nullable
  public BmsBatteryInfoBean.DetailData getBean() {
    return mBean;
  }

  @NonNull
  public static ItemBatteryInfoC39Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBatteryInfoC39Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBatteryInfoC39Binding>inflateInternal(inflater, R.layout.item_battery_info_c39, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBatteryInfoC39Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBatteryInfoC39Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBatteryInfoC39Binding>inflateInternal(inflater, R.layout.item_battery_info_c39, null, false, component);
  }

  public static ItemBatteryInfoC39Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBatteryInfoC39Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBatteryInfoC39Binding)bind(component, view, R.layout.item_battery_info_c39);
  }
}
