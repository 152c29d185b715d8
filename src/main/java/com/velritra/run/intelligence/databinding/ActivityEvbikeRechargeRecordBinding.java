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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeRecordViewModel;

/**
 * Data-binding base for activity_evbike_recharge_record. Each view field is final and filled once
 * by the generated subclass's constructor.
 */
public abstract class ActivityEvbikeRechargeRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvRecods;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final View vL;

  @Bindable
  protected EVBikeRechargeRecordViewModel mViewModel;

  protected ActivityEvbikeRechargeRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ImageView ivBack, RecyclerView rvRecods,
      SmartRefreshLayout srlList, TextView tvNoRecord, View vL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rvRecods = rvRecods;
    this.srlList = srlList;
    this.tvNoRecord = tvNoRecord;
    this.vL = vL;
  }

  public abstract void setViewModel(@Nullable EVBikeRechargeRecordViewModel viewModel);

  @Nullable
  public EVBikeRechargeRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEvbikeRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvbikeRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvbikeRechargeRecordBinding>inflateInternal(inflater, R.layout.activity_evbike_recharge_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEvbikeRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvbikeRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEvbikeRechargeRecordBinding>inflateInternal(inflater, R.layout.activity_evbike_recharge_record, null, false, component);
  }

  public static ActivityEvbikeRechargeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvbikeRechargeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEvbikeRechargeRecordBinding)bind(component, view, R.layout.activity_evbike_recharge_record);
  }
}
