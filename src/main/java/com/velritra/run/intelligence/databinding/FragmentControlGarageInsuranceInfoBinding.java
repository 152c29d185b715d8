/*
 * Holds the view references for the fragment_control_garage_insurance_info layout together with
 * the EVBikeInfoViewModel that a concrete subclass binds to them. Each view reference is final and
 * set once, from the constructor, in the order its parameters are listed. The static inflate
 * methods create the layout and return its binding, while the bind methods attach a binding to a
 * view that is already inflated; the two-argument forms use DataBindingUtil's default component.
 * Writing values to the views is left to the subclass through setViewModel.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses supply the actual binding logic; this class only stores references and creates
 * instances.
 */
abstract public class FragmentControlGarageInsuranceInfoBinding extends androidx.databinding.ViewDataBinding {

  /**
   * The two ConstraintLayout groups, clVelritra and clWading, each have matching title, number,
   * time and end text views further down.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clVelritra;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clWading;
  @NonNull
  public final android.widget.ImageView ivEvbike;
  /**
   * The refresh container comes from the SmartRefreshLayout library.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlList;
  @NonNull
  public final android.widget.TextView tvAll;
  @NonNull
  public final android.widget.TextView tvPtc;
  @NonNull
  public final android.widget.TextView tvPtcUn;
  @NonNull
  public final android.widget.TextView tvVelritraEnd;
  @NonNull
  public final android.widget.TextView tvVelritraEndValue;
  @NonNull
  public final android.widget.TextView tvVelritraNumber;
  @NonNull
  public final android.widget.TextView tvVelritraNumberValue;
  @NonNull
  public final android.widget.TextView tvVelritraTime;
  @NonNull
  public final android.widget.TextView tvVelritraTimeValue;
  @NonNull
  public final android.widget.TextView tvVelritraTitle;
  @NonNull
  public final android.widget.TextView tvWadingEnd;
  @NonNull
  public final android.widget.TextView tvWadingEndValue;
  @NonNull
  public final android.widget.TextView tvWadingNumber;
  @NonNull
  public final android.widget.TextView tvWadingNumberValue;
  @NonNull
  public final android.widget.TextView tvWadingTime;
  @NonNull
  public final android.widget.TextView tvWadingTimeValue;
  @NonNull
  public final android.widget.TextView tvWadingTitle;
  /**
   * Plain View references with no typed behaviour of their own here.
   */
  @NonNull
  public final android.view.View v221;
  @NonNull
  public final android.view.View v222;
  @NonNull
  public final android.view.View vL1;
  @NonNull
  public final android.view.View vL2;
  @NonNull
  public final android.view.View vL3;
  @NonNull
  public final android.view.View vL4;
  @NonNull
  public final android.view.View vL5;
  @NonNull
  public final android.view.View vL6;
  /**
   * Stored here so getViewModel can read it; only the subclass's setViewModel assigns it, so it
   * stays null until that is called.
   */
  @Bindable
  protected com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel mViewModel;

  /**
   * _localFieldCount goes to the superclass to size its tracking of observable slots; each view
   * argument is matched by position, so a caller must pass views in exactly this parameter order.
   */
  protected FragmentControlGarageInsuranceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clVelritra,
      androidx.constraintlayout.widget.ConstraintLayout clWading, android.widget.ImageView ivEvbike,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srlList, android.widget.TextView tvAll,
      android.widget.TextView tvPtc, android.widget.TextView tvPtcUn,
      android.widget.TextView tvVelritraEnd, android.widget.TextView tvVelritraEndValue,
      android.widget.TextView tvVelritraNumber, android.widget.TextView tvVelritraNumberValue,
      android.widget.TextView tvVelritraTime, android.widget.TextView tvVelritraTimeValue,
      android.widget.TextView tvVelritraTitle, android.widget.TextView tvWadingEnd,
      android.widget.TextView tvWadingEndValue, android.widget.TextView tvWadingNumber,
      android.widget.TextView tvWadingNumberValue, android.widget.TextView tvWadingTime,
      android.widget.TextView tvWadingTimeValue, android.widget.TextView tvWadingTitle,
      android.view.View v221, android.view.View v222, android.view.View vL1, android.view.View vL2,
      android.view.View vL3, android.view.View vL4, android.view.View vL5, android.view.View vL6) {
    // The superclass must be set up before any field assignment below.
    super(_bindingComponent, _root, _localFieldCount);
    this.clVelritra = clVelritra;
    this.clWading = clWading;
    this.ivEvbike = ivEvbike;
    this.srlList = srlList;
    this.tvAll = tvAll;
    this.tvPtc = tvPtc;
    this.tvPtcUn = tvPtcUn;
    this.tvVelritraEnd = tvVelritraEnd;
    this.tvVelritraEndValue = tvVelritraEndValue;
    this.tvVelritraNumber = tvVelritraNumber;
    this.tvVelritraNumberValue = tvVelritraNumberValue;
    this.tvVelritraTime = tvVelritraTime;
    this.tvVelritraTimeValue = tvVelritraTimeValue;
    this.tvVelritraTitle = tvVelritraTitle;
    this.tvWadingEnd = tvWadingEnd;
    this.tvWadingEndValue = tvWadingEndValue;
    this.tvWadingNumber = tvWadingNumber;
    this.tvWadingNumberValue = tvWadingNumberValue;
    this.tvWadingTime = tvWadingTime;
    this.tvWadingTimeValue = tvWadingTimeValue;
    this.tvWadingTitle = tvWadingTitle;
    this.v221 = v221;
    this.v222 = v222;
    this.vL1 = vL1;
    this.vL2 = vL2;
    this.vL3 = vL3;
    this.vL4 = vL4;
    this.vL5 = vL5;
    this.vL6 = vL6;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel ViewModel);
  @Nullable
  public com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentControlGarageInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the deprecated overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentControlGarageInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and casts the result; the cast holds only if that layout maps to this
    // binding type.
    return (FragmentControlGarageInsuranceInfoBinding)ViewDataBinding.inflateInternal(inflater, com.velritra.run.intelligence.R.layout.fragment_control_garage_insurance_info, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentControlGarageInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentControlGarageInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means layout parameters from a parent are not
    // applied at this point.
    return (FragmentControlGarageInsuranceInfoBinding)ViewDataBinding.inflateInternal(inflater, com.velritra.run.intelligence.R.layout.fragment_control_garage_insurance_info, null, false, component);
  }
  @NonNull
  public static FragmentControlGarageInsuranceInfoBinding bind(@NonNull View view) {
    // Used on an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentControlGarageInsuranceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding type to produce, and the cast assumes the view comes
    // from that layout.
    return (FragmentControlGarageInsuranceInfoBinding)bind(component, view, com.velritra.run.intelligence.R.layout.fragment_control_garage_insurance_info);
  }
}
