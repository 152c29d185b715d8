/*
 * Declares the typed view holder for activity_tpble_search. It keeps final references to eleven
 * views, including a Lottie animation view and a RecyclerView, plus two bindable variables: a view
 * model and a ProxyClick from the fragment. Both variables are set through abstract setters
 * supplied by a subclass, and the getters return whatever was last stored, or null. The static
 * inflate and bind methods resolve the concrete binding from the layout id.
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
import com.velritra.run.intelligence.model.tire_pressure.TPBleSearchFragment;
import com.velritra.run.intelligence.model.tire_pressure.TPBleSearchViewModel;

/**
 * Abstract because both setters and the binding logic come from a subclass, while this type
 * exposes the views and variables.
 */
public abstract class ActivityTpbleSearchBinding extends ViewDataBinding {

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

  /**
   * Null until setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected TPBleSearchViewModel mViewModel;

  /**
   * Held separately from the view model and null until setClick runs; getClick returns it as
   * stored.
   */
  @Bindable
  protected TPBleSearchFragment.ProxyClick mClick;

  /**
   * The views are resolved before this call, so each of the eleven final fields is assigned
   * exactly once.
   */
  protected ActivityTpbleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, ImageView ivBack, ImageView ivBgTop, ImageView ivLoad,
      ImageView ivTvNoDeviceTip, LottieAnimationView lavSearch, RecyclerView rvDevice,
      TextView tvStart, TextView tvTime, TextView tvTipContent, TextView tvTipTitle) {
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
  }

  public abstract void setViewModel(@Nullable TPBleSearchViewModel viewModel);

  @Nullable
  public TPBleSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A second bindable variable with its own setter, so the click proxy can be supplied
   * independently of the view model.
   */
  public abstract void setClick(@Nullable TPBleSearchFragment.ProxyClick click);

  @Nullable
  public TPBleSearchFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityTpbleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTpbleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTpbleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and the layout id selects which binding class is built.
    return ViewDataBinding.<ActivityTpbleSearchBinding>inflateInternal(inflater, R.layout.activity_tpble_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTpbleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTpbleSearchBinding>inflateInternal(inflater, R.layout.activity_tpble_search, null, false, component);
  }

  @NonNull
  public static ActivityTpbleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTpbleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTpbleSearchBinding)bind(component, view, R.layout.activity_tpble_search);
  }
}
