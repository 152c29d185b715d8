/*
 * Base binding for the battery selection dialog. It exposes a cancel icon, several TextViews and a
 * WheelView from the contrarywind library, plus static factories. Every inflate and bind overload
 * ends in ViewDataBinding with the dialog_info_select_set_battery layout id, and the concrete
 * subclass the library picks fills the view fields.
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

public abstract class DialogInfoSelectSetBatteryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  /**
   * Wheel picker from the com.contrarywind library; nothing here sets its items.
   */
  @NonNull
  public final WheelView wvAddress;

  /**
   * View arguments arrive in the order declared here, and the subclass must match that order when
   * it casts its bindings array.
   */
  protected DialogInfoSelectSetBatteryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, TextView tv1, TextView tv2, TextView tvBg,
      TextView tvSubmit, TextView tvTip, WheelView wvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBg = tvBg;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.wvAddress = wvAddress;
  }

  @NonNull
  public static DialogInfoSelectSetBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectSetBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; a null root gives a detached layout.
    return ViewDataBinding.<DialogInfoSelectSetBatteryBinding>inflateInternal(inflater, R.layout.dialog_info_select_set_battery, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInfoSelectSetBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectSetBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached, because it passes a null parent and false.
    return ViewDataBinding.<DialogInfoSelectSetBatteryBinding>inflateInternal(inflater, R.layout.dialog_info_select_set_battery, null, false, component);
  }

  public static DialogInfoSelectSetBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfoSelectSetBatteryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout; the result is cast to this type.
    return (DialogInfoSelectSetBatteryBinding)bind(component, view, R.layout.dialog_info_select_set_battery);
  }
}
