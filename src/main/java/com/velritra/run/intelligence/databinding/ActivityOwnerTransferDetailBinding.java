/*
 * Holds typed references to the owner-transfer detail layout's views: phone and code inputs, title
 * bar, images and action texts. It also holds three bindable slots: the view model, a UserCarBean
 * and a display buy-time string. Static inflate and bind methods resolve
 * R.layout.activity_owner_transfer_detail through ViewDataBinding. Each slot has a getter here and
 * an abstract setter, so a subclass decides how each value reaches the views.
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
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.OwnerTransferDetailViewModel;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class ActivityOwnerTransferDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ClearableEditText etCode;

  @NonNull
  public final ClearableEditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivEvbike;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTitleTip;

  /**
   * Each of the three bindable fields is null until its abstract setter, implemented by the
   * subclass, stores a value.
   */
  @Bindable
  protected OwnerTransferDetailViewModel mViewModel;

  @Bindable
  protected UserCarBean mBean;

  /**
   * Stored as the String given to setDisplayBuyTime; this class does not format or check it.
   */
  @Bindable
  protected String mDisplayBuyTime;

  /**
   * The views arrive already located by the subclass in this parameter order and are stored
   * unchanged; _localFieldCount is the number of observables the subclass registers.
   */
  protected ActivityOwnerTransferDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPhone, ConstraintLayout clTitle,
      ClearableEditText etCode, ClearableEditText etPhone, ImageView ivBack, ImageView ivBgTop,
      ImageView ivEvbike, TextView tv86, TextView tvConfirm, TextView tvGetCode,
      TextView tvTitleTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPhone = clPhone;
    this.clTitle = clTitle;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivEvbike = ivEvbike;
    this.tv86 = tv86;
    this.tvConfirm = tvConfirm;
    this.tvGetCode = tvGetCode;
    this.tvTitleTip = tvTitleTip;
  }

  public abstract void setViewModel(@Nullable OwnerTransferDetailViewModel viewModel);

  @Nullable
  public OwnerTransferDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setBean(@Nullable UserCarBean bean);

  @Nullable
  public UserCarBean getBean() {
    return mBean;
  }

  public abstract void setDisplayBuyTime(@Nullable String displayBuyTime);

  @Nullable
  public String getDisplayBuyTime() {
    return mDisplayBuyTime;
  }

  @NonNull
  public static ActivityOwnerTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOwnerTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the resource must be this data binding layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_owner_transfer_detail, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActivityOwnerTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOwnerTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the root view.
    return ViewDataBinding.<ActivityOwnerTransferDetailBinding>inflateInternal(inflater, R.layout.activity_owner_transfer_detail, null, false, component);
  }

  public static ActivityOwnerTransferDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOwnerTransferDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_owner_transfer_detail layout for the cast
    // to succeed.
    return (ActivityOwnerTransferDetailBinding)bind(component, view, R.layout.activity_owner_transfer_detail);
  }
}
