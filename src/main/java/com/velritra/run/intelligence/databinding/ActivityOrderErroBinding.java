package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.charging_station.order.OrderErroViewModel;

public abstract class ActivityOrderErroBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tv33Value;

  @NonNull
  public final TextView tv34Value;

  @Bindable
  protected OrderErroViewModel mViewModel;

  protected ActivityOrderErroBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTitle, ImageView ivBack, RecyclerView rv1, RecyclerView rv2, TextView tv33Value, TextView tv34Value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tv33Value = tv33Value;
    this.tv34Value = tv34Value;
  }

  public abstract void setViewModel(@Nullable OrderErroViewModel viewModel);

  @Nullable
  public OrderErroViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderErroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderErroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderErroBinding>inflateInternal(inflater, R.layout.activity_order_erro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderErroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderErroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderErroBinding>inflateInternal(inflater, R.layout.activity_order_erro, null, false, component);
  }

  public static ActivityOrderErroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderErroBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderErroBinding)bind(component, view, R.layout.activity_order_erro);
  }
}
