/*
 * Declares the binding type for the activity_charger_check layout. It holds twenty-one views,
 * among them three SpinKitView spinners, and two bindable variables: a ChargerBean and a
 * ChargerCheckViewModel. Subclasses supply setBean and setViewModel, which decide how a new value
 * reaches the views; the getters just return the stored fields. Static inflate overloads build the
 * view tree together with its binding, and bind attaches a binding to a view that is already
 * inflated.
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
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_temp.bean.ChargerBean;
import com.velritra.run.intelligence.model.control_temp.charger.ChargerCheckViewModel;

public abstract class ActivityChargerCheckBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clQuestionMsgCuntomer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivChager;

  @NonNull
  public final ImageView ivChagerIv;

  /**
   * sk1 to sk3 are typed by the SpinKit library's view class, so the matching views in the layout
   * must be of that class.
   */
  @NonNull
  public final SpinKitView sk1;

  @NonNull
  public final SpinKitView sk2;

  @NonNull
  public final SpinKitView sk3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCloseCharger;

  @NonNull
  public final TextView tvCur;

  @NonNull
  public final TextView tvDur;

  @NonNull
  public final TextView tvTempTipTitle;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureTip;

  @NonNull
  public final TextView tvTemperatureTipTitle;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvVol;

  /**
   * Null until an implementation of setBean writes it. getBean returns it as stored.
   */
  @Bindable
  protected ChargerBean mBean;

  /**
   * Null until an implementation of setViewModel writes it. getViewModel returns it as stored.
   */
  @Bindable
  protected ChargerCheckViewModel mViewModel;

  /**
   * Takes views in a fixed parameter order. A subclass passing array slots must keep that order,
   * because Java cannot catch a swap between same-typed parameters such as the twelve TextViews.
   */
  protected ActivityChargerCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clList, ConstraintLayout clQuestionMsgCuntomer,
      ImageView ivBack, ImageView ivBgTop, ImageView ivChager, ImageView ivChagerIv,
      SpinKitView sk1, SpinKitView sk2, SpinKitView sk3, TextView tv1, TextView tv2, TextView tv3,
      TextView tvCloseCharger, TextView tvCur, TextView tvDur, TextView tvTempTipTitle,
      TextView tvTemperature, TextView tvTemperatureTip, TextView tvTemperatureTipTitle,
      TextView tvTipContent, TextView tvVol) {
    // _localFieldCount tells the base class how many observable slots to reserve for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.clList = clList;
    this.clQuestionMsgCuntomer = clQuestionMsgCuntomer;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivChager = ivChager;
    this.ivChagerIv = ivChagerIv;
    this.sk1 = sk1;
    this.sk2 = sk2;
    this.sk3 = sk3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCloseCharger = tvCloseCharger;
    this.tvCur = tvCur;
    this.tvDur = tvDur;
    this.tvTempTipTitle = tvTempTipTitle;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureTip = tvTemperatureTip;
    this.tvTemperatureTipTitle = tvTemperatureTipTitle;
    this.tvTipContent = tvTipContent;
    this.tvVol = tvVol;
  }

  /**
   * Abstract here. Since getBean returns mBean, a new bean is visible through it only if the
   * implementation writes mBean.
   */
  public abstract void setBean(@Nullable ChargerBean bean);

  @Nullable
  public ChargerBean getBean() {
    return mBean;
  }

  @Nullable
  public ChargerCheckViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ChargerCheckViewModel viewModel);

  @NonNull
  public static ActivityChargerCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargerCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_charger_check. With attachToRoot true, the new tree is added to
    // root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityChargerCheckBinding>inflateInternal(inflater, R.layout.activity_charger_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChargerCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargerCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree detached from any view group.
    return ViewDataBinding.<ActivityChargerCheckBinding>inflateInternal(inflater, R.layout.activity_charger_check, null, false, component);
  }

  public static ActivityChargerCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChargerCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must belong to activity_charger_check for the
    // binding to match.
    return (ActivityChargerCheckBinding)bind(component, view, R.layout.activity_charger_check);
  }
}
