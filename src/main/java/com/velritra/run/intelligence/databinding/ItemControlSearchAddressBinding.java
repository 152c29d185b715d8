/*
 * Declares the typed view holder for the item_control_search_address layout: a delete icon, an
 * address text and a bindable ControlSearchAddressBean, with setBean left to a subclass. Every
 * static inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and bind
 * attaches to a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_map.bean.ControlSearchAddressBean;

public abstract class ItemControlSearchAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvAddress;

  /**
   * Written by the subclass's setBean and returned unchanged by getBean; it is null until a bean
   * is set.
   */
  @Bindable
  protected ControlSearchAddressBean mBean;

  /**
   * Stores the two views the subclass passes in; _localFieldCount goes to the base class
   * unchanged.
   */
  protected ItemControlSearchAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.tvAddress = tvAddress;
  }

  public abstract void setBean(@Nullable ControlSearchAddressBean Bean);

  @Nullable
  public ControlSearchAddressBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemControlSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemControlSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemControlSearchAddressBinding>inflateInternal(inflater, R.layout.item_control_search_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemControlSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemControlSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root is not attached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ItemControlSearchAddressBinding>inflateInternal(inflater, R.layout.item_control_search_address, null, false, component);
  }

  public static ItemControlSearchAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemControlSearchAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding by layout id, so this cast expects a view inflated from
    // item_control_search_address.
    return (ItemControlSearchAddressBinding)bind(component, view, R.layout.item_control_search_address);
  }
}
