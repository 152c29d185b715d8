/*
 * Exposes the views of the activity_bluetooth_list layout (title bar, back icon, list and title
 * text) as typed fields. It also provides static factories that inflate that layout or bind an
 * existing view to it. The concrete ActivityBluetoothListBindingImpl passes the resolved views
 * into the protected constructor and implements setViewModel, while getViewModel returns the
 * stored BluetoothListViewModel. The factories without a component delegate to the deprecated
 * overloads with DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BluetoothListViewModel;

public abstract class ActivityBluetoothListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * The RecyclerView is handed over without an adapter or layout manager; this class sets neither.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTag;

  /**
   * Written only by the subclass's setViewModel; null until a view model is set.
   */
  @Bindable
  protected BluetoothListViewModel mViewModel;

  protected ActivityBluetoothListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ImageView ivBack, RecyclerView rvList,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvTag = tvTag;
  }

  /**
   * The subclass's version also marks a dirty flag and requests a rebind, so the title text
   * follows the new view model.
   */
  public abstract void setViewModel(@Nullable BluetoothListViewModel viewModel);

  @Nullable
  public BluetoothListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Null parent and attachToRoot false, so the returned root stays detached.
    return ViewDataBinding.<ActivityBluetoothListBinding>inflateInternal(inflater, R.layout.activity_bluetooth_list, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true the inflated root is added to root, which must then be non-null.
    return ViewDataBinding.<ActivityBluetoothListBinding>inflateInternal(inflater, R.layout.activity_bluetooth_list, root, attachToRoot, _bindingComponent);
  }

  public static ActivityBluetoothListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   */
  @Deprecated
  public static ActivityBluetoothListBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Casts the result of the base bind for this layout id to this type.
    return (ActivityBluetoothListBinding)bind(_bindingComponent, view, R.layout.activity_bluetooth_list);
  }
}
