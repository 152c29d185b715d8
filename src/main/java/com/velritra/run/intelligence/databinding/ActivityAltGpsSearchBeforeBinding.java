/*
 * Declares fourteen view references and the view model slot for the activity_alt_gps_search_before
 * layout, plus static factories that inflate or bind it. Every factory reaches
 * ViewDataBinding.inflateInternal or the parent bind with that layout id. The overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent(). A subclass implements setViewModel
 * and keeps mViewModel, which getViewModel exposes.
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
import com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchBeforeViewModel;

public abstract class ActivityAltGpsSearchBeforeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivTvNoDeviceFaildTip;

  @NonNull
  public final ImageView ivTvNoDeviceTip;

  /**
   * Only the reference to the Lottie animation view is stored here; no animation is started or
   * stopped.
   */
  @NonNull
  public final LottieAnimationView lavSearch;

  /**
   * No adapter or layout manager is set in this class.
   */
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
   * Null until the subclass's setViewModel runs.
   */
  @Bindable
  protected AltGpsSearchBeforeViewModel mViewModel;

  /**
   * The fourteen views must arrive in exactly this order. The subclass passes them by position and
   * several share a type, so a swap would go unnoticed at build time and bind the wrong view.
   */
  protected ActivityAltGpsSearchBeforeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBgTop, ImageView ivTvNoDeviceFaildTip,
      ImageView ivTvNoDeviceTip, LottieAnimationView lavSearch, RecyclerView rvDevice,
      TextView tvFaildTip, TextView tvFindTip, TextView tvNoDeviceTip, TextView tvScan,
      TextView tvScanAgain, TextView tvSearchAgain, TextView tvTip, TextView tvTipBle) {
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

  public abstract void setViewModel(@Nullable AltGpsSearchBeforeViewModel viewModel);

  @Nullable
  public AltGpsSearchBeforeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAltGpsSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAltGpsSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAltGpsSearchBeforeBinding>inflateInternal(inflater, R.layout.activity_alt_gps_search_before, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAltGpsSearchBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAltGpsSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container if one is needed.
    return ViewDataBinding.<ActivityAltGpsSearchBeforeBinding>inflateInternal(inflater, R.layout.activity_alt_gps_search_before, null, false, component);
  }

  public static ActivityAltGpsSearchBeforeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAltGpsSearchBeforeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the parent bind returns for a view already inflated from this layout.
    return (ActivityAltGpsSearchBeforeBinding)bind(component, view, R.layout.activity_alt_gps_search_before);
  }
}
