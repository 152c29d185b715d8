/*
 * Gives typed access to the recharge package item layout. Ten views are kept as final fields, and
 * two @Bindable variables, a SimPackageBean.Data bean and an EVBikeRechargeViewModel, are held for
 * a subclass to bind through the abstract setters. All inflate and bind overloads resolve to
 * R.layout.item_evbike_recharge_fragment. The shorter overloads fill in DataBindingUtil's default
 * component, and the one-argument inflate also uses a null parent.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeViewModel;

public abstract class ItemEvbikeRechargeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMuch;

  @NonNull
  public final Guideline glH05;

  @NonNull
  public final Guideline glV05;

  @NonNull
  public final TextView tvIndulgence;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvMuch;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvRefuelPackage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvY;

  /**
   * Holds the package entry shown by this item. A subclass assigns it in setBean, and getBean
   * returns it unchanged, possibly null.
   */
  @Bindable
  protected SimPackageBean.Data mBean;

  /**
   * A second bindable variable, kept apart from the bean, with its own abstract setter and getter.
   */
  @Bindable
  protected EVBikeRechargeViewModel mViewModel;

  protected ItemEvbikeRechargeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMuch, Guideline glH05, Guideline glV05,
      TextView tvIndulgence, TextView tvModel, TextView tvMuch, TextView tvOldPrice,
      TextView tvRefuelPackage, TextView tvTitle, TextView tvY) {
    // The ten views are stored in the order received, so a subclass must pass them in parameter
    // order, both guidelines included.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMuch = clMuch;
    this.glH05 = glH05;
    this.glV05 = glV05;
    this.tvIndulgence = tvIndulgence;
    this.tvModel = tvModel;
    this.tvMuch = tvMuch;
    this.tvOldPrice = tvOldPrice;
    this.tvRefuelPackage = tvRefuelPackage;
    this.tvTitle = tvTitle;
    this.tvY = tvY;
  }

  public abstract void setBean(@Nullable SimPackageBean.Data bean);

  @Nullable
  public SimPackageBean.Data getBean() {
    return mBean;
  }

  /**
   * Declared abstract, so how the view model is recorded and bound is decided by the subclass.
   */
  public abstract void setViewModel(@Nullable EVBikeRechargeViewModel viewModel);

  @Nullable
  public EVBikeRechargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemEvbikeRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvbikeRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout for the given parent. With attachToRoot false, the parent only
    // supplies layout params.
    return ViewDataBinding.<ItemEvbikeRechargeFragmentBinding>inflateInternal(inflater, R.layout.item_evbike_recharge_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEvbikeRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvbikeRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view receives no parent-derived layout params.
    return ViewDataBinding.<ItemEvbikeRechargeFragmentBinding>inflateInternal(inflater, R.layout.item_evbike_recharge_fragment, null, false, component);
  }

  public static ItemEvbikeRechargeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEvbikeRechargeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for an existing view and casts it to this type. The cast relies on the
    // view having been inflated from this layout.
    return (ItemEvbikeRechargeFragmentBinding)bind(component, view, R.layout.item_evbike_recharge_fragment);
  }
}
