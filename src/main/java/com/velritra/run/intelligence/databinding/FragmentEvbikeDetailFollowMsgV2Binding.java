/*
 * Declares typed handles to the views of the follow-message layout, a slot for an
 * EVBikeInfoDetailViewModel, and static factories that inflate or bind that layout. The overloads
 * without a component argument forward to the ones that take
 * DataBindingUtil.getDefaultComponent(). Those call the data-binding library with
 * R.layout.fragment_evbike_detail_follow_msg_v2, so the library decides which concrete binding
 * comes back. Callers then supply a model through setViewModel, which subclasses implement, and
 * getViewModel returns the field that setter fills.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;

/**
 * Abstract, so a layout-specific subclass owns the binding logic while this class only holds the
 * views and the model reference. Every view field is final and marked non-null, so it is fixed at
 * construction and cannot be swapped later.
 */
public abstract class FragmentEvbikeDetailFollowMsgV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final Guideline gl050;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvActiveTime;

  @NonNull
  public final TextView tvActiveTimeTag;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final TextView tvChangeSim;

  @NonNull
  public final TextView tvEffective;

  @NonNull
  public final TextView tvEffectiveTag;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvExpiredTag;

  @NonNull
  public final TextView tvFollowMsgTitle;

  @NonNull
  public final TextView tvFollowRecharge;

  @NonNull
  public final TextView tvIccId;

  @NonNull
  public final TextView tvSimNo;

  @NonNull
  public final TextView tvSimStatus;

  @NonNull
  public final TextView tvSimStatusTag;

  @NonNull
  public final TextView tvTitleTag;

  @NonNull
  public final TextView tvTitleTagBle;

  @NonNull
  public final View v1;

  @NonNull
  public final View vBleV;

  @NonNull
  public final View vL1;

  @NonNull
  public final View vLine1Ble;

  /**
   * Holds whatever was last passed to setViewModel, including null; getViewModel returns it
   * unchanged, and nothing in this class assigns it.
   */
  @Bindable
  protected EVBikeInfoDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The view arguments must arrive in parameter order, since each one is stored straight into its
   * same-named field.
   */
  protected FragmentEvbikeDetailFollowMsgV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, Guideline gl050, SmartRefreshLayout srlList,
      TextView tvActiveTime, TextView tvActiveTimeTag, TextView tvBle, TextView tvChangeSim,
      TextView tvEffective, TextView tvEffectiveTag, TextView tvExpired, TextView tvExpiredTag,
      TextView tvFollowMsgTitle, TextView tvFollowRecharge, TextView tvIccId, TextView tvSimNo,
      TextView tvSimStatus, TextView tvSimStatusTag, TextView tvTitleTag, TextView tvTitleTagBle,
      View v1, View vBleV, View vL1, View vLine1Ble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.gl050 = gl050;
    this.srlList = srlList;
    this.tvActiveTime = tvActiveTime;
    this.tvActiveTimeTag = tvActiveTimeTag;
    this.tvBle = tvBle;
    this.tvChangeSim = tvChangeSim;
    this.tvEffective = tvEffective;
    this.tvEffectiveTag = tvEffectiveTag;
    this.tvExpired = tvExpired;
    this.tvExpiredTag = tvExpiredTag;
    this.tvFollowMsgTitle = tvFollowMsgTitle;
    this.tvFollowRecharge = tvFollowRecharge;
    this.tvIccId = tvIccId;
    this.tvSimNo = tvSimNo;
    this.tvSimStatus = tvSimStatus;
    this.tvSimStatusTag = tvSimStatusTag;
    this.tvTitleTag = tvTitleTag;
    this.tvTitleTagBle = tvTitleTagBle;
    this.v1 = v1;
    this.vBleV = vBleV;
    this.vL1 = vL1;
    this.vLine1Ble = vLine1Ble;
  }

  /**
   * The shown implementation stores the model and schedules a rebind; null is accepted and leaves
   * the bound views with null text and default flags.
   */
  public abstract void setViewModel(@Nullable EVBikeInfoDetailViewModel viewModel);

  @Nullable
  public EVBikeInfoDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEvbikeDetailFollowMsgV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component; the root is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvbikeDetailFollowMsgV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always passes a null parent and false, so the returned root is detached whatever component
    // is given.
    return ViewDataBinding.<FragmentEvbikeDetailFollowMsgV2Binding>inflateInternal(inflater, R.layout.fragment_evbike_detail_follow_msg_v2, null, false, component);
  }

  @NonNull
  public static FragmentEvbikeDetailFollowMsgV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form with the default component; when attachToParent is true, the
    // root is added to parent during inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvbikeDetailFollowMsgV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentEvbikeDetailFollowMsgV2Binding>inflateInternal(inflater, R.layout.fragment_evbike_detail_follow_msg_v2, parent, attachToParent, component);
  }

  public static FragmentEvbikeDetailFollowMsgV2Binding bind(@NonNull View view) {
    // Wraps a view of this layout that is already inflated instead of inflating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEvbikeDetailFollowMsgV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEvbikeDetailFollowMsgV2Binding)bind(component, view, R.layout.fragment_evbike_detail_follow_msg_v2);
  }
}
