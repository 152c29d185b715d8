/*
 * Holds the view references and the bindable view model for the activity_ev_bike_recharge layout,
 * and offers static ways to inflate that layout or bind a view already inflated from it. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and then call the
 * same ViewDataBinding entry points with the layout id, which return a concrete subclass of this
 * class. That subclass passes the view references in through the protected constructor and
 * implements setViewModel. getViewModel only returns what that setter stored.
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
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeViewModel;

/**
 * Each view field is final and marked non-null, so once the constructor has run, code that holds
 * this binding can use the views without null checks. The root layout itself is not one of these
 * fields.
 */
public abstract class ActivityEvBikeRechargeBinding extends ViewDataBinding {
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

  @Bindable
  protected EVBikeRechargeViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for listener
   * registration. Arguments are assigned purely by position, so a caller that swaps two views of
   * the same type still compiles but binds the wrong views.
   */
  protected ActivityEvBikeRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clMsg, ConstraintLayout clPackageSelect,
      ConstraintLayout clPay, ConstraintLayout clTitle, ImageView ivBack, ImageView ivEvbike,
      RadioButton rbAlipay, RadioButton rbWechat, RadioGroup rgPay, RecyclerView rvFlowPackage,
      SmartRefreshLayout srlList, TextView tvAlipay, TextView tvCarName, TextView tvFlowAlow,
      TextView tvMsgContent1, TextView tvMsgContent2, TextView tvMsgContent3, TextView tvMsgTitle,
      TextView tvMsgTitle2, TextView tvPay, TextView tvPayTypeTitle, TextView tvRecords,
      TextView tvServiceEndTime, TextView tvTipSelect, TextView tvTipSelecttip, TextView tvWechat,
      View vL1, View vL2, View vL3) {
    // The super call must come first; the view fields are assigned only after ViewDataBinding has
    // been set up with the root and slot count.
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
   * Abstract so the subclass can also mark its dirty state and schedule a rebind when the view
   * model changes. Null is accepted and leaves the binding with no view model.
   */
  public abstract void setViewModel(@Nullable EVBikeRechargeViewModel viewModel);

  @Nullable
  public EVBikeRechargeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true and a non-null root, the inflated
   * layout is added to root.
   */
  @NonNull
  public static ActivityEvBikeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component. Every inflate overload ends here or in the
   * two-argument variant below, and both pass R.layout.activity_ev_bike_recharge to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityEvBikeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvBikeRechargeBinding>inflateInternal(inflater, R.layout.activity_ev_bike_recharge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned binding's root is not yet in
   * any view hierarchy.
   */
  @NonNull
  public static ActivityEvBikeRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvBikeRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityEvBikeRechargeBinding>inflateInternal(inflater, R.layout.activity_ev_bike_recharge, null, false, component);
  }

  /**
   * For a view already inflated from this layout. The result comes from the deprecated overload
   * below, using the default component.
   */
  public static ActivityEvBikeRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvBikeRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type; a view from another
    // layout would not produce one.
    return (ActivityEvBikeRechargeBinding)bind(component, view, R.layout.activity_ev_bike_recharge);
  }
}
