/*
 * Declares the view fields and the view-model slot for the activity_tps_set layout, along with the
 * static entry points that create a binding for it. The inflate overloads inflate
 * R.layout.activity_tps_set through ViewDataBinding.inflateInternal, and bind wraps a view already
 * inflated from that layout. Both return this abstract type, while the concrete binding implements
 * setViewModel, stores mViewModel and schedules updates.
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
import com.velritra.run.intelligence.model.tire_pressure.set.TPSSetViewModel;
import com.velritra.run.intelligence.view.TpRangeSeekBar;

public abstract class ActivityTpsSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final Guideline gl01;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TpRangeSeekBar trsbProgress;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMaxValueTitle;

  @NonNull
  public final TextView tvMaxValueTp;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvMinValueTitle;

  @NonNull
  public final TextView tvMinValueTp;

  @NonNull
  public final View v1;

  /**
   * Written only by the concrete setViewModel. getViewModel returns it as stored, which is null
   * until a model is set.
   */
  @Bindable
  protected TPSSetViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it will track. Each view is
   * stored once into a final field and is never reassigned.
   */
  protected ActivityTpsSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl3, ConstraintLayout clTitle, Guideline gl01, ImageView iv1,
      ImageView ivBack, TpRangeSeekBar trsbProgress, TextView tv1, TextView tv2, TextView tv3,
      TextView tvConfirm, TextView tvDel, TextView tvMax, TextView tvMaxValue,
      TextView tvMaxValueTitle, TextView tvMaxValueTp, TextView tvMin, TextView tvMinValue,
      TextView tvMinValueTitle, TextView tvMinValueTp, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl3 = cl3;
    this.clTitle = clTitle;
    this.gl01 = gl01;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.trsbProgress = trsbProgress;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvConfirm = tvConfirm;
    this.tvDel = tvDel;
    this.tvMax = tvMax;
    this.tvMaxValue = tvMaxValue;
    this.tvMaxValueTitle = tvMaxValueTitle;
    this.tvMaxValueTp = tvMaxValueTp;
    this.tvMin = tvMin;
    this.tvMinValue = tvMinValue;
    this.tvMinValueTitle = tvMinValueTitle;
    this.tvMinValueTp = tvMinValueTp;
    this.v1 = v1;
  }

  /**
   * Abstract here; the concrete binding stores the value and requests an update pass.
   */
  public abstract void setViewModel(@Nullable TPSSetViewModel viewModel);

  @Nullable
  public TPSSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTpsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is deprecated.
   */
  @Deprecated
  @NonNull
  public static ActivityTpsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated layout is not added to root, and root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityTpsSetBinding>inflateInternal(inflater, R.layout.activity_tps_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTpsSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is deprecated.
   */
  @Deprecated
  @NonNull
  public static ActivityTpsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view is created detached.
    return ViewDataBinding.<ActivityTpsSetBinding>inflateInternal(inflater, R.layout.activity_tps_set, null, false, component);
  }

  public static ActivityTpsSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is deprecated.
   */
  @Deprecated
  public static ActivityTpsSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_tps_set, because the binding is looked up
    // or created for that layout id.
    return (ActivityTpsSetBinding)bind(component, view, R.layout.activity_tps_set);
  }
}
