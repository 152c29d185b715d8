/*
 * Declares the binding for the item_blue_tooth_list row. It holds the row's four views as final
 * public fields and a BluetoothDevice variable whose setter the concrete subclass implements.
 * Callers get an instance from one of the static inflate overloads, which build the view tree from
 * the layout, or from bind, which wraps a view already inflated from it. getBean then reads back
 * whatever setBean stored.
 */
package com.velritra.run.intelligence.databinding;

import android.bluetooth.BluetoothDevice;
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

public abstract class ItemBlueToothListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivBike;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected BluetoothDevice mBean;

  /**
   * Stores the views the subclass located in the inflated tree. _localFieldCount is the number of
   * observed objects the subclass registers, and it is passed straight to ViewDataBinding.
   */
  protected ItemBlueToothListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivBike, TextView tvAddress, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivBike = ivBike;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  /**
   * The subclass stores the device, marks it dirty and schedules a rebind. A null device clears
   * both texts.
   */
  public abstract void setBean(@Nullable BluetoothDevice bean);

  @Nullable
  public BluetoothDevice getBean() {
    return mBean;
  }

  @NonNull
  public static ItemBlueToothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlueToothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlueToothListBinding>inflateInternal(inflater, R.layout.item_blue_tooth_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlueToothListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlueToothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlueToothListBinding>inflateInternal(inflater, R.layout.item_blue_tooth_list, null, false, component);
  }

  public static ItemBlueToothListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlueToothListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_blue_tooth_list, because
    // ViewDataBinding.bind picks the binding by that layout id.
    return (ItemBlueToothListBinding)bind(component, view, R.layout.item_blue_tooth_list);
  }
}
