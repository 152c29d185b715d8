/*
 * Declares the view fields and the view-model slot of the binding for the GPS-search-before
 * layout, and leaves setViewModel to a concrete subclass. Its static inflate and bind methods all
 * go through ViewDataBinding with R.layout.activity_beuozb_gps_search_before. The overloads
 * without a component use DataBindingUtil's default component.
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
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchBeforeViewModel;

/**
 * The public view fields are final and set once in the constructor, so callers can reach views
 * directly without findViewById.
 */
public abstract class ActivityBeuozbGpsSearchBeforeBinding extends ViewDataBinding {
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
   * Written only by a subclass's setViewModel. It reads as null through getViewModel until a view
   * model is set.
   */
  @Bindable
  protected BeuozbGpsSearchBeforeViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register.
   * The views must be passed in this exact order, since each one is stored into the field of the
   * same name.
   */
  protected ActivityBeuozbGpsSearchBeforeBinding(Object _bindingComponent, View _root,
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

  public abstract void setViewModel(@Nullable BeuozbGpsSearchBeforeViewModel viewModel);

  @Nullable
  public BeuozbGpsSearchBeforeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBeuozbGpsSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeuozbGpsSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBeuozbGpsSearchBeforeBinding>inflateInternal(inflater, R.layout.activity_beuozb_gps_search_before, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new tree is not attached anywhere.
   */
  @NonNull
  public static ActivityBeuozbGpsSearchBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeuozbGpsSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBeuozbGpsSearchBeforeBinding>inflateInternal(inflater, R.layout.activity_beuozb_gps_search_before, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated. The cast only succeeds if the view came from this
   * layout.
   */
  public static ActivityBeuozbGpsSearchBeforeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeuozbGpsSearchBeforeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBeuozbGpsSearchBeforeBinding)bind(component, view, R.layout.activity_beuozb_gps_search_before);
  }
}
