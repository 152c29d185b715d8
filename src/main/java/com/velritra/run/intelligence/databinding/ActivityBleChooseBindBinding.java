/*
 * Holds the typed handles to the views of the activity_ble_choose_bind layout and the slot for a
 * BindCarViewModel, and offers static ways to create them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload casts the binding
 * found for a view that was already inflated.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindCarViewModel;

public abstract class ActivityBleChooseBindBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView textView11;

  /**
   * Read back through getViewModel; only setViewModel in a subclass is meant to write it.
   */
  @Bindable
  protected BindCarViewModel mViewModel;

  /**
   * The views are kept in the order this signature lists them, so a subclass must pass btnNext,
   * clTitle, rvList and textView11 in that order.
   */
  protected ActivityBleChooseBindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, ConstraintLayout clTitle, RecyclerView rvList,
      TextView textView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.clTitle = clTitle;
    this.rvList = rvList;
    this.textView11 = textView11;
  }

  public abstract void setViewModel(@Nullable BindCarViewModel viewModel);

  @Nullable
  public BindCarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBleChooseBindBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new root is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleChooseBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleChooseBindBinding>inflateInternal(inflater, R.layout.activity_ble_choose_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBleChooseBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleChooseBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view has no container layout parameters until it is added to one.
    return ViewDataBinding.<ActivityBleChooseBindBinding>inflateInternal(inflater, R.layout.activity_ble_choose_bind, null, false, component);
  }

  public static ActivityBleChooseBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleChooseBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_ble_choose_bind.
    return (ActivityBleChooseBindBinding)bind(component, view, R.layout.activity_ble_choose_bind);
  }
}
