/*
 * Exposes the views of R.layout.activity_net_work_recharge as typed final fields and holds the
 * view model that a concrete subclass binds to them. Each inflate and bind overload ends in the
 * data binding library with that layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The constructor hands the root and the observable-slot
 * count to ViewDataBinding and then stores each located view in its field. setViewModel is
 * abstract and left to the subclass.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeViewModel;

public abstract class ActivityNetWorkRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final ConstraintLayout clPackageSelect;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEvbike;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final RecyclerView rvFlowPackage;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvFlowAlow;

  @NonNull
  public final TextView tvMsgContent1;

  @NonNull
  public final TextView tvMsgContent2;

  @NonNull
  public final TextView tvMsgContent3;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvMsgTitle2;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayTypeTitle;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvServiceEndTime;

  @NonNull
  public final TextView tvTipSelect;

  @NonNull
  public final TextView tvTipSelecttip;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View vL1;

  @NonNull
  public final View vL2;

  @NonNull
  public final View vL3;

  /**
   * This field is null until a view model is set, and getViewModel returns it directly.
   */
  @Bindable
  protected NetWorkRechargeViewModel mViewModel;

  /**
   * The parameter list is purely positional: a caller could swap views of the same type, such as
   * the five ConstraintLayouts or the many TextViews, without a compile error, so the order must
   * match the field assignments below.
   */
  protected ActivityNetWorkRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clMsg,
      ConstraintLayout clPackageSelect, ConstraintLayout clPay, ConstraintLayout clTitle,
      ImageView ivBack, ImageView ivEvbike, RadioButton rbAlipay, RadioButton rbWechat, RadioGroup rgPay,
      RecyclerView rvFlowPackage, SmartRefreshLayout srlList, TextView tvAlipay, TextView tvCarName,
      TextView tvFlowAlow, TextView tvMsgContent1, TextView tvMsgContent2, TextView tvMsgContent3,
      TextView tvMsgTitle, TextView tvMsgTitle2, TextView tvPay, TextView tvPayTypeTitle,
      TextView tvRecords, TextView tvServiceEndTime, TextView tvTipSelect, TextView tvTipSelecttip,
      TextView tvWechat, View vL1, View vL2, View vL3) {
    // _localFieldCount sets how many view model observables the base class can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clMsg = clMsg;
    this.clPackageSelect = clPackageSelect;
    this.clPay = clPay;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivEvbike = ivEvbike;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rgPay = rgPay;
    this.rvFlowPackage = rvFlowPackage;
    this.srlList = srlList;
    this.tvAlipay = tvAlipay;
    this.tvCarName = tvCarName;
    this.tvFlowAlow = tvFlowAlow;
    this.tvMsgContent1 = tvMsgContent1;
    this.tvMsgContent2 = tvMsgContent2;
    this.tvMsgContent3 = tvMsgContent3;
    this.tvMsgTitle = tvMsgTitle;
    this.tvMsgTitle2 = tvMsgTitle2;
    this.tvPay = tvPay;
    this.tvPayTypeTitle = tvPayTypeTitle;
    this.tvRecords = tvRecords;
    this.tvServiceEndTime = tvServiceEndTime;
    this.tvTipSelect = tvTipSelect;
    this.tvTipSelecttip = tvTipSelecttip;
    this.tvWechat = tvWechat;
    this.vL1 = vL1;
    this.vL2 = vL2;
    this.vL3 = vL3;
  }

  /**
   * Uses the default binding component, so callers need not pass one.
   */
  @NonNull
  public static ActivityNetWorkRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the layout id is fixed here, so every inflate path yields the
   * same view tree.
   */
  @Deprecated
  @NonNull
  public static ActivityNetWorkRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetWorkRechargeBinding>inflateInternal(inflater, R.layout.activity_net_work_recharge, parent, attachToParent, component);
  }

  /**
   * No parent is used and nothing is attached, so no parent supplies layout parameters and the
   * caller must add the root.
   */
  @NonNull
  public static ActivityNetWorkRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetWorkRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNetWorkRechargeBinding>inflateInternal(inflater, R.layout.activity_net_work_recharge, null, false, component);
  }

  /**
   * Binds to an already-inflated view of this layout instead of creating a new tree.
   */
  @NonNull
  public static ActivityNetWorkRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetWorkRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNetWorkRechargeBinding)bind(component, view, R.layout.activity_net_work_recharge);
  }

  /**
   * getViewModel below only returns mViewModel, so an implementation must store the value there
   * for it to be readable.
   */
  public abstract void setViewModel(@Nullable NetWorkRechargeViewModel viewModel);

  @Nullable
  public NetWorkRechargeViewModel getViewModel() {
    return mViewModel;
  }
}
