/*
 * Declares a list-item binding for the item_qgj_search_device layout. It exposes the root
 * ConstraintLayout, a guideline, a device image and three text views (bind, name, tip) as final
 * fields, and it holds one bindable ScannedDevice. The static inflate and bind overloads are the
 * way in. Those without a component fall back to DataBindingUtil's default component, and every
 * overload resolves through ViewDataBinding with this layout's id. The subclass supplies the views
 * to the constructor and implements setData, which is what makes a stored device appear in the
 * views.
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

public abstract class ItemQgjSearchDeviceBinding extends ViewDataBinding {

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
   * The scanned device shown by this row. It can be null, and getData simply hands back whatever
   * setData last stored.
   */
  @Bindable
  protected ScannedDevice mData;

  /**
   * The parameters follow a fixed order: clContent, gl5, ivDevicePhoto, tvBind, tvName, tvTip. The
   * subclass passes entries from its bindings array in that order, so reordering the parameters
   * here would assign the wrong views.
   */
  protected ItemQgjSearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static ItemQgjSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which makes this the usual overload for inflating a
    // row into an adapter's parent view group.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQgjSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQgjSearchDeviceBinding>inflateInternal(inflater, R.layout.item_qgj_search_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQgjSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQgjSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached and keeps no layout
    // params from a parent.
    return ViewDataBinding.<ItemQgjSearchDeviceBinding>inflateInternal(inflater, R.layout.item_qgj_search_device, null, false, component);
  }

  public static ItemQgjSearchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQgjSearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_qgj_search_device layout, because
    // the library chooses the binding class from that layout id.
    return (ItemQgjSearchDeviceBinding)bind(component, view, R.layout.item_qgj_search_device);
  }
}
