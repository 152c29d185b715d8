/*
 * Declares the typed view handles for the activity_alt_gps_search_scan layout and the
 * AltGpsSearchScanViewModel slot that drives them. A caller gets an instance from one of the
 * static inflate or bind factories, which all end in ViewDataBinding's inflateInternal or bind
 * with that layout resource, and then passes in a view model through setViewModel. The setter is
 * abstract, so a subclass supplies the update logic and passes the views up through the
 * constructor; this class only stores those references and returns the stored view model.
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
import com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchScanViewModel;

/**
 * Every view field is final and marked NonNull, so the handles are fixed once the constructor
 * runs; only mViewModel changes over the binding's life.
 */
public abstract class ActivityAltGpsSearchScanBinding extends ViewDataBinding {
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
  public final TextView tvSearchAgain;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipBle;

  /**
   * Protected so the subclass setter can write it directly; getViewModel returns whatever was last
   * stored, which is null until the first setViewModel call.
   */
  @Bindable
  protected AltGpsSearchScanViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass can
   * watch. The fourteen views must arrive in exactly this order, because a swap between two views
   * of the same type would still compile.
   */
  protected ActivityAltGpsSearchScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBgTop, ImageView ivTvNoDeviceFaildTip, ImageView ivTvNoDeviceTip,
      LottieAnimationView lavSearch, RecyclerView rvDevice, TextView tvFaildTip, TextView tvFindTip,
      TextView tvNoDeviceTip, TextView tvScan, TextView tvScanAgain, TextView tvSearchAgain, TextView tvTip,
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
    this.tvSearchAgain = tvSearchAgain;
    this.tvTip = tvTip;
    this.tvTipBle = tvTipBle;
  }

  public abstract void setViewModel(@Nullable AltGpsSearchScanViewModel viewModel);

  @Nullable
  public AltGpsSearchScanViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot follows LayoutInflater's rule, so with true
   * the inflated tree is added to root.
   */
  @NonNull
  public static ActivityAltGpsSearchScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the overload that the three-argument inflate forwards to; the layout id is fixed here
   * and is never chosen by the caller.
   */
  @NonNull
  @Deprecated
  public static ActivityAltGpsSearchScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAltGpsSearchScanBinding>inflateInternal(inflater, R.layout.activity_alt_gps_search_scan, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and never attaches the result, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ActivityAltGpsSearchScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAltGpsSearchScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAltGpsSearchScanBinding>inflateInternal(inflater, R.layout.activity_alt_gps_search_scan, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAltGpsSearchScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAltGpsSearchScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAltGpsSearchScanBinding)bind(component, view, R.layout.activity_alt_gps_search_scan);
  }
}
