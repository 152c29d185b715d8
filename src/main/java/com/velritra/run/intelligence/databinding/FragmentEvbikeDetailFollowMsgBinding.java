/*
 * Declares the abstract binding for the fragment_evbike_detail_follow_msg layout: one final field
 * per view with an id, a bindable EVBikeInfoDetailViewModel reference, and static factories. The
 * inflate overloads go through ViewDataBinding.inflateInternal and the bind overloads through
 * ViewDataBinding.bind, both keyed on R.layout.fragment_evbike_detail_follow_msg. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the
 * views through the protected constructor and implements setViewModel, while getViewModel here
 * only reads mViewModel.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;

/**
 * Callers get an instance only through inflate or bind, because the constructor is protected and
 * setViewModel is abstract.
 */
public abstract class FragmentEvbikeDetailFollowMsgBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl050;

  @NonNull
  public final ImageView ivBgFollow;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvActiveTag;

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
  public final TextView tvFollowAllow;

  @NonNull
  public final TextView tvFollowAllowM;

  @NonNull
  public final TextView tvFollowAllowTitle;

  @NonNull
  public final TextView tvFollowAllowTotal;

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
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTag;

  @NonNull
  public final TextView tvTitleTag;

  @NonNull
  public final TextView tvTitleTagBle;

  @NonNull
  public final View tvV;

  @NonNull
  public final View v2;

  @NonNull
  public final View vBleV;

  @NonNull
  public final View vL1;

  @NonNull
  public final View vL2;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine1Ble;

  @Bindable
  protected EVBikeInfoDetailViewModel mViewModel;

  /**
   * The views arrive already taken from the inflated layout and are stored once, so the fields
   * never change after construction. _localFieldCount is the number of observable slots the base
   * class allocates for registrations.
   */
  protected FragmentEvbikeDetailFollowMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline gl050, ImageView ivBgFollow, SmartRefreshLayout srlList,
      TextView tvActive, TextView tvActiveTag, TextView tvActiveTime, TextView tvActiveTimeTag,
      TextView tvBle, TextView tvChangeSim, TextView tvEffective, TextView tvEffectiveTag,
      TextView tvExpired, TextView tvExpiredTag, TextView tvFollowAllow, TextView tvFollowAllowM,
      TextView tvFollowAllowTitle, TextView tvFollowAllowTotal, TextView tvFollowRecharge,
      TextView tvIccId, TextView tvSimNo, TextView tvSimStatus, TextView tvSimStatusTag,
      TextView tvStatus, TextView tvStatusTag, TextView tvTitleTag, TextView tvTitleTagBle,
      View tvV, View v2, View vBleV, View vL1, View vL2, View vLine1, View vLine1Ble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl050 = gl050;
    this.ivBgFollow = ivBgFollow;
    this.srlList = srlList;
    this.tvActive = tvActive;
    this.tvActiveTag = tvActiveTag;
    this.tvActiveTime = tvActiveTime;
    this.tvActiveTimeTag = tvActiveTimeTag;
    this.tvBle = tvBle;
    this.tvChangeSim = tvChangeSim;
    this.tvEffective = tvEffective;
    this.tvEffectiveTag = tvEffectiveTag;
    this.tvExpired = tvExpired;
    this.tvExpiredTag = tvExpiredTag;
    this.tvFollowAllow = tvFollowAllow;
    this.tvFollowAllowM = tvFollowAllowM;
    this.tvFollowAllowTitle = tvFollowAllowTitle;
    this.tvFollowAllowTotal = tvFollowAllowTotal;
    this.tvFollowRecharge = tvFollowRecharge;
    this.tvIccId = tvIccId;
    this.tvSimNo = tvSimNo;
    this.tvSimStatus = tvSimStatus;
    this.tvSimStatusTag = tvSimStatusTag;
    this.tvStatus = tvStatus;
    this.tvStatusTag = tvStatusTag;
    this.tvTitleTag = tvTitleTag;
    this.tvTitleTagBle = tvTitleTagBle;
    this.tvV = tvV;
    this.v2 = v2;
    this.vBleV = vBleV;
    this.vL1 = vL1;
    this.vL2 = vL2;
    this.vLine1 = vLine1;
    this.vLine1Ble = vLine1Ble;
  }

  /**
   * Each subclass decides how a new view model is stored and which of its bindings that
   * invalidates.
   */
  public abstract void setViewModel(@Nullable EVBikeInfoDetailViewModel item);

  /**
   * Returns null until a view model has been assigned.
   */
  @Nullable
  public EVBikeInfoDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout with the app-wide default binding component.
   */
  @NonNull
  public static FragmentEvbikeDetailFollowMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, as with LayoutInflater. The
   * generic parameter of inflateInternal types the result as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentEvbikeDetailFollowMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEvbikeDetailFollowMsgBinding>inflateInternal(inflater, R.layout.fragment_evbike_detail_follow_msg, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static FragmentEvbikeDetailFollowMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvbikeDetailFollowMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEvbikeDetailFollowMsgBinding>inflateInternal(inflater, R.layout.fragment_evbike_detail_follow_msg, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FragmentEvbikeDetailFollowMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEvbikeDetailFollowMsgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is cast
    // to this abstract type.
    return (FragmentEvbikeDetailFollowMsgBinding)bind(component, view, R.layout.fragment_evbike_detail_follow_msg);
  }
}
