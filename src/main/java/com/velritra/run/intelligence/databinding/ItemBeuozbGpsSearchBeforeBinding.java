/*
 * Holds typed references to the views of the item_beuozb_gps_search_before layout (a container, a
 * guideline, two image views and three text views), plus the DeviceBean bound to it. All inflate
 * and bind factories pass that layout id to the ViewDataBinding helpers, which return the concrete
 * subclass as this type. setData is abstract so the subclass can store the bean and schedule a
 * rebind, and getData reads the stored bean.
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

public abstract class ItemBeuozbGpsSearchBeforeBinding extends ViewDataBinding {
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
   * Despite its name, this field is an ImageView, and the subclass fills it from the RSSI value.
   */
  @NonNull
  public final ImageView tvTip;

  /**
   * The most recently set DeviceBean, or null until setData is called.
   */
  @Bindable
  protected DeviceBean mData;

  /**
   * Views arrive in the order the subclass casts them from its bindings array, so both places must
   * change together.
   */
  protected ItemBeuozbGpsSearchBeforeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, Guideline gl5, ImageView ivDevicePhoto,
      TextView tvBind, TextView tvName, TextView tvRssi, ImageView tvTip) {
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
  public static ItemBeuozbGpsSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeuozbGpsSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_beuozb_gps_search_before under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemBeuozbGpsSearchBeforeBinding>inflateInternal(inflater, R.layout.item_beuozb_gps_search_before, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBeuozbGpsSearchBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeuozbGpsSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root view is left detached and the caller must add it to a container.
    return ViewDataBinding.<ItemBeuozbGpsSearchBeforeBinding>inflateInternal(inflater, R.layout.item_beuozb_gps_search_before, null, false, component);
  }

  @NonNull
  public static ItemBeuozbGpsSearchBeforeBinding bind(@NonNull View view) {
    // For a view tree that is already inflated; delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBeuozbGpsSearchBeforeBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The cast depends on the lookup returning the binding registered for
    // item_beuozb_gps_search_before.
    return (ItemBeuozbGpsSearchBeforeBinding)bind(component, view, R.layout.item_beuozb_gps_search_before);
  }
}
