/*
 * Declares the binding for the item_city_list_basic layout. It exposes the nested RecyclerView as
 * itemBasicRecycler and keeps a CityGroupBean variable whose setter the concrete subclass
 * supplies. Instances come from the inflate overloads, which build the layout, or from bind on a
 * view already inflated from it.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityGroupBean;

public abstract class ItemCityListBasicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemBasicRecycler;

  @Bindable
  protected CityGroupBean mBean;

  /**
   * Only the RecyclerView is passed up here. The subclass keeps the layout's root and label views
   * as private fields.
   */
  protected ItemCityListBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemBasicRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBasicRecycler = itemBasicRecycler;
  }

  /**
   * The subclass stores the group and refreshes the row's label from its sort letter. Null is
   * accepted.
   */
  public abstract void setBean(@Nullable CityGroupBean bean);

  @Nullable
  public CityGroupBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCityListBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityListBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCityListBasicBinding>inflateInternal(inflater, R.layout.item_city_list_basic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCityListBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityListBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCityListBasicBinding>inflateInternal(inflater, R.layout.item_city_list_basic, null, false, component);
  }

  public static ItemCityListBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityListBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_city_list_basic, since the binding is
    // chosen by that layout id.
    return (ItemCityListBasicBinding)bind(component, view, R.layout.item_city_list_basic);
  }
}
