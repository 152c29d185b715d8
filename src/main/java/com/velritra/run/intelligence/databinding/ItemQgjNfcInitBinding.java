/*
 * Declares a list-item binding for the item_qgj_nfc_init layout. It exposes the root
 * ConstraintLayout, a guideline, an image and a name text view as final fields, and it holds one
 * bindable PreKeysData value. Callers start from the static inflate and bind methods. The
 * overloads without a component pass DataBindingUtil's default component, and every overload ends
 * in the ViewDataBinding helpers with this class's layout id. The concrete subclass fills the
 * fields and implements setData, which is the step that turns the stored value into view content.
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
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean.ContentData.PreKeysData;

public abstract class ItemQgjNfcInitBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final ImageView ivDevicePhoto;

  @NonNull
  public final TextView tvName;

  /**
   * Only the subclass's setData writes this and flags a rebind, so assigning the field directly
   * would change getData's result without updating the views.
   */
  @Bindable
  protected PreKeysData mData;

  /**
   * The views arrive already resolved from the inflated hierarchy, and the constructor stores them
   * unchanged. _localFieldCount is handed straight to ViewDataBinding, along with the component
   * and root.
   */
  protected ItemQgjNfcInitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, Guideline gl5, ImageView ivDevicePhoto, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.gl5 = gl5;
    this.ivDevicePhoto = ivDevicePhoto;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable PreKeysData data);

  @Nullable
  public PreKeysData getData() {
    return mData;
  }

  @NonNull
  public static ItemQgjNfcInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used here, so the component overload below is only needed when a
    // specific binding component must be supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQgjNfcInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQgjNfcInitBinding>inflateInternal(inflater, R.layout.item_qgj_nfc_init, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQgjNfcInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQgjNfcInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, so the caller has to add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<ItemQgjNfcInitBinding>inflateInternal(inflater, R.layout.item_qgj_nfc_init, null, false, component);
  }

  public static ItemQgjNfcInitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQgjNfcInitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_qgj_nfc_init layout; the library picks the
    // binding class from that layout id.
    return (ItemQgjNfcInitBinding)bind(component, view, R.layout.item_qgj_nfc_init);
  }
}
