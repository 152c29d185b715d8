/*
 * Declares the view holder for the item_device_untie_evbike_list layout: a container, an image, a
 * name, an unbind text and two pairs of text views named for buy date and cumulative travel, plus
 * a bindable EVBikeBean whose setter a subclass provides. The constructor stores the eight views
 * it receives, and getBean returns the stored bean. The static inflate and bind overloads create
 * or attach the binding through ViewDataBinding with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeBean;

public abstract class ItemDeviceUntieEvbikeListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivEvbike;

  @NonNull
  public final TextView tvBuyDate;

  @NonNull
  public final TextView tvBuyDateValue;

  @NonNull
  public final TextView tvCumulativeTravel;

  @NonNull
  public final TextView tvCumulativeTravelValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Set through the subclass's setBean and returned as is by getBean; it is null until set.
   */
  @Bindable
  protected EVBikeBean mBean;

  /**
   * Subclasses must pass the views in exactly this order, because each parameter is assigned to
   * the field with the same name.
   */
  protected ItemDeviceUntieEvbikeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ImageView ivEvbike, TextView tvBuyDate,
      TextView tvBuyDateValue, TextView tvCumulativeTravel, TextView tvCumulativeTravelValue,
      TextView tvName, TextView tvUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivEvbike = ivEvbike;
    this.tvBuyDate = tvBuyDate;
    this.tvBuyDateValue = tvBuyDateValue;
    this.tvCumulativeTravel = tvCumulativeTravel;
    this.tvCumulativeTravelValue = tvCumulativeTravelValue;
    this.tvName = tvName;
    this.tvUnbind = tvUnbind;
  }

  public abstract void setBean(@Nullable EVBikeBean Bean);

  @Nullable
  public EVBikeBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemDeviceUntieEvbikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, so callers do not need a component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceUntieEvbikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceUntieEvbikeListBinding>inflateInternal(inflater, R.layout.item_device_untie_evbike_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceUntieEvbikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceUntieEvbikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<ItemDeviceUntieEvbikeListBinding>inflateInternal(inflater, R.layout.item_device_untie_evbike_list, null, false, component);
  }

  public static ItemDeviceUntieEvbikeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceUntieEvbikeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding by layout id, so the cast holds for views inflated from
    // item_device_untie_evbike_list.
    return (ItemDeviceUntieEvbikeListBinding)bind(component, view, R.layout.item_device_untie_evbike_list);
  }
}
