/*
 * Typed binding for fragment_evbike_info: it holds a content container, two guidelines, one
 * ImageView and seventeen TextViews as public final fields. It also carries two independent
 * bindable variables, a MyGarageViewModel and a UserCarBean, each with its own abstract setter
 * that the concrete subclass implements. Static factories inflate the layout or wrap an existing
 * view, and callers set the variables afterwards.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.control_my_garage.viewmodel.MyGarageViewModel;

public abstract class FragmentEvbikeInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline gl025;

  @NonNull
  public final Guideline gl075;

  @NonNull
  public final ImageView ivEvbike;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBatterySurplus;

  @NonNull
  public final TextView tvBatterySurplusCompany;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvBuyDate;

  @NonNull
  public final TextView tvBuyDateValue;

  @NonNull
  public final TextView tvCumulativeDriving;

  @NonNull
  public final TextView tvCumulativeDrivingValue;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvCurrentLocationValue;

  @NonNull
  public final TextView tvEndurance;

  @NonNull
  public final TextView tvEnduranceCompany;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvUsed;

  /**
   * Either variable can be set without the other; both are null until their setters run.
   */
  @Bindable
  protected MyGarageViewModel mViewModel;

  @Bindable
  protected UserCarBean mBean;

  /**
   * Takes all 21 views in declaration order; most share the TextView type, so a subclass that
   * swaps two arguments still compiles but puts views in the wrong fields.
   */
  protected FragmentEvbikeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, Guideline gl025, Guideline gl075, ImageView ivEvbike, TextView tvAll,
      TextView tvBatterySurplus, TextView tvBatterySurplusCompany, TextView tvBg, TextView tvBuyDate,
      TextView tvBuyDateValue, TextView tvCumulativeDriving, TextView tvCumulativeDrivingValue,
      TextView tvCurrentLocation, TextView tvCurrentLocationValue, TextView tvEndurance,
      TextView tvEnduranceCompany, TextView tvLine, TextView tvName, TextView tvOwner,
      TextView tvSelect, TextView tvUsed) {
    // Hands the component, root and observed-field count to the superclass before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.gl025 = gl025;
    this.gl075 = gl075;
    this.ivEvbike = ivEvbike;
    this.tvAll = tvAll;
    this.tvBatterySurplus = tvBatterySurplus;
    this.tvBatterySurplusCompany = tvBatterySurplusCompany;
    this.tvBg = tvBg;
    this.tvBuyDate = tvBuyDate;
    this.tvBuyDateValue = tvBuyDateValue;
    this.tvCumulativeDriving = tvCumulativeDriving;
    this.tvCumulativeDrivingValue = tvCumulativeDrivingValue;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvCurrentLocationValue = tvCurrentLocationValue;
    this.tvEndurance = tvEndurance;
    this.tvEnduranceCompany = tvEnduranceCompany;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvOwner = tvOwner;
    this.tvSelect = tvSelect;
    this.tvUsed = tvUsed;
  }

  /**
   * Implemented by the concrete subclass, which stores the model and decides what to rebind.
   */
  public abstract void setViewModel(@Nullable MyGarageViewModel viewModel);

  @Nullable
  public MyGarageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass, independently of setViewModel, so the bean and the model can
   * change at different times.
   */
  public abstract void setBean(@Nullable UserCarBean bean);

  @Nullable
  public UserCarBean getBean() {
    return mBean;
  }

  /**
   * Uses the default component; attachToRoot decides whether root becomes the parent or only
   * supplies layout params.
   */
  @NonNull
  public static FragmentEvbikeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_evbike_info through the library, which returns the binding class
   * registered for that layout.
   */
  @Deprecated
  @NonNull
  public static FragmentEvbikeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEvbikeInfoBinding>inflateInternal(inflater, R.layout.fragment_evbike_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is unattached and has no parent layout params.
   */
  @NonNull
  public static FragmentEvbikeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEvbikeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEvbikeInfoBinding>inflateInternal(inflater, R.layout.fragment_evbike_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_evbike_info, using the default component.
   */
  @NonNull
  public static FragmentEvbikeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEvbikeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // R.layout.fragment_evbike_info.
    return (FragmentEvbikeInfoBinding)bind(component, view, R.layout.fragment_evbike_info);
  }
}
