/*
 * Declares the binding contract for the activity_firm_ware_upgrade_qgj_v3 layout. It exposes the
 * layout's views as final fields, holds three bindable inputs (two
 * GetAllFirmVersion.UpdateListData beans and a FirmWareUpgradeQgjV3ViewModel), and offers static
 * inflate and bind factories. The setters are abstract, so the concrete subclass decides how a new
 * value is marked dirty and pushed into the views. The getters here only return the last value
 * stored in the protected fields. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource, and uses DataBindingUtil's default component
 * when none is given.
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
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.qgj.ota_v3.FirmWareUpgradeQgjV3ViewModel;

public abstract class ActivityFirmWareUpgradeQgjV3Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl4g;

  @NonNull
  public final ConstraintLayout clControlBle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivControl4g;

  @NonNull
  public final ImageView ivControlBle;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentControlBle;

  @NonNull
  public final TextView tvControl4gTip;

  @NonNull
  public final TextView tvControl4gUpdate;

  @NonNull
  public final TextView tvControl4gVersion;

  @NonNull
  public final TextView tvControlBleTip;

  @NonNull
  public final TextView tvControlBleVersion;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final TextView tvUpdateControlBle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Backing store for the bindable variables. Each stays null until its setter runs, and the
   * subclass writes it here before it flags the views for refresh.
   */
  @Bindable
  protected GetAllFirmVersion.UpdateListData mControlFourGBean;

  @Bindable
  protected GetAllFirmVersion.UpdateListData mControlBleBean;

  @Bindable
  protected FirmWareUpgradeQgjV3ViewModel mViewModel;

  /**
   * A subclass must pass the arguments in exactly this order, because several parameters share a
   * type (many are TextView) and a swap would not be caught. _localFieldCount is the number of
   * observable slots the subclass will track.
   */
  protected ActivityFirmWareUpgradeQgjV3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl4g, ConstraintLayout clControlBle, ImageView ivBack,
      ImageView ivBgTop, ImageView ivControl4g, ImageView ivControlBle, ImageView ivUp,
      TextView tvContent, TextView tvContentControlBle, TextView tvControl4gTip,
      TextView tvControl4gUpdate, TextView tvControl4gVersion, TextView tvControlBleTip,
      TextView tvControlBleVersion, TextView tvTitleTip, TextView tvUpdateControlBle, View v1,
      View v2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl4g = cl4g;
    this.clControlBle = clControlBle;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivControl4g = ivControl4g;
    this.ivControlBle = ivControlBle;
    this.ivUp = ivUp;
    this.tvContent = tvContent;
    this.tvContentControlBle = tvContentControlBle;
    this.tvControl4gTip = tvControl4gTip;
    this.tvControl4gUpdate = tvControl4gUpdate;
    this.tvControl4gVersion = tvControl4gVersion;
    this.tvControlBleTip = tvControlBleTip;
    this.tvControlBleVersion = tvControlBleVersion;
    this.tvTitleTip = tvTitleTip;
    this.tvUpdateControlBle = tvUpdateControlBle;
    this.v1 = v1;
    this.v2 = v2;
  }

  /**
   * Abstract so the subclass can record the value and schedule a view refresh; null is accepted.
   */
  public abstract void setControlFourGBean(@Nullable GetAllFirmVersion.UpdateListData controlFourGBean);

  @Nullable
  public GetAllFirmVersion.UpdateListData getControlFourGBean() {
    return mControlFourGBean;
  }

  public abstract void setControlBleBean(@Nullable GetAllFirmVersion.UpdateListData controlBleBean);

  @Nullable
  public GetAllFirmVersion.UpdateListData getControlBleBean() {
    return mControlBleBean;
  }

  public abstract void setViewModel(@Nullable FirmWareUpgradeQgjV3ViewModel viewModel);

  @Nullable
  public FirmWareUpgradeQgjV3ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that supplies DataBindingUtil's default component. attachToRoot has the
   * usual LayoutInflater meaning, so true adds the inflated root to root.
   */
  @NonNull
  public static ActivityFirmWareUpgradeQgjV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmWareUpgradeQgjV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmWareUpgradeQgjV3Binding>inflateInternal(inflater, R.layout.activity_firm_ware_upgrade_qgj_v3, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as inflate(inflater, null, false), so no container's layout
   * params are applied.
   */
  @NonNull
  public static ActivityFirmWareUpgradeQgjV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmWareUpgradeQgjV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmWareUpgradeQgjV3Binding>inflateInternal(inflater, R.layout.activity_firm_ware_upgrade_qgj_v3, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated instead of inflating a new one, and casts
   * the result to this type.
   */
  public static ActivityFirmWareUpgradeQgjV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmWareUpgradeQgjV3Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFirmWareUpgradeQgjV3Binding)bind(component, view, R.layout.activity_firm_ware_upgrade_qgj_v3);
  }
}
