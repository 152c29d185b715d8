/*
 * Gives typed access to the views of the fragment_evbike_detail_insure_msg layout, with one
 * bindable EVBikeInfoDetailViewModel slot whose values the subclass pushes into those views. The
 * static inflate and bind factories hand layout creation to ViewDataBinding, which builds the
 * concrete subclass; that subclass fills every view field through the protected constructor. A
 * caller first obtains an instance from inflate or bind, then calls setViewModel so that the next
 * binding pass writes the model's values into the views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;

/**
 * Abstract, so the only way to get an instance is through the factories below; the concrete
 * subclass decides which inflated view ends up in each field and supplies setViewModel.
 */
public abstract class FragmentEvbikeDetailInsureMsgBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVelritra;

  @NonNull
  public final ConstraintLayout clWading;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllBt;

  @NonNull
  public final TextView tvVelritraEnd;

  @NonNull
  public final TextView tvVelritraEndValue;

  @NonNull
  public final TextView tvVelritraNumber;

  @NonNull
  public final TextView tvVelritraNumberValue;

  @NonNull
  public final TextView tvVelritraTime;

  @NonNull
  public final TextView tvVelritraTimeValue;

  @NonNull
  public final TextView tvVelritraTitle;

  @NonNull
  public final TextView tvTitleTag;

  @NonNull
  public final TextView tvWadingEnd;

  @NonNull
  public final TextView tvWadingEndValue;

  @NonNull
  public final TextView tvWadingNumber;

  @NonNull
  public final TextView tvWadingNumberValue;

  @NonNull
  public final TextView tvWadingTime;

  @NonNull
  public final TextView tvWadingTimeValue;

  @NonNull
  public final TextView tvWadingTitle;

  @NonNull
  public final View v2;

  @NonNull
  public final View v221;

  @NonNull
  public final View v222;

  @NonNull
  public final View vL1;

  @NonNull
  public final View vL2;

  @NonNull
  public final View vL3;

  @NonNull
  public final View vL4;

  @NonNull
  public final View vL5;

  @NonNull
  public final View vL6;

  @NonNull
  public final View vL7;

  @NonNull
  public final View vLine1;

  /**
   * Holds whatever setViewModel last stored, and stays null until it is called; getViewModel
   * returns it without copying.
   */
  @Bindable
  protected EVBikeInfoDetailViewModel mViewModel;

  /**
   * Stores each view handed in by the subclass, which must pass them in exactly this parameter
   * order. _localFieldCount is the number of observable listener slots the subclass uses; it
   * passes 8, one for each observable field it watches.
   */
  protected FragmentEvbikeDetailInsureMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clVelritra, ConstraintLayout clWading,
      SmartRefreshLayout srlList, TextView tvAll, TextView tvAllBt, TextView tvVelritraEnd,
      TextView tvVelritraEndValue, TextView tvVelritraNumber, TextView tvVelritraNumberValue,
      TextView tvVelritraTime, TextView tvVelritraTimeValue, TextView tvVelritraTitle, TextView tvTitleTag,
      TextView tvWadingEnd, TextView tvWadingEndValue, TextView tvWadingNumber,
      TextView tvWadingNumberValue, TextView tvWadingTime, TextView tvWadingTimeValue,
      TextView tvWadingTitle, View v2, View v221, View v222, View vL1, View vL2, View vL3, View vL4,
      View vL5, View vL6, View vL7, View vLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVelritra = clVelritra;
    this.clWading = clWading;
    this.srlList = srlList;
    this.tvAll = tvAll;
    this.tvAllBt = tvAllBt;
    this.tvVelritraEnd = tvVelritraEnd;
    this.tvVelritraEndValue = tvVelritraEndValue;
    this.tvVelritraNumber = tvVelritraNumber;
    this.tvVelritraNumberValue = tvVelritraNumberValue;
    this.tvVelritraTime = tvVelritraTime;
    this.tvVelritraTimeValue = tvVelritraTimeValue;
    this.tvVelritraTitle = tvVelritraTitle;
    this.tvTitleTag = tvTitleTag;
    this.tvWadingEnd = tvWadingEnd;
    this.tvWadingEndValue = tvWadingEndValue;
    this.tvWadingNumber = tvWadingNumber;
    this.tvWadingNumberValue = tvWadingNumberValue;
    this.tvWadingTime = tvWadingTime;
    this.tvWadingTimeValue = tvWadingTimeValue;
    this.tvWadingTitle = tvWadingTitle;
    this.v2 = v2;
    this.v221 = v221;
    this.v222 = v222;
    this.vL1 = vL1;
    this.vL2 = vL2;
    this.vL3 = vL3;
    this.vL4 = vL4;
    this.vL5 = vL5;
    this.vL6 = vL6;
    this.vL7 = vL7;
    this.vLine1 = vLine1;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so a null argument
   * is accepted and only makes later binding passes read no values.
   */
  public abstract void setViewModel(
      @Nullable EVBikeInfoDetailViewModel viewModel);

  @Nullable
  public EVBikeInfoDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards to the four-argument overload with the default component; the root and attachToRoot
   * arguments behave as they do for LayoutInflater.
   */
  @NonNull
  public static FragmentEvbikeDetailInsureMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvbikeDetailInsureMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for the inflated
    // root, typed by the explicit generic argument.
    return ViewDataBinding.<FragmentEvbikeDetailInsureMsgBinding>inflateInternal(inflater, R.layout.fragment_evbike_detail_insure_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEvbikeDetailInsureMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvbikeDetailInsureMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEvbikeDetailInsureMsgBinding>inflateInternal(inflater, R.layout.fragment_evbike_detail_insure_msg, null, false, component);
  }

  /**
   * For a view already inflated from this layout; forwards with the default component.
   */
  public static FragmentEvbikeDetailInsureMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEvbikeDetailInsureMsgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this same layout id.
    return (FragmentEvbikeDetailInsureMsgBinding)bind(component, view, R.layout.fragment_evbike_detail_insure_msg);
  }
}
