/*
 * Holds typed references to the views of the charging station list layout and to the view model
 * bound to it. It also offers static factories that inflate that layout or attach to a view
 * already inflated from it. Each factory hands the layout resource to the data binding library,
 * which builds the concrete subclass; the constructor only stores the views it is given. Callers
 * set a view model through the abstract setViewModel, whose implementation records it in
 * mViewModel, and read it back with getViewModel.
 */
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.charging_station.ChargingStationListViewModel;

public abstract class ActivityChargingStationListBinding extends ViewDataBinding {
  @NonNull public final ImageView ivBack;

  @NonNull public final ImageView ivBgTop;

  @NonNull public final ImageView ivChargingStationCharging;

  @NonNull public final ImageView ivScan;

  @NonNull public final RecyclerView rvStores;

  @NonNull public final SmartRefreshLayout srlList;

  @NonNull public final TextView tvInput;

  @NonNull public final TextView tvNoRecord;

  @NonNull public final TextView tvOrder;

  @NonNull public final TextView tvTitleTip;

  @NonNull public final View vL;

  /**
   * Marked bindable so a change made through setViewModel can be announced to observers of this
   * binding; it stays null until a view model is set, and getViewModel returns it as is.
   */
  @Bindable
  protected ChargingStationListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches; the
   * views arrive already looked up, so they are stored without checks.
   */
  protected ActivityChargingStationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBgTop, ImageView ivChargingStationCharging,
      ImageView ivScan, RecyclerView rvStores, SmartRefreshLayout srlList, TextView tvInput,
      TextView tvNoRecord, TextView tvOrder, TextView tvTitleTip, View vL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivChargingStationCharging = ivChargingStationCharging;
    this.ivScan = ivScan;
    this.rvStores = rvStores;
    this.srlList = srlList;
    this.tvInput = tvInput;
    this.tvNoRecord = tvNoRecord;
    this.tvOrder = tvOrder;
    this.tvTitleTip = tvTitleTip;
    this.vL = vL;
  }

  @NonNull
  public static ActivityChargingStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component is set as the default in DataBindingUtil, so an app-wide component
    // applies to this layout as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargingStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChargingStationListBinding>inflateInternal(inflater, R.layout.activity_charging_station_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChargingStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargingStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to place the returned root
    // view in a hierarchy itself.
    return ViewDataBinding.<ActivityChargingStationListBinding>inflateInternal(inflater, R.layout.activity_charging_station_list, null, false, component);
  }

  public static ActivityChargingStationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargingStationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_charging_station_list; the layout id
    // is passed so the library can pick the matching binding class.
    return (ActivityChargingStationListBinding)bind(component, view, R.layout.activity_charging_station_list);
  }

  public abstract void setViewModel(@Nullable ChargingStationListViewModel viewModel);

  @Nullable
  public ChargingStationListViewModel getViewModel() {
    return mViewModel;
  }
}
