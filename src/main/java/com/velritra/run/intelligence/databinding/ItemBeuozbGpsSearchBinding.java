/*
 * Holds typed references to the views of the item_beuozb_gps_search layout, which has the same
 * view set and field names as the search-before binding, plus the bound DeviceBean. All inflate
 * and bind factories pass item_beuozb_gps_search to the ViewDataBinding helpers, which return the
 * concrete subclass as this type. setData is left abstract so the subclass can store the bean and
 * request a rebind, and getData reads it back.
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
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;

public abstract class ItemBeuozbGpsSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final ImageView ivDevicePhoto;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRssi;

  /**
   * This field is an ImageView even though its name suggests text; the subclass sets it from the
   * RSSI value.
   */
  @NonNull
  public final ImageView tvTip;

  /**
   * The last DeviceBean passed to setData, or null before any call.
   */
  @Bindable
  protected DeviceBean mData;

  /**
   * Parameter order must match the order in which the subclass casts slots out of its bindings
   * array.
   */
  protected ItemBeuozbGpsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, Guideline gl5, ImageView ivDevicePhoto, TextView tvBind,
      TextView tvName, TextView tvRssi, ImageView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.gl5 = gl5;
    this.ivDevicePhoto = ivDevicePhoto;
    this.tvBind = tvBind;
    this.tvName = tvName;
    this.tvRssi = tvRssi;
    this.tvTip = tvTip;
  }

  public abstract void setData(@Nullable DeviceBean data);

  @Nullable
  public DeviceBean getData() {
    return mData;
  }

  @NonNull
  public static ItemBeuozbGpsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeuozbGpsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_beuozb_gps_search under root, adding it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemBeuozbGpsSearchBinding>inflateInternal(inflater, R.layout.item_beuozb_gps_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBeuozbGpsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeuozbGpsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller is responsible for attaching the returned root view.
    return ViewDataBinding.<ItemBeuozbGpsSearchBinding>inflateInternal(inflater, R.layout.item_beuozb_gps_search, null, false, component);
  }

  @NonNull
  public static ItemBeuozbGpsSearchBinding bind(@NonNull View view) {
    // For a view tree that is already inflated; delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBeuozbGpsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_beuozb_gps_search.
    return (ItemBeuozbGpsSearchBinding)bind(component, view, R.layout.item_beuozb_gps_search);
  }
}
