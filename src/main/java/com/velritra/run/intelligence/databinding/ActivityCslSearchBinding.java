/*
 * Holds typed references to the twelve views of the activity_csl_search layout and to the
 * CSLSearchViewModel bound to it. It also offers static factories that inflate that layout or
 * attach to a view already built from it. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the component-taking forms, which pass the fixed layout
 * id to ViewDataBinding. Subclasses implement setViewModel and must hand the views to the
 * constructor in its parameter order, because the parameters are assigned positionally.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.charging_station.CSLSearchViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class ActivityCslSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText cetInput;

  @NonNull
  public final ConstraintLayout clHisSearch;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvHis;

  @NonNull
  public final RecyclerView rvStores;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vL;

  /**
   * Only the subclass's setViewModel writes this field. It is null until a model is set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected CSLSearchViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass uses. The two
   * RecyclerViews and three ConstraintLayouts share types, so swapping adjacent arguments would
   * still compile yet bind the wrong views.
   */
  protected ActivityCslSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearableEditText cetInput, ConstraintLayout clHisSearch, ConstraintLayout clTitle,
      ImageView ivBack, RecyclerView rvHis, RecyclerView rvStores, SmartRefreshLayout srlList,
      TextView tv1, TextView tv2, TextView tvNoRecord, TextView tvSearch, View vL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetInput = cetInput;
    this.clHisSearch = clHisSearch;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rvHis = rvHis;
    this.rvStores = rvStores;
    this.srlList = srlList;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvNoRecord = tvNoRecord;
    this.tvSearch = tvSearch;
    this.vL = vL;
  }

  /**
   * The subclass stores the model and schedules a rebind, and null is accepted.
   */
  public abstract void setViewModel(@Nullable CSLSearchViewModel viewModel);

  @Nullable
  public CSLSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCslSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCslSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCslSearchBinding>inflateInternal(inflater, R.layout.activity_csl_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCslSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  @Deprecated
  public static ActivityCslSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCslSearchBinding>inflateInternal(inflater, R.layout.activity_csl_search, null, false, component);
  }

  public static ActivityCslSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view inflated elsewhere, and the cast expects that view to come from
   * activity_csl_search.
   */
  @Deprecated
  public static ActivityCslSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCslSearchBinding)bind(component, view, R.layout.activity_csl_search);
  }
}
