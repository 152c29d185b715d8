/*
 * Exposes the five views of the address dialog layout (a cancel image, three text views and a
 * wheel picker) as public final fields, and offers static factories that either inflate that
 * layout or attach to an already inflated view. Every factory ends in a ViewDataBinding helper
 * keyed on R.layout.dialog_info_select_set_address, so a concrete subclass finds the views and
 * fills these fields through the protected constructor.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.velritra.run.intelligence.R;

public abstract class DialogInfoSelectSetAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final WheelView wvAddress;

  /**
   * Only subclasses call this, and they must pass the views in exactly this parameter order when
   * pulling them out of their bindings array, or a field would hold the wrong view.
   */
  protected DialogInfoSelectSetAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, TextView tvBg, TextView tvSubmit, TextView tvTip,
      WheelView wvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tvBg = tvBg;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.wvAddress = wvAddress;
  }

  @NonNull
  public static DialogInfoSelectSetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectSetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInfoSelectSetAddressBinding>inflateInternal(inflater, R.layout.dialog_info_select_set_address, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInfoSelectSetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectSetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, so the caller,
    // such as a dialog, must add it to a window itself.
    return ViewDataBinding.<DialogInfoSelectSetAddressBinding>inflateInternal(inflater, R.layout.dialog_info_select_set_address, null, false, component);
  }

  public static DialogInfoSelectSetAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfoSelectSetAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view tree instead of inflating, so the view is expected to be the root
    // of this same address layout.
    return (DialogInfoSelectSetAddressBinding)bind(component, view, R.layout.dialog_info_select_set_address);
  }
}
