/*
 * Declares the abstract data-binding type for the activity_account_management layout. It exposes
 * eleven view fields, including two SwitchButton toggles, and two independent bindable variables,
 * an AccountManagementViewModel and an AccountManagementBean. Both variables have abstract setters
 * left to the concrete subclass. The static inflate and bind overloads all pass
 * R.layout.activity_account_management to ViewDataBinding, and the overloads without a component
 * supply DataBindingUtil.getDefaultComponent().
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
import com.velritra.run.intelligence.model.mine_setting.bean.AccountManagementBean;
import com.velritra.run.intelligence.model.mine_setting.viewmodel.AccountManagementViewModel;
import com.velritra.run.intelligence.view.SwitchButton;

/**
 * Instances come only from the static factories, because the constructor is protected and the
 * subclass fills every final view field.
 */
public abstract class ActivityAccountManagementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAccountChange;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivBack;

  /**
   * These are the app's own SwitchButton view rather than a platform switch, so the layout must
   * declare that exact class or the subclass's cast fails.
   */
  @NonNull
  public final SwitchButton setAlipay;

  @NonNull
  public final SwitchButton setWechat;

  @NonNull
  public final TextView tvCancellation;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * The view model and the bean are set separately; either one may still be null when the other is
   * already set.
   */
  @Bindable
  protected AccountManagementViewModel mViewModel;

  @Bindable
  protected AccountManagementBean mBean;

  protected ActivityAccountManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAccountChange, ConstraintLayout clTitle,
      ImageView ivAbout, ImageView ivBack, SwitchButton setAlipay, SwitchButton setWechat,
      TextView tvCancellation, TextView tvChange, TextView tvPhone, TextView tvTag,
      TextView tvTipTitle) {
    // _localFieldCount is the number of observable fields the subclass will register for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccountChange = clAccountChange;
    this.clTitle = clTitle;
    this.ivAbout = ivAbout;
    this.ivBack = ivBack;
    this.setAlipay = setAlipay;
    this.setWechat = setWechat;
    this.tvCancellation = tvCancellation;
    this.tvChange = tvChange;
    this.tvPhone = tvPhone;
    this.tvTag = tvTag;
    this.tvTipTitle = tvTipTitle;
  }

  public abstract void setViewModel(@Nullable AccountManagementViewModel viewModel);

  @Nullable
  public AccountManagementViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the bean and schedule a rebind; null clears the values bound from it.
   */
  public abstract void setBean(@Nullable AccountManagementBean bean);

  @Nullable
  public AccountManagementBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to the inflater; with attachToRoot true, the new views
    // are added to root.
    return ViewDataBinding.<ActivityAccountManagementBinding>inflateInternal(inflater, R.layout.activity_account_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ActivityAccountManagementBinding>inflateInternal(inflater, R.layout.activity_account_management, null, false, component);
  }

  public static ActivityAccountManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_account_management, or the cast to this type fails.
    return (ActivityAccountManagementBinding)bind(component, view, R.layout.activity_account_management);
  }
}
