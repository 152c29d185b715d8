/*
 * Exposes the views of the activity_intelligence_control_search_before layout together with the
 * IntelligenceControlSearchBeforeViewModel bound to them. The views are back and background
 * images, no-device tip images, a Lottie search animation, the device RecyclerView and a group of
 * tip and action TextViews. Instances come from the static inflate and bind factories, which pass
 * either an explicit binding component or DataBindingUtil.getDefaultComponent() to
 * ViewDataBinding. The subclass assigns every field once from its constructor and implements
 * setViewModel. In that subclass, the view model's search-type string is passed to ViewAdapter for
 * most of these views, and its tip string becomes tvTip's text.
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
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlSearchBeforeViewModel;

public abstract class ActivityIntelligenceControlSearchBeforeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivTvNoDeviceFaildTip;

  @NonNull
  public final ImageView ivTvNoDeviceTip;

  /**
   * The subclass hands this animation to ViewAdapter with the search-type string and does not
   * start or stop it directly.
   */
  @NonNull
  public final LottieAnimationView lavSearch;

  /**
   * The subclass sets no adapter on this list; it only passes it to ViewAdapter with the
   * search-type string.
   */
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
   * Null until the subclass's setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected IntelligenceControlSearchBeforeViewModel mViewModel;

  /**
   * Views arrive in field order; _localFieldCount is the number of observable slots, which the
   * subclass passes as 2, one each for the tip and search-type strings.
   */
  protected ActivityIntelligenceControlSearchBeforeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBgTop, ImageView ivTvNoDeviceFaildTip,
      ImageView ivTvNoDeviceTip, LottieAnimationView lavSearch, RecyclerView rvDevice,
      TextView tvFaildTip, TextView tvFindTip, TextView tvFindTipD, TextView tvNoDeviceTip,
      TextView tvScan, TextView tvScanAgain, TextView tvScanDeviceTip, TextView tvSearchAgain,
      TextView tvTip, TextView tvTipBle) {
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
   * The subclass stores the view model and schedules a rebind that rereads both of its observable
   * strings.
   */
  public abstract void setViewModel(@Nullable IntelligenceControlSearchBeforeViewModel viewModel);

  @Nullable
  public IntelligenceControlSearchBeforeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIntelligenceControlSearchBeforeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Default-component shortcut that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntelligenceControlSearchBeforeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the returned root is detached and must be added to a
    // hierarchy by the caller.
    return ViewDataBinding.<ActivityIntelligenceControlSearchBeforeBinding>inflateInternal(inflater, R.layout.activity_intelligence_control_search_before, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityIntelligenceControlSearchBeforeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntelligenceControlSearchBeforeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityIntelligenceControlSearchBeforeBinding>inflateInternal(inflater, R.layout.activity_intelligence_control_search_before, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityIntelligenceControlSearchBeforeBinding bind(@NonNull View view) {
    // Builds the binding over a view already inflated from this layout instead of inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntelligenceControlSearchBeforeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passing this layout's id yields its binding, which the cast narrows to this type.
    return (ActivityIntelligenceControlSearchBeforeBinding)bind(bindingComponent, view, R.layout.activity_intelligence_control_search_before);
  }
}
