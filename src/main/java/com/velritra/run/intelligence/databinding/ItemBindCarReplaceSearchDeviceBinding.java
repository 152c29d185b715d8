/*
 * Gives typed access to the six views of the item_bind_car_replace_search_device layout and to the
 * TLinkBindScanDevice they show. A caller creates the binding through inflate or bind and then
 * supplies the device through setData, which a concrete subclass implements. Each short overload
 * forwards to a longer one with DataBindingUtil's default component. The four-argument inflate,
 * the two-argument inflate and the two-argument bind hand the layout id to the superclass.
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

public abstract class ItemBindCarReplaceSearchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Kept as a field even though a Guideline only positions other views and draws nothing.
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
   * Only the subclass's setData writes this field, and getData returns it unchanged, so it reads
   * null until a device is set.
   */
  @Bindable
  protected TLinkBindScanDevice mData;

  /**
   * Receives the six view references the subclass has cast, plus the count of observable fields
   * for the superclass to track.
   */
  protected ItemBindCarReplaceSearchDeviceBinding(Object _bindingComponent, View _root,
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
  public static ItemBindCarReplaceSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component so app-wide adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBindCarReplaceSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ItemBindCarReplaceSearchDeviceBinding>inflateInternal(inflater, R.layout.item_bind_car_replace_search_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBindCarReplaceSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBindCarReplaceSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached root with no parent layout params, which the caller must place in a
    // container.
    return ViewDataBinding.<ItemBindCarReplaceSearchDeviceBinding>inflateInternal(inflater, R.layout.item_bind_car_replace_search_device, null, false, component);
  }

  public static ItemBindCarReplaceSearchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBindCarReplaceSearchDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_bind_car_replace_search_device.
    return (ItemBindCarReplaceSearchDeviceBinding)bind(component, view, R.layout.item_bind_car_replace_search_device);
  }
}
