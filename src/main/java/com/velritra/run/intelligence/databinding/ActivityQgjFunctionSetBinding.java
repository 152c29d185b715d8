/*
 * Gives typed access to the views of the activity_qgj_function_set layout: eight ConstraintLayout
 * containers, twelve ImageViews and seven TextViews, all held as final fields, plus one bindable
 * view model slot. Instances come from inflate, which builds a new tree from that layout, or from
 * bind, which wraps a tree already inflated from it. Every inflate and bind overload without a
 * component argument passes DataBindingUtil.getDefaultComponent().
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

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set.QgjFunctionSetViewModel;

/**
 * Every view field is assigned once in the constructor and never reassigned, so the fields always
 * point into the tree this instance was created with.
 */
public abstract class ActivityQgjFunctionSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHl;

  @NonNull
  public final ConstraintLayout clK;

  @NonNull
  public final ConstraintLayout clKS;

  @NonNull
  public final ConstraintLayout clLs;

  @NonNull
  public final ConstraintLayout clNetSetting;

  @NonNull
  public final ConstraintLayout clPd;

  @NonNull
  public final ConstraintLayout clSs;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHl;

  @NonNull
  public final ImageView ivHlSwitch;

  @NonNull
  public final ImageView ivK;

  @NonNull
  public final ImageView ivKS;

  @NonNull
  public final ImageView ivKSwitch;

  @NonNull
  public final ImageView ivLs;

  @NonNull
  public final ImageView ivLsSwitch;

  @NonNull
  public final ImageView ivPd;

  @NonNull
  public final ImageView ivPdSwitch;

  @NonNull
  public final ImageView ivSs;

  @NonNull
  public final ImageView ivSsSwitch;

  @NonNull
  public final TextView tvEnergyRecoveryTime;

  @NonNull
  public final TextView tvHl;

  @NonNull
  public final TextView tvK;

  @NonNull
  public final TextView tvKS;

  @NonNull
  public final TextView tvLs;

  @NonNull
  public final TextView tvPd;

  @NonNull
  public final TextView tvSs;

  /**
   * Protected so a subclass can store the view model it binds against. getViewModel returns
   * whatever was last stored, and it is null before any assignment.
   */
  @Bindable
  protected QgjFunctionSetViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass will watch.
   * The twenty-seven views are stored in the order passed, so a caller must supply them in this
   * parameter order.
   */
  protected ActivityQgjFunctionSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHl, ConstraintLayout clK, ConstraintLayout clKS,
      ConstraintLayout clLs, ConstraintLayout clNetSetting, ConstraintLayout clPd,
      ConstraintLayout clSs, ConstraintLayout clTitle, ImageView ivBack, ImageView ivHl,
      ImageView ivHlSwitch, ImageView ivK, ImageView ivKS, ImageView ivKSwitch, ImageView ivLs,
      ImageView ivLsSwitch, ImageView ivPd, ImageView ivPdSwitch, ImageView ivSs,
      ImageView ivSsSwitch, TextView tvEnergyRecoveryTime, TextView tvHl, TextView tvK,
      TextView tvKS, TextView tvLs, TextView tvPd, TextView tvSs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHl = clHl;
    this.clK = clK;
    this.clKS = clKS;
    this.clLs = clLs;
    this.clNetSetting = clNetSetting;
    this.clPd = clPd;
    this.clSs = clSs;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivHl = ivHl;
    this.ivHlSwitch = ivHlSwitch;
    this.ivK = ivK;
    this.ivKS = ivKS;
    this.ivKSwitch = ivKSwitch;
    this.ivLs = ivLs;
    this.ivLsSwitch = ivLsSwitch;
    this.ivPd = ivPd;
    this.ivPdSwitch = ivPdSwitch;
    this.ivSs = ivSs;
    this.ivSsSwitch = ivSsSwitch;
    this.tvEnergyRecoveryTime = tvEnergyRecoveryTime;
    this.tvHl = tvHl;
    this.tvK = tvK;
    this.tvKS = tvKS;
    this.tvLs = tvLs;
    this.tvPd = tvPd;
    this.tvSs = tvSs;
  }

  /**
   * Abstract, so the concrete subclass decides how a new view model is stored and what it
   * refreshes.
   */
  public abstract void setViewModel(@Nullable QgjFunctionSetViewModel viewModel);

  @Nullable
  public QgjFunctionSetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a non-null root and attachToRoot false, the parent supplies layout parameters but the new
   * tree is not added to it.
   */
  @NonNull
  public static ActivityQgjFunctionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityQgjFunctionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQgjFunctionSetBinding>inflateInternal(inflater, R.layout.activity_qgj_function_set, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityQgjFunctionSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQgjFunctionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQgjFunctionSetBinding>inflateInternal(inflater, R.layout.activity_qgj_function_set, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_qgj_function_set, because binding
   * finds the child views through tags that layout sets.
   */
  public static ActivityQgjFunctionSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for that layout is of this type.
   */
  @Deprecated
  public static ActivityQgjFunctionSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityQgjFunctionSetBinding)bind(component, view, R.layout.activity_qgj_function_set);
  }
}
