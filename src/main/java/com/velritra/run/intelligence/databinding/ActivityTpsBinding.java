/*
 * Declares the binding type for the activity_tps layout, holding typed references to its views and
 * the @Bindable view model. Its inflate and bind factories resolve to a concrete subclass chosen
 * by the data binding library, and the constructor stores each view passed in.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tire_pressure.TPSViewModel;

public abstract class ActivityTpsBinding extends ViewDataBinding {
  public final ConstraintLayout cl3;

  public final ConstraintLayout clTitle;

  public final Guideline gl01;

  public final Guideline gl02;

  public final ImageView ivBack;

  public final ImageView ivCar;

  public final SmartRefreshLayout srlList;

  public final TextView tv1;

  public final TextView tv1Bar;

  public final TextView tv1BarT;

  public final TextView tv1Cel;

  public final TextView tv1CelT;

  public final TextView tv2;

  public final TextView tv2Bar;

  public final TextView tv2BarT;

  public final TextView tv2Cel;

  public final TextView tv2CelT;

  public final TextView tvBack;

  public final TextView tvFront;

  public final TextView tvStatus;

  public final TextView tvTime;

  public final TextView tvTip;

  public final View v1;

  public final View v11;

  public final View v111;

  public final View v2;

  public final View v21;

  public final View v211;

  /**
   * Holds the value passed to setViewModel, which the subclass implements; getViewModel returns it
   * and may be null before any call.
   */
  @Bindable
  protected TPSViewModel mViewModel;

  /**
   * Takes the layout's views in a fixed order and assigns each to its public final field, passing
   * the observed field count on to ViewDataBinding.
   */
  protected ActivityTpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl3, ConstraintLayout clTitle, Guideline gl01, Guideline gl02,
      ImageView ivBack, ImageView ivCar, SmartRefreshLayout srlList, TextView tv1,
      TextView tv1Bar, TextView tv1BarT, TextView tv1Cel, TextView tv1CelT, TextView tv2,
      TextView tv2Bar, TextView tv2BarT, TextView tv2Cel, TextView tv2CelT, TextView tvBack,
      TextView tvFront, TextView tvStatus, TextView tvTime, TextView tvTip, View v1, View v11,
      View v111, View v2, View v21, View v211) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl3 = cl3;
    this.clTitle = clTitle;
    this.gl01 = gl01;
    this.gl02 = gl02;
    this.ivBack = ivBack;
    this.ivCar = ivCar;
    this.srlList = srlList;
    this.tv1 = tv1;
    this.tv1Bar = tv1Bar;
    this.tv1BarT = tv1BarT;
    this.tv1Cel = tv1Cel;
    this.tv1CelT = tv1CelT;
    this.tv2 = tv2;
    this.tv2Bar = tv2Bar;
    this.tv2BarT = tv2BarT;
    this.tv2Cel = tv2Cel;
    this.tv2CelT = tv2CelT;
    this.tvBack = tvBack;
    this.tvFront = tvFront;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.v1 = v1;
    this.v11 = v11;
    this.v111 = v111;
    this.v2 = v2;
    this.v21 = v21;
    this.v211 = v211;
  }

  /**
   * Each subclass stores the value and schedules a rebind of the views that depend on it.
   */
  public abstract void setViewModel(TPSViewModel viewModel);

  public TPSViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the inflated layout is
   * added to root.
   */
  public static ActivityTpsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_tps with an explicit component object.
   */
  @Deprecated
  public static ActivityTpsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityTpsBinding>inflateInternal(inflater, R.layout.activity_tps, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  public static ActivityTpsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTpsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityTpsBinding>inflateInternal(inflater, R.layout.activity_tps, null, false, component);
  }

  /**
   * Wraps a view that already holds the activity_tps layout, using the default component.
   */
  public static ActivityTpsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only if the view's layout is activity_tps.
   */
  @Deprecated
  public static ActivityTpsBinding bind(View view, Object component) {
    return (ActivityTpsBinding)bind(component, view, R.layout.activity_tps);
  }
}
