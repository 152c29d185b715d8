/*
 * Declares the view fields of the item_charging_station_list layout, with a ChargingStationBean as
 * bindable data, and the static inflate and bind helpers that build or attach its binding. The
 * constructor stores the views it receives by position. The abstract setData is filled in by a
 * subclass, and getData returns whatever that subclass stored.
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

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.charging_station.bean.ChargingStationBean;

public abstract class ItemChargingStationListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBusiness;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivPhoto;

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
  public final TextView tvIdel;

  @NonNull
  public final TextView tvNav;

  @NonNull
  public final TextView tvOccupy;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvV;

  @NonNull
  public final View vCSBg2;

  /**
   * Written by the subclass's setData and returned by getData; null before any data is set.
   */
  @Bindable
  protected ChargingStationBean mData;

  /**
   * Each view argument is assigned to the field of the same name, so callers must keep this order.
   */
  protected ItemChargingStationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBusiness, ConstraintLayout clContent,
      ImageView ivPhoto, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
      TextView tv6, TextView tvIdel, TextView tvNav, TextView tvOccupy, TextView tvType,
      TextView tvV, View vCSBg2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBusiness = clBusiness;
    this.clContent = clContent;
    this.ivPhoto = ivPhoto;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvIdel = tvIdel;
    this.tvNav = tvNav;
    this.tvOccupy = tvOccupy;
    this.tvType = tvType;
    this.tvV = tvV;
    this.vCSBg2 = vCSBg2;
  }

  public abstract void setData(@Nullable ChargingStationBean data);

  @Nullable
  public ChargingStationBean getData() {
    return mData;
  }

  @NonNull
  public static ItemChargingStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_charging_station_list under root, attaching it only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemChargingStationListBinding>inflateInternal(inflater, R.layout.item_charging_station_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChargingStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChargingStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new view has no parent.
    return ViewDataBinding.<ItemChargingStationListBinding>inflateInternal(inflater, R.layout.item_charging_station_list, null, false, component);
  }

  public static ItemChargingStationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChargingStationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_charging_station_list; the result of the base bind is cast to
    // this type.
    return (ItemChargingStationListBinding)bind(component, view, R.layout.item_charging_station_list);
  }
}
