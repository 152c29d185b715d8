/*
 * Gives typed access to the views of the activity_intelligence_control_search_scan layout and
 * holds its IntelligenceControlSearchScanViewModel variable. The inflate overloads inflate that
 * layout, and bind wraps a view tree that is already inflated; unless a component is supplied,
 * both use the default binding component. The constructor fills the public view fields once. The
 * model reaches mViewModel only through a subclass's setViewModel, and getViewModel returns it
 * unchanged.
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
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchScanViewModel;

/**
 * Abstract because storing the model and triggering a rebind is left to a subclass through
 * setViewModel.
 */
public abstract class ActivityIntelligenceControlSearchScanBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so the references never move to
   * other views.
   */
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
  public final TextView tvFindTipD;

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
   * Null until a subclass sets a model; protected so that subclass can assign it directly.
   */
  @Bindable
  protected IntelligenceControlSearchScanViewModel mViewModel;

  protected ActivityIntelligenceControlSearchScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBgTop, ImageView ivTvNoDeviceFaildTip,
      ImageView ivTvNoDeviceTip, LottieAnimationView lavSearch, RecyclerView rvDevice,
      TextView tvFaildTip, TextView tvFindTip, TextView tvFindTipD, TextView tvNoDeviceTip,
      TextView tvScan, TextView tvScanAgain, TextView tvScanDeviceTip, TextView tvSearchAgain,
      TextView tvTip, TextView tvTipBle) {
    // The local field count is handed to ViewDataBinding so it can hold one observer slot for each
    // observable field the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivTvNoDeviceFaildTip = ivTvNoDeviceFaildTip;
    this.ivTvNoDeviceTip = ivTvNoDeviceTip;
    this.lavSearch = lavSearch;
    this.rvDevice = rvDevice;
    this.tvFaildTip = tvFaildTip;
    this.tvFindTip = tvFindTip;
    this.tvFindTipD = tvFindTipD;
    this.tvNoDeviceTip = tvNoDeviceTip;
    this.tvScan = tvScan;
    this.tvScanAgain = tvScanAgain;
    this.tvScanDeviceTip = tvScanDeviceTip;
    this.tvSearchAgain = tvSearchAgain;
    this.tvTip = tvTip;
    this.tvTipBle = tvTipBle;
  }

  /**
   * Accepts null, so a caller can detach the model; the views are then bound to null values on the
   * next pass.
   */
  public abstract void setViewModel(@Nullable IntelligenceControlSearchScanViewModel viewModel);

  @Nullable
  public IntelligenceControlSearchScanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIntelligenceControlSearchScanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so the layout id is named only in the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntelligenceControlSearchScanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the scan layout under root, honouring attachToRoot, and returns the
    // binding for the new tree.
    return ViewDataBinding.<ActivityIntelligenceControlSearchScanBinding>inflateInternal(inflater, R.layout.activity_intelligence_control_search_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntelligenceControlSearchScanBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntelligenceControlSearchScanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityIntelligenceControlSearchScanBinding>inflateInternal(inflater, R.layout.activity_intelligence_control_search_scan, null, false, component);
  }

  public static ActivityIntelligenceControlSearchScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntelligenceControlSearchScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up this layout's binding on the given view, so that view is expected to
    // be the root of an inflated scan layout.
    return (ActivityIntelligenceControlSearchScanBinding)bind(component, view, R.layout.activity_intelligence_control_search_scan);
  }
}
