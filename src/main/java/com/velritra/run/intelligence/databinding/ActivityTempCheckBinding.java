/*
 * Binds the activity_temp_check layout, exposing its views as final fields along with two bindable
 * variables: a TemperatureInfoBean and a TempCheckViewModel. The layout holds eleven numbered
 * sets, each with a ConstraintLayout, a SpinKitView and two TextViews (tvN and tvTN). It also
 * holds a refresh layout, back and background images, tip texts and plain spacer views. All
 * inflate and bind factories resolve to the same layout resource through ViewDataBinding. A
 * concrete subclass implements setBean and setViewModel and decides how the two variables reach
 * the views; this class only stores them.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_temp.temp.TempCheckViewModel;
import com.velritra.run.intelligence.model.home.bean.TemperatureInfoBean;

public abstract class ActivityTempCheckBinding extends ViewDataBinding {
  /**
   * First of eleven numbered ConstraintLayout fields. They are declared in string order (1, 10,
   * 11, 2, …), not numeric order.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl10;

  @NonNull
  public final ConstraintLayout cl11;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout cl5;

  @NonNull
  public final ConstraintLayout cl6;

  @NonNull
  public final ConstraintLayout cl7;

  @NonNull
  public final ConstraintLayout cl8;

  @NonNull
  public final ConstraintLayout cl9;

  /**
   * Field name kept exactly as it is in the layout; renaming it means changing the layout id too.
   */
  @NonNull
  public final ConstraintLayout clQuestionMsgCuntomer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  /**
   * SpinKitView fields, one per numbered set, also in string order.
   */
  @NonNull
  public final SpinKitView sk1;

  @NonNull
  public final SpinKitView sk10;

  @NonNull
  public final SpinKitView sk11;

  @NonNull
  public final SpinKitView sk2;

  @NonNull
  public final SpinKitView sk3;

  @NonNull
  public final SpinKitView sk4;

  @NonNull
  public final SpinKitView sk5;

  @NonNull
  public final SpinKitView sk6;

  @NonNull
  public final SpinKitView sk7;

  @NonNull
  public final SpinKitView sk8;

  @NonNull
  public final SpinKitView sk9;

  /**
   * SmartRefreshLayout from the layout, exposed so the screen can attach its own refresh handling.
   */
  @NonNull
  public final SmartRefreshLayout srlList;

  /**
   * First of the tvN text views. The tvTN group further down follows the same numbering.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvAfterSale;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT10;

  @NonNull
  public final TextView tvT11;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final TextView tvT3;

  @NonNull
  public final TextView tvT4;

  @NonNull
  public final TextView tvT5;

  @NonNull
  public final TextView tvT6;

  @NonNull
  public final TextView tvT7;

  @NonNull
  public final TextView tvT8;

  @NonNull
  public final TextView tvT9;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipContent;

  /**
   * Plain View fields with no widget type, held only as references.
   */
  @NonNull
  public final View vBot;

  @NonNull
  public final View vL1;

  @NonNull
  public final View vTop;

  /**
   * Null until setBean runs; getBean returns whatever was last stored, including null.
   */
  @Bindable
  protected TemperatureInfoBean mBean;

  /**
   * Null until setViewModel runs; the base class keeps no default.
   */
  @Bindable
  protected TempCheckViewModel mViewModel;

  /**
   * Views are passed in string order of their names, so cl10 comes before cl2. All eleven layouts
   * share one type, so a subclass that passes them in numeric order compiles but silently swaps
   * views.
   */
  protected ActivityTempCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1, ConstraintLayout cl10, ConstraintLayout cl11, ConstraintLayout cl2,
      ConstraintLayout cl3, ConstraintLayout cl4, ConstraintLayout cl5, ConstraintLayout cl6,
      ConstraintLayout cl7, ConstraintLayout cl8, ConstraintLayout cl9,
      ConstraintLayout clQuestionMsgCuntomer, ImageView ivBack, ImageView ivBgTop, SpinKitView sk1,
      SpinKitView sk10, SpinKitView sk11, SpinKitView sk2, SpinKitView sk3, SpinKitView sk4,
      SpinKitView sk5, SpinKitView sk6, SpinKitView sk7, SpinKitView sk8, SpinKitView sk9,
      SmartRefreshLayout srlList, TextView tv1, TextView tv10, TextView tv11, TextView tv2,
      TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8,
      TextView tv9, TextView tvAfterSale, TextView tvT1, TextView tvT10, TextView tvT11,
      TextView tvT2, TextView tvT3, TextView tvT4, TextView tvT5, TextView tvT6, TextView tvT7,
      TextView tvT8, TextView tvT9, TextView tvTip, TextView tvTipContent, View vBot, View vL1,
      View vTop) {
    // Java requires the super call first; the base class takes the root and the number of
    // observable slots before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl10 = cl10;
    this.cl11 = cl11;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.cl6 = cl6;
    this.cl7 = cl7;
    this.cl8 = cl8;
    this.cl9 = cl9;
    this.clQuestionMsgCuntomer = clQuestionMsgCuntomer;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.sk1 = sk1;
    this.sk10 = sk10;
    this.sk11 = sk11;
    this.sk2 = sk2;
    this.sk3 = sk3;
    this.sk4 = sk4;
    this.sk5 = sk5;
    this.sk6 = sk6;
    this.sk7 = sk7;
    this.sk8 = sk8;
    this.sk9 = sk9;
    this.srlList = srlList;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvAfterSale = tvAfterSale;
    this.tvT1 = tvT1;
    this.tvT10 = tvT10;
    this.tvT11 = tvT11;
    this.tvT2 = tvT2;
    this.tvT3 = tvT3;
    this.tvT4 = tvT4;
    this.tvT5 = tvT5;
    this.tvT6 = tvT6;
    this.tvT7 = tvT7;
    this.tvT8 = tvT8;
    this.tvT9 = tvT9;
    this.tvTip = tvTip;
    this.tvTipContent = tvTipContent;
    this.vBot = vBot;
    this.vL1 = vL1;
    this.vTop = vTop;
  }

  /**
   * Implementations decide which views depend on the bean and schedule their refresh.
   */
  public abstract void setBean(@Nullable TemperatureInfoBean bean);

  @Nullable
  public TemperatureInfoBean getBean() {
    return mBean;
  }

  /**
   * The view model is stored separately from the bean, so either one may be set without the other.
   */
  public abstract void setViewModel(@Nullable TempCheckViewModel viewModel);

  @Nullable
  public TempCheckViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityTempCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTempCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTempCheckBinding>inflateInternal(inflater, R.layout.activity_temp_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTempCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and never attaches, so the caller places the root view.
   */
  @NonNull
  @Deprecated
  public static ActivityTempCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTempCheckBinding>inflateInternal(inflater, R.layout.activity_temp_check, null, false, component);
  }

  /**
   * Wraps an existing view that must be the root of an activity_temp_check layout.
   */
  public static ActivityTempCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTempCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returned a binding for this layout id.
    return (ActivityTempCheckBinding)bind(component, view, R.layout.activity_temp_check);
  }
}
