/*
 * Holds typed references to the views of the charging station detail layout and to the
 * CSDetailViewModel bound to it. It also offers static factories that inflate that layout or
 * attach to a view already inflated from it. The factories hand the layout resource to the data
 * binding library, which creates the concrete subclass and passes in the views it found; the
 * constructor only stores them. The view model is set through the abstract setViewModel and read
 * back through getViewModel, which returns null until one is set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.charging_station.CSDetailViewModel;

public abstract class ActivityCsDetailBinding extends ViewDataBinding {
  @NonNull public final ConstraintLayout clNav;

  @NonNull public final ConstraintLayout clScan;

  @NonNull public final Guideline gl050;

  @NonNull public final Guideline gl078;

  @NonNull public final ImageView ivBack;

  @NonNull public final ImageView ivBgTop;

  @NonNull public final ImageView ivTime;

  @NonNull public final RecyclerView rvStores;

  @NonNull public final SmartRefreshLayout srlList;

  @NonNull public final TextView tv1;

  @NonNull public final TextView tv6;

  @NonNull public final TextView tvNav;

  @NonNull public final TextView tvNavMelige;

  @NonNull public final TextView tvNoRecord;

  @NonNull public final TextView tvScan;

  @NonNull public final TextView tvTime;

  @NonNull public final TextView tvType;

  @NonNull public final View v1;

  @NonNull public final View v2;

  @NonNull public final View v3;

  @NonNull public final View vL;

  /**
   * Bindable, so a change made through setViewModel can be announced to observers of this binding.
   */
  @Bindable
  protected CSDetailViewModel mViewModel;

  /**
   * The parameter order must match the order in which the subclass passes the views, since they
   * are stored positionally without checks.
   */
  protected ActivityCsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNav, ConstraintLayout clScan, Guideline gl050, Guideline gl078,
      ImageView ivBack, ImageView ivBgTop, ImageView ivTime, RecyclerView rvStores,
      SmartRefreshLayout srlList, TextView tv1, TextView tv6, TextView tvNav, TextView tvNavMelige,
      TextView tvNoRecord, TextView tvScan, TextView tvTime, TextView tvType, View v1, View v2,
      View v3, View vL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNav = clNav;
    this.clScan = clScan;
    this.gl050 = gl050;
    this.gl078 = gl078;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivTime = ivTime;
    this.rvStores = rvStores;
    this.srlList = srlList;
    this.tv1 = tv1;
    this.tv6 = tv6;
    this.tvNav = tvNav;
    this.tvNavMelige = tvNavMelige;
    this.tvNoRecord = tvNoRecord;
    this.tvScan = tvScan;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.vL = vL;
  }

  @NonNull
  public static ActivityCsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so any app-wide component applies to this
    // layout too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class; root supplies layout parameters and, when
    // attachToRoot is true, becomes the parent of the inflated view.
    return ViewDataBinding.<ActivityCsDetailBinding>inflateInternal(inflater, R.layout.activity_cs_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller has to place the root view itself.
    return ViewDataBinding.<ActivityCsDetailBinding>inflateInternal(inflater, R.layout.activity_cs_detail, null, false, component);
  }

  public static ActivityCsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_cs_detail.
    return (ActivityCsDetailBinding)bind(component, view, R.layout.activity_cs_detail);
  }

  public abstract void setViewModel(@Nullable CSDetailViewModel viewModel);

  @Nullable
  public CSDetailViewModel getViewModel() {
    return mViewModel;
  }
}
