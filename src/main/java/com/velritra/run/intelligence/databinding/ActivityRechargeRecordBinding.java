/*
 * Declares typed handles for the activity_recharge_record layout, along with a
 * RechargeRecordViewModel slot. The handles cover a title bar, a back button, a list, a
 * total-recharge label, a year-month button and a SmartRefreshLayout. Static inflate and bind
 * overloads create the binding or attach it to an existing root. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls
 * ViewDataBinding with the layout id. The subclass chosen by ViewDataBinding implements
 * setViewModel and fills the six final view fields through the constructor.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.RechargeRecordViewModel;

public abstract class ActivityRechargeRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView rechargeRecordBackBtn;

  @NonNull
  public final RecyclerView rechargeRecordRecycler;

  @NonNull
  public final TextView rechargeRecordTotalRechargeTv;

  @NonNull
  public final Button rechargeRecordYearMonthBtn;

  @NonNull
  public final SmartRefreshLayout srlList;

  /**
   * Only setViewModel writes it, and getViewModel returns it unchanged, so it is null until a
   * model is set.
   */
  @Bindable
  protected RechargeRecordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch; it is passed
   * straight to ViewDataBinding.
   */
  protected ActivityRechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView rechargeRecordBackBtn, RecyclerView rechargeRecordRecycler,
      TextView rechargeRecordTotalRechargeTv, Button rechargeRecordYearMonthBtn,
      SmartRefreshLayout srlList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.rechargeRecordBackBtn = rechargeRecordBackBtn;
    this.rechargeRecordRecycler = rechargeRecordRecycler;
    this.rechargeRecordTotalRechargeTv = rechargeRecordTotalRechargeTv;
    this.rechargeRecordYearMonthBtn = rechargeRecordYearMonthBtn;
    this.srlList = srlList;
  }

  public abstract void setViewModel(@Nullable RechargeRecordViewModel viewModel);

  @Nullable
  public RechargeRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the layout is sized for root but not added to it.
    return ViewDataBinding.<ActivityRechargeRecordBinding>inflateInternal(inflater, R.layout.activity_recharge_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the binding for a detached root.
    return ViewDataBinding.<ActivityRechargeRecordBinding>inflateInternal(inflater, R.layout.activity_recharge_record, null, false, component);
  }

  @NonNull
  public static ActivityRechargeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_recharge_record for this cast to hold.
    return (ActivityRechargeRecordBinding)bind(component, view, R.layout.activity_recharge_record);
  }
}
