/*
 * Gives typed access to the views of the item_bind_car_search_tlink_device layout, and to the
 * TLinkBindScanDevice they show, for one row of device search results. A caller gets the binding
 * from an inflate or bind factory and then hands in the device with setData, whose body a concrete
 * subclass provides. Each short overload passes DataBindingUtil's default component to a longer
 * one. The four-argument inflate, the two-argument inflate and the two-argument bind give the
 * layout id to the superclass.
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
import com.velritra.run.intelligence.velritra_ble.scan_data.TLinkBindScanDevice;

public abstract class ItemBindCarSearchTlinkDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A Guideline draws nothing and only anchors other views, but the field still gives direct
   * access to it.
   */
  @NonNull
  public final Guideline gl5;

  @NonNull
  public final ImageView ivDevicePhoto;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  /**
   * Only a subclass's setData writes this field, and getData returns it directly, so it stays null
   * until a device is set.
   */
  @Bindable
  protected TLinkBindScanDevice mData;

  /**
   * Takes view references already cast by the subclass. _localFieldCount tells the superclass how
   * many observable fields it must track.
   */
  protected ItemBindCarSearchTlinkDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, Guideline gl5, ImageView ivDevicePhoto,
      TextView tvBind, TextView tvName, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.gl5 = gl5;
    this.ivDevicePhoto = ivDevicePhoto;
    this.tvBind = tvBind;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  public abstract void setData(@Nullable TLinkBindScanDevice data);

  @Nullable
  public TLinkBindScanDevice getData() {
    return mData;
  }

  @NonNull
  public static ItemBindCarSearchTlinkDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so app-wide binding adapters are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBindCarSearchTlinkDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id. With attachToRoot false, root only provides layout params.
    return ViewDataBinding.<ItemBindCarSearchTlinkDeviceBinding>inflateInternal(inflater, R.layout.item_bind_car_search_tlink_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBindCarSearchTlinkDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBindCarSearchTlinkDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root comes back detached for the caller to
    // place.
    return ViewDataBinding.<ItemBindCarSearchTlinkDeviceBinding>inflateInternal(inflater, R.layout.item_bind_car_search_tlink_device, null, false, component);
  }

  public static ItemBindCarSearchTlinkDeviceBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBindCarSearchTlinkDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_bind_car_search_tlink_device.
    return (ItemBindCarSearchTlinkDeviceBinding)bind(component, view, R.layout.item_bind_car_search_tlink_device);
  }
}
