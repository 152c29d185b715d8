/*
 * Holds typed, final references to the views of the R.layout.activity_bind_car_ble_search layout,
 * including a RecyclerView, a Lottie search animation and several text views, plus a bindable
 * BindCarBleSearchViewModel slot. A caller gets an instance from the static inflate overloads or
 * from bind on an existing root view, then hands a model to setViewModel, which a subclass
 * implements. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarBleSearchViewModel;

/**
 * Abstract: setViewModel and the copying of model values into views are left to a subclass.
 */
public abstract class ActivityBindCarBleSearchBinding extends ViewDataBinding {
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

  /**
   * Only the view reference is held here. The items it shows come from whatever adapter is
   * attached to it.
   */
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
  protected BindCarBleSearchViewModel mViewModel;

  /**
   * Stores the already-located views in parameter order with no null checks, after the base class
   * records the component, the root view and the observer count.
   */
  protected ActivityBindCarBleSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSearch, ImageView ivBack, ImageView ivBgTop,
      ImageView ivLoad, ImageView ivTvNoDeviceTip, LottieAnimationView lavSearch,
      RecyclerView rvDevice, TextView tvStart, TextView tvTime, TextView tvTipContent,
      TextView tvTipTitle, TextView tvTitle) {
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

  /**
   * Abstract. The subclass decides how the model reaches mViewModel and the views, and null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable BindCarBleSearchViewModel viewModel);

  /**
   * Returns mViewModel as it stands, which is null until a model has been stored.
   */
  @Nullable
  public BindCarBleSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Reaches the two-argument overload, so the hierarchy is inflated with no parent and is not
   * attached.
   */
  @NonNull
  public static ActivityBindCarBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the views are added to root. When it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityBindCarBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. inflateInternal inflates the search layout and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityBindCarBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindCarBleSearchBinding>inflateInternal(inflater, R.layout.activity_bind_car_ble_search, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityBindCarBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindCarBleSearchBinding>inflateInternal(inflater, R.layout.activity_bind_car_ble_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from the search layout, using the default component.
   */
  public static ActivityBindCarBleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to the inherited bind so the right binding is built, then casts the
   * result.
   */
  @Deprecated
  public static ActivityBindCarBleSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBindCarBleSearchBinding)bind(component, view, R.layout.activity_bind_car_ble_search);
  }
}
