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
import com.velritra.run.intelligence.model.charging_station.order.bean.CSOrderBean;

public abstract class ItemCsOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CSOrderBean mData;

  protected ItemCsOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, TextView tvPayType, TextView tvStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvPayType = tvPayType;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable CSOrderBean data);

  @Nullable
  public CSOrderBean getData() {
    return mData;
  }

  @NonNull
  public static ItemCsOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCsOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCsOrderBinding>inflateInternal(inflater, R.layout.item_cs_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCsOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCsOrderBinding>inflateInternal(inflater, R.layout.item_cs_order, null, false, component);
  }

  public static ItemCsOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCsOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCsOrderBinding)bind(component, view, R.layout.item_cs_order);
  }
}
