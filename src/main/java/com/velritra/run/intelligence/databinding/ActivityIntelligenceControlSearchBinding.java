/*
 * Gives typed access to the views of the activity_intelligence_control_search layout and holds its
 * IntelligenceControlSearchViewModel variable. Callers get an instance from an inflate overload,
 * which inflates the layout, or from bind, which wraps a view tree that is already inflated;
 * unless a component is passed, both go through the default binding component. The constructor
 * fills the public view fields once and they never change. The model is stored in mViewModel by a
 * subclass's setViewModel and read back unchanged by getViewModel.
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
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchViewModel;

/**
 * Abstract because setViewModel is left to a subclass; this class only keeps the view references
 * and the stored model.
 */
public abstract class ActivityIntelligenceControlSearchBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor, so it points at the same
   * view for the whole life of the binding.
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
   * Protected so a subclass's setViewModel can write it directly; it stays null until a model is
   * set, and getViewModel returns it as is.
   */
  @Bindable
  protected IntelligenceControlSearchViewModel mViewModel;

  protected ActivityIntelligenceControlSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBgTop, ImageView ivTvNoDeviceFaildTip,
      ImageView ivTvNoDeviceTip, LottieAnimationView lavSearch, RecyclerView rvDevice,
      TextView tvFaildTip, TextView tvFindTip, TextView tvFindTipD, TextView tvNoDeviceTip,
      TextView tvScan, TextView tvScanAgain, TextView tvScanDeviceTip, TextView tvSearchAgain,
      TextView tvTip, TextView tvTipBle) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass may register,
    // which it needs before any of them is used.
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
   * Null is accepted, so callers may clear the model; in that case the bound views receive null
   * values on the next pass.
   */
  public abstract void setViewModel(@Nullable IntelligenceControlSearchViewModel viewModel);

  @Nullable
  public IntelligenceControlSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIntelligenceControlSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, so the four-argument overload is the only place that names
    // the layout for inflation under a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntelligenceControlSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, honouring attachToRoot, and returns the
    // binding tied to the new view tree.
    return ViewDataBinding.<ActivityIntelligenceControlSearchBinding>inflateInternal(inflater, R.layout.activity_intelligence_control_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntelligenceControlSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntelligenceControlSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is detached and the caller
    // must attach it, for example as an activity's content view.
    return ViewDataBinding.<ActivityIntelligenceControlSearchBinding>inflateInternal(inflater, R.layout.activity_intelligence_control_search, null, false, component);
  }

  public static ActivityIntelligenceControlSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntelligenceControlSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout on the given view, so the view is
    // expected to be the root of an inflated activity_intelligence_control_search layout.
    return (ActivityIntelligenceControlSearchBinding)bind(component, view, R.layout.activity_intelligence_control_search);
  }
}
