/*
 * Gives typed access to the fifteen views of layout activity_rfjdjt_gps_search and to the
 * RfjdjtGpsSearchViewModel bound to them. inflate and bind pass this layout id to ViewDataBinding,
 * which builds the concrete subclass. That subclass reads each view out of the tree, hands them to
 * the constructor here, and implements setViewModel so that a new model refreshes the views. The
 * view fields match those of the other search binding; only the layout and the model type differ.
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
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchViewModel;

public abstract class ActivityRfjdjtGpsSearchBinding extends ViewDataBinding {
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
   * Null until setViewModel runs, and getViewModel hands it back unchanged, so callers must expect
   * null.
   */
  @Bindable
  protected RfjdjtGpsSearchViewModel mViewModel;

  /**
   * The local field count sizes the listener slots the subclass uses for observables. Each view
   * argument lands in a non-null final field, so it must already be present and of the declared
   * type.
   */
  protected ActivityRfjdjtGpsSearchBinding(Object _bindingComponent, View _root,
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

  /**
   * Abstract, so the subclass decides how a new model refreshes the views.
   */
  public abstract void setViewModel(@Nullable RfjdjtGpsSearchViewModel viewModel);

  @Nullable
  public RfjdjtGpsSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default binding component. root and attachToRoot behave as they do with
   * LayoutInflater.
   */
  @NonNull
  public static ActivityRfjdjtGpsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRfjdjtGpsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing this layout id ties the inflated XML to this class's view fields.
    return ViewDataBinding.<ActivityRfjdjtGpsSearchBinding>inflateInternal(inflater, R.layout.activity_rfjdjt_gps_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRfjdjtGpsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRfjdjtGpsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached to nor sized by one.
    return ViewDataBinding.<ActivityRfjdjtGpsSearchBinding>inflateInternal(inflater, R.layout.activity_rfjdjt_gps_search, null, false, component);
  }

  /**
   * Meant for a view already inflated from this layout, because the cast expects that.
   */
  public static ActivityRfjdjtGpsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRfjdjtGpsSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRfjdjtGpsSearchBinding)bind(component, view, R.layout.activity_rfjdjt_gps_search);
  }
}
