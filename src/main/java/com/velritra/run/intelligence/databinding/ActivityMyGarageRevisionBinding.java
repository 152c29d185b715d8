/*
 * Exposes the views of the garage layout as final fields and holds the view model that the binding
 * reads. Each inflate and bind overload ends in the data binding library with
 * R.layout.activity_my_garage_revision. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass passes the located views to the
 * constructor and implements setViewModel.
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
import androidx.viewpager2.widget.ViewPager2;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_my_garage.viewmodel.MyGarageRevisionViewModel;

public abstract class ActivityMyGarageRevisionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ViewPager2 vpGarage;

  /**
   * The subclass's setViewModel assigns this field, and its click handlers read it again at click
   * time.
   */
  @Bindable
  protected MyGarageRevisionViewModel mViewModel;

  /**
   * The subclass must pass the views in this parameter order; _localFieldCount is the number of
   * observable view model fields the binding may listen to.
   */
  protected ActivityMyGarageRevisionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ImageView ivBack, TextView tvAddDevice,
      TextView tvDelete, TextView tvTip, ViewPager2 vpGarage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tvAddDevice = tvAddDevice;
    this.tvDelete = tvDelete;
    this.tvTip = tvTip;
    this.vpGarage = vpGarage;
  }

  @NonNull
  public static ActivityMyGarageRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so every inflate path creates the same view tree.
   */
  @Deprecated
  @NonNull
  public static ActivityMyGarageRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyGarageRevisionBinding>inflateInternal(inflater, R.layout.activity_my_garage_revision, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMyGarageRevisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyGarageRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyGarageRevisionBinding>inflateInternal(inflater, R.layout.activity_my_garage_revision, null, false, component);
  }

  @NonNull
  public static ActivityMyGarageRevisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree of the garage layout instead of inflating a new one.
   */
  @Deprecated
  @NonNull
  public static ActivityMyGarageRevisionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyGarageRevisionBinding)bind(component, view, R.layout.activity_my_garage_revision);
  }

  public abstract void setViewModel(@Nullable MyGarageRevisionViewModel viewModel);

  @Nullable
  public MyGarageRevisionViewModel getViewModel() {
    return mViewModel;
  }
}
