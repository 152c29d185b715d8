/*
 * Provides the typed view holder for the activity_pup_flow_query layout: each identified view in
 * that layout is a final field, and the holder keeps a FlowQueryViewModel variable. Callers get an
 * instance in one of two ways. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with R.layout.activity_pup_flow_query, while bind wraps a view that has already been inflated.
 * Storing the model and scheduling a rebind are left to the subclass through the abstract
 * setViewModel, and getViewModel only reads the stored field.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.FlowQueryViewModel;

/**
 * Abstract because this class only holds the views; the work of writing view-model values into
 * them and wiring clicks belongs to a subclass.
 */
public abstract class ActivityPupFlowQueryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clPackageSelectV2;

  @NonNull
  public final ImageView flowServiceTip;

  @NonNull
  public final Guideline gl050;

  @NonNull
  public final Guideline gl050V2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final LinearLayout ll8;

  /**
   * A pull-to-refresh container from the SmartRefresh library; the binding keeps a reference to it
   * but attaches no listener and writes no value to it.
   */
  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tv1;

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
  public final TextView tvChangeSim;

  @NonNull
  public final TextView tvConV2;

  @NonNull
  public final TextView tvEffectiveTagV2;

  @NonNull
  public final TextView tvEffectiveV2;

  @NonNull
  public final TextView tvFollowRecharge;

  @NonNull
  public final TextView tvIccIdV2;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvSimNoV2;

  @NonNull
  public final TextView tvSimStatusTagV2;

  @NonNull
  public final TextView tvSimStatusV2;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected FlowQueryViewModel mViewModel;

  /**
   * Receives views the caller has already located and stores them in the order the parameters list
   * them. _localFieldCount sizes the base class's table of observed fields, so it must equal the
   * number of observable fields the subclass registers.
   */
  protected ActivityPupFlowQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clInfo,
      ConstraintLayout clPackageSelectV2, ImageView flowServiceTip, Guideline gl050,
      Guideline gl050V2, ImageView ivBack, ImageView ivBgTop, LinearLayout ll1, LinearLayout ll2,
      LinearLayout ll3, LinearLayout ll4, LinearLayout ll5, LinearLayout ll6, LinearLayout ll7,
      LinearLayout ll8, SmartRefreshLayout srlList, TextView tv1, TextView tv2, TextView tv3,
      TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8, TextView tvChangeSim,
      TextView tvConV2, TextView tvEffectiveTagV2, TextView tvEffectiveV2, TextView tvFollowRecharge,
      TextView tvIccIdV2, TextView tvRecords, TextView tvSimNoV2, TextView tvSimStatusTagV2,
      TextView tvSimStatusV2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clInfo = clInfo;
    this.clPackageSelectV2 = clPackageSelectV2;
    this.flowServiceTip = flowServiceTip;
    this.gl050 = gl050;
    this.gl050V2 = gl050V2;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.srlList = srlList;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvChangeSim = tvChangeSim;
    this.tvConV2 = tvConV2;
    this.tvEffectiveTagV2 = tvEffectiveTagV2;
    this.tvEffectiveV2 = tvEffectiveV2;
    this.tvFollowRecharge = tvFollowRecharge;
    this.tvIccIdV2 = tvIccIdV2;
    this.tvRecords = tvRecords;
    this.tvSimNoV2 = tvSimNoV2;
    this.tvSimStatusTagV2 = tvSimStatusTagV2;
    this.tvSimStatusV2 = tvSimStatusV2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPupFlowQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which stays null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @param bindingComponent    The DataBindingComponent or another Object.
   */
  @Deprecated
  @NonNull
  public static ActivityPupFlowQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it; with true, the view is added to root.
    return ViewDataBinding.<ActivityPupFlowQueryBinding>inflateInternal(inflater, R.layout.activity_pup_flow_query, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPupFlowQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @param bindingComponent    The DataBindingComponent or another Object.
   */
  @Deprecated
  @NonNull
  public static ActivityPupFlowQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is passed, so the inflated root has no parent layout parameters until the caller
    // adds it to a container.
    return ViewDataBinding.<ActivityPupFlowQueryBinding>inflateInternal(inflater, R.layout.activity_pup_flow_query, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPupFlowQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @param bindingComponent    The DataBindingComponent or another Object.
   */
  @Deprecated
  @NonNull
  public static ActivityPupFlowQueryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of an activity_pup_flow_query layout; the base
    // bind looks up or creates the binding for that layout id.
    return (ActivityPupFlowQueryBinding)bind(bindingComponent, view, R.layout.activity_pup_flow_query);
  }

  @Nullable
  public FlowQueryViewModel getViewModel() {
    // Null until setViewModel has been called with a model, and null again after it is called with
    // null.
    return mViewModel;
  }

  /**
   * The implementation stores the model, marks it changed and requests a rebind; null is accepted
   * and leaves the bound views showing the values they get when no model is present.
   */
  public abstract void setViewModel(@Nullable FlowQueryViewModel viewModel);
}
