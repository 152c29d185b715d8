/*
 * Holds typed references to the views of the bottom pay-tips dialog layout, plus two bindable
 * variables: a SimPackageBean.Data and a SqpeelingViewModel. Static factories inflate or bind that
 * layout. Every inflate and bind overload ends in ViewDataBinding with the
 * dialog_bottom_control_sq_pay_tips layout id, so the concrete subclass the library creates
 * decides how the variables reach the views. Callers get an instance from a factory, then pass the
 * bean and view model through the setters.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel;

public abstract class DialogBottomControlSqPayTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopay;

  @NonNull
  public final View vL1;

  @NonNull
  public final View vL5;

  /**
   * Holds whatever the last setBean call stored; getBean reads it back, and it may be null.
   */
  @Bindable
  protected SimPackageBean.Data mBean;

  @Bindable
  protected SqpeelingViewModel mViewModel;

  /**
   * Only subclasses construct this. The super call must run first, and each view argument is
   * stored unchanged so the public fields point at the views found in the layout.
   */
  protected DialogBottomControlSqPayTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, LinearLayout llBtn, TextView tvCancle,
      TextView tvTips, TextView tvTitle, TextView tvTopay, View vL1, View vL5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.llBtn = llBtn;
    this.tvCancle = tvCancle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTopay = tvTopay;
    this.vL1 = vL1;
    this.vL5 = vL5;
  }

  /**
   * Subclasses decide how the bean is stored; getBean only returns the field they write.
   */
  public abstract void setBean(@Nullable SimPackageBean.Data bean);

  @Nullable
  public SimPackageBean.Data getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable SqpeelingViewModel viewModel);

  @Nullable
  public SqpeelingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBottomControlSqPayTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component, so most callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomControlSqPayTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with a null root it is inflated
    // detached.
    return ViewDataBinding.<DialogBottomControlSqPayTipsBinding>inflateInternal(inflater, R.layout.dialog_bottom_control_sq_pay_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomControlSqPayTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomControlSqPayTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent until the caller adds it.
    return ViewDataBinding.<DialogBottomControlSqPayTipsBinding>inflateInternal(inflater, R.layout.dialog_bottom_control_sq_pay_tips, null, false, component);
  }

  public static DialogBottomControlSqPayTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomControlSqPayTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast relies on the
    // layout id matching this class.
    return (DialogBottomControlSqPayTipsBinding)bind(component, view, R.layout.dialog_bottom_control_sq_pay_tips);
  }
}
