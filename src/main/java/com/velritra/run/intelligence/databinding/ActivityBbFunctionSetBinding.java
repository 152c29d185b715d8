/*
 * Declares the typed view holder for the activity_bb_function_set layout. It exposes the layout's
 * views as final fields, keeps the bound BbFunctionSetViewModel, and offers static inflate and
 * bind factories that all resolve to that one layout resource. setViewModel is abstract, so the
 * subclass that implements it decides how a new view model reaches the views.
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
import com.velritra.run.intelligence.model.mine_beuozb_setting.fun_set.BbFunctionSetViewModel;

public abstract class ActivityBbFunctionSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clKS;

  @NonNull
  public final ConstraintLayout clNetSetting;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivKS;

  @NonNull
  public final TextView tvEnergyRecoveryTime;

  @NonNull
  public final TextView tvKS;

  @Bindable
  protected BbFunctionSetViewModel mViewModel;

  /**
   * The views arrive already found and cast, so each field stays fixed for the life of the
   * binding. _localFieldCount is handed straight to the parent, which uses it to track observable
   * fields.
   */
  protected ActivityBbFunctionSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clKS, ConstraintLayout clNetSetting, ConstraintLayout clTitle,
      ImageView ivBack, ImageView ivKS, TextView tvEnergyRecoveryTime, TextView tvKS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clKS = clKS;
    this.clNetSetting = clNetSetting;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivKS = ivKS;
    this.tvEnergyRecoveryTime = tvEnergyRecoveryTime;
    this.tvKS = tvKS;
  }

  /**
   * Left to the subclass; this class only declares it and reads mViewModel back.
   */
  public abstract void setViewModel(@Nullable BbFunctionSetViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before any call.
   */
  @Nullable
  public BbFunctionSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBbFunctionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBbFunctionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBbFunctionSetBinding>inflateInternal(inflater, R.layout.activity_bb_function_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBbFunctionSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBbFunctionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached anywhere, so the caller must place it, for
    // example through setContentView.
    return ViewDataBinding.<ActivityBbFunctionSetBinding>inflateInternal(inflater, R.layout.activity_bb_function_set, null, false, component);
  }

  public static ActivityBbFunctionSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBbFunctionSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from activity_bb_function_set instead of inflating a
    // new one.
    return (ActivityBbFunctionSetBinding)bind(component, view, R.layout.activity_bb_function_set);
  }
}
