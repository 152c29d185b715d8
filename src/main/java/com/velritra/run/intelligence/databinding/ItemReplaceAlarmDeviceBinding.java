/*
 * Holds typed handles to the views of the replace-alarm-device item layout and its bindable
 * scanned-device variable. Static factories either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in the data-binding library, which supplies the concrete
 * subclass for the layout. The overloads without a component argument pass the default component
 * from DataBindingUtil.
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

import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.R;

abstract public class ItemReplaceAlarmDeviceBinding extends ViewDataBinding {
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
  public final TextView tvTip;

  /**
   * Holds the last device given to setData. The subclass assigns it and getData reads it back; it
   * is null until set.
   */
  @Bindable
  protected ScannedDevice mData;

  /**
   * The fields are assigned in parameter order, so a subclass must pass the views in exactly this
   * order. The local field count tells the base class how many observable slots to track.
   */
  protected ItemReplaceAlarmDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, Guideline gl5, ImageView ivDevicePhoto, TextView tvBind,
      TextView tvName, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.gl5 = gl5;
    this.ivDevicePhoto = ivDevicePhoto;
    this.tvBind = tvBind;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  public abstract void setData(@Nullable ScannedDevice data);

  @Nullable
  public ScannedDevice getData() {
    return mData;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static ItemReplaceAlarmDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplaceAlarmDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here is what makes the library return this binding type, so the generic
    // cast holds.
    return ViewDataBinding.<ItemReplaceAlarmDeviceBinding>inflateInternal(inflater, R.layout.item_replace_alarm_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters and stays
   * detached.
   */
  @NonNull
  public static ItemReplaceAlarmDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplaceAlarmDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReplaceAlarmDeviceBinding>inflateInternal(inflater, R.layout.item_replace_alarm_device, null, false, component);
  }

  /**
   * The view is expected to be the root of item_replace_alarm_device. The cast relies on the
   * library returning this binding type for that layout.
   */
  public static ItemReplaceAlarmDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplaceAlarmDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReplaceAlarmDeviceBinding)bind(component, view, R.layout.item_replace_alarm_device);
  }
}
