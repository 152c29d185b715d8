/*
 * Declares the typed views and bindable variables for the dialog_bottom_control_sq_pay_select
 * payment-choice layout. It holds fourteen views, among them the rgPay radio group with its
 * rbAlipay and rbWechat buttons, plus two @Bindable variables: a SimPackageBean.Data bean and an
 * SqpeelingViewModel. The setters are abstract, so the concrete class decides how each assignment
 * affects dirty flags and rebinding, while the getters read the protected fields directly. The
 * inflate and bind overloads that take no component add the default component and delegate. The
 * deprecated overloads pass this layout id to inflateInternal or bind and cast the result.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel;

public abstract class DialogBottomControlSqPaySelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final LinearLayout tvMuch;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View vL1;

  @NonNull
  public final View vL2;

  @NonNull
  public final View vL3;

  @NonNull
  public final View vL5;

  /**
   * Written only by the subclass's setBean. It is null until a bean is set.
   */
  @Bindable
  protected SimPackageBean.Data mBean;

  /**
   * Written by setViewModel. The concrete class reads it at the moment rgPay reports a checked
   * change.
   */
  @Bindable
  protected SqpeelingViewModel mViewModel;

  /**
   * _localFieldCount comes from the concrete class and is 0 for this layout, since neither
   * variable is observed as a field.
   */
  protected DialogBottomControlSqPaySelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, TextView orderPrice, RadioButton rbAlipay,
      RadioButton rbWechat, RadioGroup rgPay, TextView tvAlipay, LinearLayout tvMuch,
      TextView tvPay, TextView tvTitle, TextView tvWechat, View vL1, View vL2, View vL3,
      View vL5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.orderPrice = orderPrice;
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

  /**
   * The implementation in this document only assigns mBean. It sets no dirty flag and requests no
   * rebind.
   */
  public abstract void setBean(@Nullable SimPackageBean.Data bean);

  @Nullable
  public SimPackageBean.Data getBean() {
    return mBean;
  }

  /**
   * The implementation marks a dirty flag, notifies property 114 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SqpeelingViewModel viewModel);

  @Nullable
  public SqpeelingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBottomControlSqPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component, then uses the deprecated overload that does the inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomControlSqPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and binding happen in one step, with attachToParent passed straight to the
    // library.
    return ViewDataBinding.<DialogBottomControlSqPaySelectBinding>inflateInternal(inflater, R.layout.dialog_bottom_control_sq_pay_select, parent, attachToParent, component);
  }

  @NonNull
  public static DialogBottomControlSqPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomControlSqPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always uses a null parent and false.
    return ViewDataBinding.<DialogBottomControlSqPaySelectBinding>inflateInternal(inflater, R.layout.dialog_bottom_control_sq_pay_select, null, false, component);
  }

  @NonNull
  public static DialogBottomControlSqPaySelectBinding bind(@NonNull View view) {
    // For a view that already exists; applies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomControlSqPaySelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_bottom_control_sq_pay_select.
    return (DialogBottomControlSqPaySelectBinding)bind(component, view, R.layout.dialog_bottom_control_sq_pay_select);
  }
}
