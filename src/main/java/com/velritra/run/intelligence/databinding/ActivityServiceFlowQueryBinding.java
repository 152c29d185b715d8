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
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.ServiceFlowQueryViewModel;

public abstract class ActivityServiceFlowQueryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRecords;

  @Bindable
  protected ServiceFlowQueryViewModel mViewModel;

  protected ActivityServiceFlowQueryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTitle, ImageView ivBack, TextView tvPay, TextView tvRecords) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tvPay = tvPay;
    this.tvRecords = tvRecords;
  }

  public abstract void setViewModel(@Nullable ServiceFlowQueryViewModel viewModel);

  @Nullable
  public ServiceFlowQueryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityServiceFlowQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceFlowQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceFlowQueryBinding>inflateInternal(inflater, R.layout.activity_service_flow_query, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceFlowQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceFlowQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceFlowQueryBinding>inflateInternal(inflater, R.layout.activity_service_flow_query, null, false, component);
  }

  public static ActivityServiceFlowQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceFlowQueryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityServiceFlowQueryBinding)bind(component, view, R.layout.activity_service_flow_query);
  }
}
