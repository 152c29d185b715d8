package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.charging_station.order.bean.CSOrderCostBean;

public abstract class ItemCsOrderCostBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CSOrderCostBean mData;

  protected ItemCsOrderCostBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable CSOrderCostBean data);

  @Nullable
  public CSOrderCostBean getData() {
    return mData;
  }

  @NonNull
  public static ItemCsOrderCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCsOrderCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCsOrderCostBinding>inflateInternal(inflater, R.layout.item_cs_order_cost, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCsOrderCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCsOrderCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCsOrderCostBinding>inflateInternal(inflater, R.layout.item_cs_order_cost, null, false, component);
  }

  public static ItemCsOrderCostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCsOrderCostBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCsOrderCostBinding)bind(component, view, R.layout.item_cs_order_cost);
  }
}
