/*
 * Holds typed references to the views of the activity_cs_order layout and to the CSOrderViewModel
 * bound to it. It also provides static factories that inflate that layout or attach to a view
 * already built from it. Each inflate and bind overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its component-taking twin, and that twin hands the
 * fixed layout id to ViewDataBinding. A concrete subclass implements setViewModel and passes the
 * views in the constructor's parameter order.
 */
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.charging_station.order.CSOrderViewModel;

public abstract class ActivityCsOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final View vL;

  /**
   * Only the subclass's setViewModel writes this field. It stays null until a view model is set,
   * and getViewModel returns it unchanged.
   */
  @Bindable
  protected CSOrderViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The views
   * arrive already located and cast, and each is stored once, so callers reach them without
   * findViewById.
   */
  protected ActivityCsOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, RecyclerView rvOrders,
      SmartRefreshLayout srlList, TabLayout tlTab, TextView tvFilter, TextView tvNoRecord, View vL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rvOrders = rvOrders;
    this.srlList = srlList;
    this.tlTab = tlTab;
    this.tvFilter = tvFilter;
    this.tvNoRecord = tvNoRecord;
    this.vL = vL;
  }

  /**
   * Left to the subclass, which must store the model in mViewModel and schedule a rebind. Passing
   * null is allowed.
   */
  public abstract void setViewModel(@Nullable CSOrderViewModel viewModel);

  @Nullable
  public CSOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCsOrderBinding>inflateInternal(inflater, R.layout.activity_cs_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the three-argument form, this inflates with no parent and no attach, so the caller must
   * place the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static ActivityCsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCsOrderBinding>inflateInternal(inflater, R.layout.activity_cs_order, null, false, component);
  }

  public static ActivityCsOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated, and the cast expects that view to come from
   * activity_cs_order.
   */
  @Deprecated
  public static ActivityCsOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCsOrderBinding)bind(component, view, R.layout.activity_cs_order);
  }
}
