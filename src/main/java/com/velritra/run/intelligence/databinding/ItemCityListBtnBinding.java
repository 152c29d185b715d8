/*
 * Declares the binding for the item_city_list_btn layout, whose single view is the TextView
 * btnCityNm. It holds a CityBean variable set through the subclass's setBean. The static inflate
 * overloads create the view tree from the layout, and bind wraps a view already inflated from it.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean;

public abstract class ItemCityListBtnBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCityNm;

  @Bindable
  protected CityBean mBean;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects the subclass registers. The
   * subclass passes 1, for the bean.
   */
  protected ItemCityListBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCityNm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCityNm = btnCityNm;
  }

  /**
   * The subclass also starts observing the new bean, so later change notifications from it refresh
   * btnCityNm.
   */
  public abstract void setBean(@Nullable CityBean bean);

  @Nullable
  public CityBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCityListBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityListBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCityListBtnBinding>inflateInternal(inflater, R.layout.item_city_list_btn, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCityListBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityListBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<ItemCityListBtnBinding>inflateInternal(inflater, R.layout.item_city_list_btn, null, false, component);
  }

  public static ItemCityListBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityListBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_city_list_btn.
    return (ItemCityListBtnBinding)bind(component, view, R.layout.item_city_list_btn);
  }
}
