/*
 * Declares the typed view fields and the view-model holder for the activity_replace_battery
 * layout, plus static entry points that inflate or bind it. A concrete subclass fills the fields
 * through the protected constructor and implements setViewModel. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those build the binding for R.layout.activity_replace_battery through the ViewDataBinding base.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_battery_information.viewmodel.ReplaceBatteryViewModel;

public abstract class ActivityReplaceBatteryBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never changes afterwards.
   */
  public final ConstraintLayout clContent;

  public final ConstraintLayout clTitle;

  public final ImageView ivBack;

  public final TextView tvBatteryCapacityValue;

  public final TextView tvBatterySpec;

  public final TextView tvBatteryType;

  public final TextView tvBatteryTypeValue;

  public final TextView tvConfirm;

  public final TextView tvDateBind;

  public final TextView tvDateBindValue;

  public final TextView tvTag;

  public final View vLine2;

  public final View vLine3;

  public final View vLine7;

  @Bindable
  protected ReplaceBatteryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable registration slots the subclass uses. Each view
   * argument must already be the view mapped for that field, since it is stored without checks.
   */
  protected ActivityReplaceBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clTitle, ImageView ivBack,
      TextView tvBatteryCapacityValue, TextView tvBatterySpec, TextView tvBatteryType,
      TextView tvBatteryTypeValue, TextView tvConfirm, TextView tvDateBind,
      TextView tvDateBindValue, TextView tvTag, View vLine2, View vLine3, View vLine7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tvBatteryCapacityValue = tvBatteryCapacityValue;
    this.tvBatterySpec = tvBatterySpec;
    this.tvBatteryType = tvBatteryType;
    this.tvBatteryTypeValue = tvBatteryTypeValue;
    this.tvConfirm = tvConfirm;
    this.tvDateBind = tvDateBind;
    this.tvDateBindValue = tvDateBindValue;
    this.tvTag = tvTag;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine7 = vLine7;
  }

  public abstract void setViewModel(ReplaceBatteryViewModel viewModel);

  public ReplaceBatteryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot has the usual LayoutInflater meaning: when true, the inflated layout is added to
   * root.
   */
  public static ActivityReplaceBatteryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplaceBatteryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityReplaceBatteryBinding>inflateInternal(inflater, R.layout.activity_replace_battery, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the layout is inflated detached and the caller must add the
   * root view itself.
   */
  public static ActivityReplaceBatteryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplaceBatteryBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityReplaceBatteryBinding>inflateInternal(inflater, R.layout.activity_replace_battery, null, false, component);
  }

  /**
   * Uses the default component and casts the binding built for R.layout.activity_replace_battery
   * on the given view.
   */
  public static ActivityReplaceBatteryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplaceBatteryBinding bind(View view, Object component) {
    return (ActivityReplaceBatteryBinding)bind(component, view, R.layout.activity_replace_battery);
  }
}
