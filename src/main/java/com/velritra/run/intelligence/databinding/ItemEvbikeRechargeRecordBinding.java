/*
 * Declares the view fields and the bindable bean for the recharge-record row layout. It offers
 * static factories that inflate R.layout.item_evbike_recharge_record or bind a view already
 * inflated from it. The subclass supplies setBean and the logic that writes bean values into these
 * views. Each factory returns the binding the library creates for that layout, cast to this type.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordItemBean;

public abstract class ItemEvbikeRechargeRecordBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRecommend;
    @NonNull
    public final Guideline gl05;
    @NonNull
    public final TextView tvModel;
    @NonNull
    public final TextView tvOrderNumber;
    @NonNull
    public final TextView tvOrderNumberCopy;
    @NonNull
    public final TextView tvOrderNumberTitle;
    @NonNull
    public final TextView tvOrderTime;
    @NonNull
    public final TextView tvOrderTimeTitle;
    @NonNull
    public final TextView tvPayType;
    @NonNull
    public final TextView tvPayTypeTitle;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;
  @Bindable
  protected FlowRechargeRecordItemBean mBean;

  /**
   * Views arrive already resolved from the layout. _localFieldCount is the number of observable
   * slots the subclass uses, passed straight to ViewDataBinding.
   */
  protected ItemEvbikeRechargeRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRecommend, Guideline gl05, TextView tvModel,
      TextView tvOrderNumber, TextView tvOrderNumberCopy, TextView tvOrderNumberTitle,
      TextView tvOrderTime, TextView tvOrderTimeTitle, TextView tvPayType,
      TextView tvPayTypeTitle, TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecommend = clRecommend;
    this.gl05 = gl05;
    this.tvModel = tvModel;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberCopy = tvOrderNumberCopy;
    this.tvOrderNumberTitle = tvOrderNumberTitle;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeTitle = tvOrderTimeTitle;
    this.tvPayType = tvPayType;
    this.tvPayTypeTitle = tvPayTypeTitle;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setBean(@Nullable FlowRechargeRecordItemBean bean);

  @Nullable
  public FlowRechargeRecordItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemEvbikeRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvbikeRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. The inflated view is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemEvbikeRechargeRecordBinding>inflateInternal(inflater, R.layout.item_evbike_recharge_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEvbikeRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvbikeRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ItemEvbikeRechargeRecordBinding>inflateInternal(inflater, R.layout.item_evbike_recharge_record, null, false, component);
  }

  public static ItemEvbikeRechargeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEvbikeRechargeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from item_evbike_recharge_record and
    // casts it to this type.
    return (ItemEvbikeRechargeRecordBinding)bind(component, view, R.layout.item_evbike_recharge_record);
  }
}
