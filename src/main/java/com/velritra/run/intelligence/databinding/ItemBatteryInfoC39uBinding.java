/*
 * Holds typed references to every view in the item_battery_info_c39u layout that has an id (three
 * constraint containers, two guidelines, nine text views and a divider view), plus the DetailData
 * bean bound to it. The static inflate and bind factories all pass the layout id to the
 * ViewDataBinding helpers, which build the concrete subclass and hand it back as this type.
 * setBean is abstract so the subclass can record the change and schedule a rebind. getBean only
 * reads the protected field that the subclass writes.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BmsBatteryInfoBean;

public abstract class ItemBatteryInfoC39uBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCon;

  @NonNull
  public final ConstraintLayout clTemperature;

  @NonNull
  public final ConstraintLayout clVoltage;

  @NonNull
  public final Guideline gl028;

  @NonNull
  public final Guideline gl080;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScorePersent;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvTemperaturePersent;

  @NonNull
  public final TextView tvTemperatureTitle;

  @NonNull
  public final TextView tvTemperatureValue;

  @NonNull
  public final TextView tvVoltagePersent;

  @NonNull
  public final TextView tvVoltageTitle;

  @NonNull
  public final TextView tvVoltageValue;

  @NonNull
  public final View vL1;

  /**
   * Last bean given to setBean, or null until one is set; getBean returns this value as is.
   */
  @Bindable
  protected BmsBatteryInfoBean.DetailData mBean;

  /**
   * The views arrive already resolved, in a fixed order; the subclass casts them out of its
   * bindings array in this same order, so adding or reordering a parameter means changing both
   * places. _localFieldCount is passed straight to the base class.
   */
  protected ItemBatteryInfoC39uBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCon, ConstraintLayout clTemperature, ConstraintLayout clVoltage,
      Guideline gl028, Guideline gl080, TextView tvScore, TextView tvScorePersent,
      TextView tvScoreValue, TextView tvTemperaturePersent, TextView tvTemperatureTitle,
      TextView tvTemperatureValue, TextView tvVoltagePersent, TextView tvVoltageTitle,
      TextView tvVoltageValue, View vL1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCon = clCon;
    this.clTemperature = clTemperature;
    this.clVoltage = clVoltage;
    this.gl028 = gl028;
    this.gl080 = gl080;
    this.tvScore = tvScore;
    this.tvScorePersent = tvScorePersent;
    this.tvScoreValue = tvScoreValue;
    this.tvTemperaturePersent = tvTemperaturePersent;
    this.tvTemperatureTitle = tvTemperatureTitle;
    this.tvTemperatureValue = tvTemperatureValue;
    this.tvVoltagePersent = tvVoltagePersent;
    this.tvVoltageTitle = tvVoltageTitle;
    this.tvVoltageValue = tvVoltageValue;
    this.vL1 = vL1;
  }

  public abstract void setBean(@Nullable BmsBatteryInfoBean.DetailData bean);

  @Nullable
  public BmsBatteryInfoBean.DetailData getBean() {
    return mBean;
  }

  @NonNull
  public static ItemBatteryInfoC39uBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app has installed one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBatteryInfoC39uBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_battery_info_c39u with root as parent, attaching it only when
    // attachToRoot is true, and returns the binding for the new view tree.
    return ViewDataBinding.<ItemBatteryInfoC39uBinding>inflateInternal(inflater, R.layout.item_battery_info_c39u, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBatteryInfoC39uBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to the process-wide component and then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBatteryInfoC39uBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is not added to anything and gets
    // no parent layout params; the caller must add it to a container.
    return ViewDataBinding.<ItemBatteryInfoC39uBinding>inflateInternal(inflater, R.layout.item_battery_info_c39u, null, false, component);
  }

  @NonNull
  public static ItemBatteryInfoC39uBinding bind(@NonNull View view) {
    // For a view tree that is already inflated; delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBatteryInfoC39uBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from item_battery_info_c39u; the cast
    // depends on the lookup returning a binding for that layout id.
    return (ItemBatteryInfoC39uBinding)bind(component, view, R.layout.item_battery_info_c39u);
  }
}
