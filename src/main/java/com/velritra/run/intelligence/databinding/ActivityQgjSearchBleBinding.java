/*
 * Gives typed access to the views of the activity_qgj_search_ble layout and to the
 * QgjSearchBleViewModel bound to it. The constructor takes twelve views that have already been
 * located and keeps each one as a non-null final field. The static inflate and bind factories
 * create instances through ViewDataBinding using that layout id. A subclass must implement
 * setViewModel, which decides how a new view model reaches the views, while getViewModel only
 * returns the stored field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.qgj.viewmodel.QgjSearchBleViewModel;

public abstract class ActivityQgjSearchBleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final ImageView ivTvNoDeviceTip;

  @NonNull
  public final LottieAnimationView lavSearch;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected QgjSearchBleViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding may register
   * listeners on. Each view is stored in the order of the parameters, so callers must pass views
   * of the same type, such as the five TextViews, in exactly this order.
   */
  protected ActivityQgjSearchBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, ImageView ivBack, ImageView ivBgTop, ImageView ivLoad,
      ImageView ivTvNoDeviceTip, LottieAnimationView lavSearch, RecyclerView rvDevice,
      TextView tvStart, TextView tvTime, TextView tvTipContent, TextView tvTipTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivLoad = ivLoad;
    this.ivTvNoDeviceTip = ivTvNoDeviceTip;
    this.lavSearch = lavSearch;
    this.rvDevice = rvDevice;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable QgjSearchBleViewModel viewModel);

  @Nullable
  public QgjSearchBleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This uses the default binding component. When attachToRoot is true the inflated layout is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityQgjSearchBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is handed to inflateInternal together with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityQgjSearchBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQgjSearchBleBinding>inflateInternal(inflater, R.layout.activity_qgj_search_ble, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent and no attachment, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityQgjSearchBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQgjSearchBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQgjSearchBleBinding>inflateInternal(inflater, R.layout.activity_qgj_search_ble, null, false, component);
  }

  /**
   * This wraps a view already inflated from activity_qgj_search_ble instead of inflating a new
   * one, and the cast in the two-argument form assumes the view came from that layout.
   */
  public static ActivityQgjSearchBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQgjSearchBleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQgjSearchBleBinding)bind(component, view, R.layout.activity_qgj_search_ble);
  }
}
