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
import androidx.recyclerview.widget.RecyclerView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.charging_station.order.OrderChgCompleteViewModel;

public abstract class ActivityOrderChgCompleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tv21Value;

  @NonNull
  public final TextView tv22Value;

  @NonNull
  public final TextView tvStop;

  @Bindable
  protected OrderChgCompleteViewModel mViewModel;

  protected ActivityOrderChgCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView rv1, RecyclerView rv2, TextView tv21Value, TextView tv22Value, TextView tvStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tv21Value = tv21Value;
    this.tv22Value = tv22Value;
    this.tvStop = tvStop;
  }

  public abstract void setViewModel(@Nullable OrderChgCompleteViewModel viewModel);

  @Nullable
  public OrderChgCompleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderChgCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderChgCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderChgCompleteBinding>inflateInternal(inflater, R.layout.activity_order_chg_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderChgCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderChgCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderChgCompleteBinding>inflateInternal(inflater, R.layout.activity_order_chg_complete, null, false, component);
  }

  public static ActivityOrderChgCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderChgCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderChgCompleteBinding)bind(component, view, R.layout.activity_order_chg_complete);
  }
}
