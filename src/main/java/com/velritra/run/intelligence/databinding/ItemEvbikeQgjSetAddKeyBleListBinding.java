/*
 * Gives typed access to the add-key BLE list row layout. Its six views are stored once as final
 * fields, and mBean holds an optional EVBikeQgjSettingAddKeyBleBean that a subclass assigns
 * through setBean. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_evbike_qgj_set_add_key_ble_list, so each returns a binding for that layout.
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
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBleBean;

public abstract class ItemEvbikeQgjSetAddKeyBleListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline gl05;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivKey;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected EVBikeQgjSettingAddKeyBleBean mBean;

  protected ItemEvbikeQgjSetAddKeyBleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, Guideline gl05, ImageView ivDel,
      ImageView ivKey, TextView tvNick, TextView tvTime) {
    // _localFieldCount is the number of observable fields the subclass tracks. The view arguments
    // are stored exactly as passed, so their order must match the parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.gl05 = gl05;
    this.ivDel = ivDel;
    this.ivKey = ivKey;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
  }

  public abstract void setBean(@Nullable EVBikeQgjSettingAddKeyBleBean bean);

  @Nullable
  public EVBikeQgjSettingAddKeyBleBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemEvbikeQgjSetAddKeyBleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvbikeQgjSetAddKeyBleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEvbikeQgjSetAddKeyBleListBinding>inflateInternal(inflater, R.layout.item_evbike_qgj_set_add_key_ble_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEvbikeQgjSetAddKeyBleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvbikeQgjSetAddKeyBleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the row's root gets no layout params
    // from a parent.
    return ViewDataBinding.<ItemEvbikeQgjSetAddKeyBleListBinding>inflateInternal(inflater, R.layout.item_evbike_qgj_set_add_key_ble_list, null, false, component);
  }

  public static ItemEvbikeQgjSetAddKeyBleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEvbikeQgjSetAddKeyBleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout and casts it to this type.
    return (ItemEvbikeQgjSetAddKeyBleListBinding)bind(component, view, R.layout.item_evbike_qgj_set_add_key_ble_list);
  }
}
