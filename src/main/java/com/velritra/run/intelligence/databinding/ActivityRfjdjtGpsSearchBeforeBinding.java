/*
 * Gives typed access to the fifteen views of layout activity_rfjdjt_gps_search_before and to the
 * RfjdjtGpsSearchBeforeViewModel they are bound to. Callers get an instance through inflate or
 * bind, which pass this layout id to ViewDataBinding. The concrete subclass then pulls each view
 * out of the inflated tree and hands them to the constructor here. setViewModel is left abstract
 * so the subclass can mark its bindings stale and schedule a rebind whenever the model changes.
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

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchBeforeViewModel;

public abstract class ActivityRfjdjtGpsSearchBeforeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivTvNoDeviceFaildTip;

  @NonNull
  public final ImageView ivTvNoDeviceTip;

  @NonNull
  public final LottieAnimationView lavSearch;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvFaildTip;

  @NonNull
  public final TextView tvFindTip;

  @NonNull
  public final TextView tvNoDeviceTip;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvScanAgain;

  @NonNull
  public final TextView tvScanDeviceTip;

  @NonNull
  public final TextView tvSearchAgain;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipBle;

  /**
   * Stays null until setViewModel is called, and getViewModel returns it as is, so callers must
   * handle null.
   */
  @Bindable
  protected RfjdjtGpsSearchBeforeViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass may listen to.
   * The view arguments arrive already cast from the mapped layout.
   */
  protected ActivityRfjdjtGpsSearchBeforeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBgTop, ImageView ivTvNoDeviceFaildTip,
      ImageView ivTvNoDeviceTip, LottieAnimationView lavSearch, RecyclerView rvDevice,
      TextView tvFaildTip, TextView tvFindTip, TextView tvNoDeviceTip, TextView tvScan,
      TextView tvScanAgain, TextView tvScanDeviceTip, TextView tvSearchAgain, TextView tvTip,
      TextView tvTipBle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivTvNoDeviceFaildTip = ivTvNoDeviceFaildTip;
    this.ivTvNoDeviceTip = ivTvNoDeviceTip;
    this.lavSearch = lavSearch;
    this.rvDevice = rvDevice;
    this.tvFaildTip = tvFaildTip;
    this.tvFindTip = tvFindTip;
    this.tvNoDeviceTip = tvNoDeviceTip;
    this.tvScan = tvScan;
    this.tvScanAgain = tvScanAgain;
    this.tvScanDeviceTip = tvScanDeviceTip;
    this.tvSearchAgain = tvSearchAgain;
    this.tvTip = tvTip;
    this.tvTipBle = tvTipBle;
  }

  public abstract void setViewModel(@Nullable RfjdjtGpsSearchBeforeViewModel viewModel);

  @Nullable
  public RfjdjtGpsSearchBeforeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Shortcut that fills in the app-wide default binding component. attachToRoot has the same
   * meaning as for LayoutInflater.
   */
  @NonNull
  public static ActivityRfjdjtGpsSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRfjdjtGpsSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, so the returned binding matches this class's view
    // fields.
    return ViewDataBinding.<ActivityRfjdjtGpsSearchBeforeBinding>inflateInternal(inflater, R.layout.activity_rfjdjt_gps_search_before, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRfjdjtGpsSearchBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRfjdjtGpsSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters that depend on a parent are not resolved here.
    return ViewDataBinding.<ActivityRfjdjtGpsSearchBeforeBinding>inflateInternal(inflater, R.layout.activity_rfjdjt_gps_search_before, null, false, component);
  }

  /**
   * Meant for a view that is the root of this layout, because the cast at the end expects a
   * binding built from it.
   */
  public static ActivityRfjdjtGpsSearchBeforeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRfjdjtGpsSearchBeforeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRfjdjtGpsSearchBeforeBinding)bind(component, view, R.layout.activity_rfjdjt_gps_search_before);
  }
}
