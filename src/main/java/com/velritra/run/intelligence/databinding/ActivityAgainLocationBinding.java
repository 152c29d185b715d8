/*
 * Declares the view references and the view model slot for the activity_again_location layout,
 * plus static factories that inflate or bind it. Each factory ends in
 * ViewDataBinding.inflateInternal or the parent bind with R.layout.activity_again_location. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A subclass
 * implements setViewModel and fills mViewModel, which getViewModel returns.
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

import com.amap.api.maps.MapView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.AgainLocationViewModel;

public abstract class ActivityAgainLocationBinding extends ViewDataBinding {
  @NonNull
  public final MapView againLocationMap;

  @NonNull
  public final ConstraintLayout clAddBg;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAgainLocationAffirm;

  /**
   * Holds the view model last given to setViewModel and stays null until then, so getViewModel may
   * return null.
   */
  @Bindable
  protected AgainLocationViewModel mViewModel;

  /**
   * The subclass passes the views by position in exactly this order, and each is stored once in a
   * final field.
   */
  protected ActivityAgainLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView againLocationMap, ConstraintLayout clAddBg, ConstraintLayout clTitle,
      ImageView ivBack, TextView tvAgainLocationAffirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.againLocationMap = againLocationMap;
    this.clAddBg = clAddBg;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tvAgainLocationAffirm = tvAgainLocationAffirm;
  }

  public abstract void setViewModel(@Nullable AgainLocationViewModel viewModel);

  @Nullable
  public AgainLocationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAgainLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgainLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged. When it is true and root is non-null, the inflated
    // layout is added to root.
    return ViewDataBinding.<ActivityAgainLocationBinding>inflateInternal(inflater, R.layout.activity_again_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgainLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgainLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ActivityAgainLocationBinding>inflateInternal(inflater, R.layout.activity_again_location, null, false, component);
  }

  public static ActivityAgainLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgainLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the parent bind returns for a view already inflated from this layout.
    return (ActivityAgainLocationBinding)bind(component, view, R.layout.activity_again_location);
  }
}
