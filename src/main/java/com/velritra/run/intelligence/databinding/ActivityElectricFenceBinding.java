/*
 * Declares the view fields and the two bindable properties, a FenceDataBean and an
 * ElectricFenceViewModel, for the activity_electric_fence layout. Its static inflate and bind
 * helpers return a concrete binding for that layout. A subclass supplies the views through the
 * protected constructor and implements setBean and setViewModel. The getters return whatever those
 * setters last stored, or null before the first call.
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

import com.amap.api.maps.MapView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_electric_fence.bean.FenceDataBean;
import com.velritra.run.intelligence.model.mine_electric_fence.viewmodel.ElectricFenceViewModel;
import com.velritra.run.intelligence.view.MyProgressBar;
import com.velritra.run.intelligence.view.SwitchButton;

/**
 * Every view field is final and set once in the constructor. Callers may read the fields directly
 * but cannot reassign them.
 */
public abstract class ActivityElectricFenceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddBg;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivUnknow;

  @NonNull
  public final View lL1;

  @NonNull
  public final MapView map;

  @NonNull
  public final MyProgressBar seekRange;

  @NonNull
  public final SwitchButton setSwitch;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvRangeMax;

  @NonNull
  public final TextView tvRangeMin;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final TextView tvTitleTipSet;

  @NonNull
  public final View vL;

  @NonNull
  public final View vL2;

  @NonNull
  public final View vSwb;

  /**
   * Written only by the subclass's setBean. It stays null until a bean is set, and getBean then
   * returns it unchanged.
   */
  @Bindable
  protected FenceDataBean mBean;

  /**
   * Written only by the subclass's setViewModel. It stays null until a model is set.
   */
  @Bindable
  protected ElectricFenceViewModel mViewModel;

  /**
   * Arguments are positional: a subclass must pass each view in exactly this order, or a view of
   * the same type lands in the wrong field without any error.
   */
  protected ActivityElectricFenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddBg, ConstraintLayout clContent, ConstraintLayout clTitle,
      ImageView ivBack, ImageView ivHelp, ImageView ivSwitch, ImageView ivUnknow, View lL1,
      MapView map, MyProgressBar seekRange, SwitchButton setSwitch, TextView tv1, TextView tv2,
      TextView tv3, TextView tvEnd, TextView tvMsg, TextView tvRange, TextView tvRangeMax,
      TextView tvRangeMin, TextView tvStart, TextView tvTitleTip, TextView tvTitleTipSet, View vL,
      View vL2, View vSwb) {
    // _localFieldCount tells the base class how many observable fields the subclass will register
    // listeners on.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddBg = clAddBg;
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivSwitch = ivSwitch;
    this.ivUnknow = ivUnknow;
    this.lL1 = lL1;
    this.map = map;
    this.seekRange = seekRange;
    this.setSwitch = setSwitch;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvEnd = tvEnd;
    this.tvMsg = tvMsg;
    this.tvRange = tvRange;
    this.tvRangeMax = tvRangeMax;
    this.tvRangeMin = tvRangeMin;
    this.tvStart = tvStart;
    this.tvTitleTip = tvTitleTip;
    this.tvTitleTipSet = tvTitleTipSet;
    this.vL = vL;
    this.vL2 = vL2;
    this.vSwb = vSwb;
  }

  /**
   * Implementations store the bean and schedule a rebind. A null bean is allowed.
   */
  public abstract void setBean(@Nullable FenceDataBean bean);

  @Nullable
  public FenceDataBean getBean() {
    return mBean;
  }

  /**
   * Implementations store the model and schedule a rebind. A null model is allowed.
   */
  public abstract void setViewModel(@Nullable ElectricFenceViewModel viewModel);

  @Nullable
  public ElectricFenceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityElectricFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElectricFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to compute layout parameters, and the inflated
    // view is returned unattached.
    return ViewDataBinding.<ActivityElectricFenceBinding>inflateInternal(inflater, R.layout.activity_electric_fence, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityElectricFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElectricFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view has no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityElectricFenceBinding>inflateInternal(inflater, R.layout.activity_electric_fence, null, false, component);
  }

  @NonNull
  public static ActivityElectricFenceBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated instead of inflating a new one, again using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElectricFenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_electric_fence, because the lookup is keyed by
    // that layout id.
    return (ActivityElectricFenceBinding)bind(component, view, R.layout.activity_electric_fence);
  }
}
