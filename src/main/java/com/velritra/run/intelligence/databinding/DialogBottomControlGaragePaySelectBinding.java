package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel;

/**
 * Base type for dialog_bottom_control_garage_pay_select. It exposes the layout's views as final fields and holds
 * the package and the view model that the subclass binds.
 */
public abstract class DialogBottomControlGaragePaySelectBinding extends ViewDataBinding {
  public final ImageView ivCancel;

  public final RadioButton rbAlipay;

  public final RadioButton rbWechat;

  public final RadioGroup rgPay;

  public final TextView tvAlipay;

  public final TextView tvMuch;

  public final TextView tvPay;

  public final TextView tvTitle;

  public final TextView tvWechat;

  public final View vL1;

  public final View vL2;

  public final View vL3;

  public final View vL5;

  @Bindable
  protected SimPackageBean.Data mBean;

  @Bindable
  protected EVBikeInfoViewModel mViewModel;

  protected DialogBottomControlGaragePaySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, RadioButton rbAlipay, RadioButton rbWechat, RadioGroup rgPay, TextView
      tvAlipay, TextView tvMuch, TextView tvPay, TextView tvTitle, TextView tvWechat, View vL1,
      View vL2, View vL3, View vL5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rgPay = rgPay;
    this.tvAlipay = tvAlipay;
    this.tvMuch = tvMuch;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.vL1 = vL1;
    this.vL2 = vL2;
    this.vL3 = vL3;
    this.vL5 = vL5;
  }

  public static DialogBottomControlGaragePaySelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomControlGaragePaySelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogBottomControlGaragePaySelectBinding>inflateInternal(inflater, R.layout.dialog_bottom_control_garage_pay_select, root, attachToRoot, component);
  }

  public static DialogBottomControlGaragePaySelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomControlGaragePaySelectBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogBottomControlGaragePaySelectBinding>inflateInternal(inflater, R.layout.dialog_bottom_control_garage_pay_select, null, false, component);
  }

  public static DialogBottomControlGaragePaySelectBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomControlGaragePaySelectBinding bind(View view, Object component) {
    return (DialogBottomControlGaragePaySelectBinding)bind(component, view, R.layout.dialog_bottom_control_garage_pay_select);
  }

  @Nullable
  public SimPackageBean.Data getBean() {
    return mBean;
  }

  public abstract void setBean(@Nullable SimPackageBean.Data bean);

  @Nullable
  public EVBikeInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable EVBikeInfoViewModel viewModel);
}
