/*
 * Gives typed access to the views of the historical-track layout and holds the view model that the
 * binding reads. Each inflate and bind overload ends in the data binding library with
 * R.layout.activity_mine_historical_track. The overloads that take no component argument supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes the located views to the
 * constructor, which assigns each final view field once. setViewModel is left abstract for that
 * subclass to implement.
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
import com.velritra.run.intelligence.model.mine_historical_track.viewmodel.MineHistoricalTrackViewModel;

public abstract class ActivityMineHistoricalTrackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvMounth;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvTimeBg;

  @NonNull
  public final TextView tvTitleHis;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final View vL;

  /**
   * The subclass's setViewModel writes this field, and getViewModel returns it as it is, so it
   * stays null until a view model is set.
   */
  @Bindable
  protected MineHistoricalTrackViewModel mViewModel;

  /**
   * The views must arrive in exactly this parameter order, because several share a type and would
   * not be caught if swapped; _localFieldCount tells the base class how many observable slots to
   * reserve for listening to view model fields.
   */
  protected ActivityMineHistoricalTrackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ImageView ivBack, ImageView ivBgTop,
      RecyclerView rvHistory, SmartRefreshLayout srlList, TextView tvMounth, TextView tvNoRecord,
      TextView tvTimeBg, TextView tvTitleHis, TextView tvTitleTip, View vL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.rvHistory = rvHistory;
    this.srlList = srlList;
    this.tvMounth = tvMounth;
    this.tvNoRecord = tvNoRecord;
    this.tvTimeBg = tvTimeBg;
    this.tvTitleHis = tvTitleHis;
    this.tvTitleTip = tvTitleTip;
    this.vL = vL;
  }

  /**
   * Inflates with the default binding component; when attachToParent is true, the new root is
   * added to parent.
   */
  @NonNull
  public static ActivityMineHistoricalTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineHistoricalTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineHistoricalTrackBinding>inflateInternal(inflater, R.layout.activity_mine_historical_track, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityMineHistoricalTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineHistoricalTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineHistoricalTrackBinding>inflateInternal(inflater, R.layout.activity_mine_historical_track, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout instead of inflating a new tree.
   */
  @NonNull
  public static ActivityMineHistoricalTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineHistoricalTrackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMineHistoricalTrackBinding)bind(component, view, R.layout.activity_mine_historical_track);
  }

  public abstract void setViewModel(@Nullable MineHistoricalTrackViewModel viewModel);

  @Nullable
  public MineHistoricalTrackViewModel getViewModel() {
    return mViewModel;
  }
}
