/*
 * Exposes typed references to the views of the fragment_car_msg_revision_product layout, together
 * with a bindable EVBikeInfoDetailViewModel. It also offers static factories that either inflate
 * that layout or attach to a view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind, so callers get back the concrete subclass that fills these fields and
 * implements setViewModel. The view model is stored in mViewModel and read back by getViewModel;
 * pushing its values into the views is left to the subclass.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;

/**
 * Every view field is final and assigned once in the constructor, so each keeps pointing at the
 * view found when the layout was bound.
 */
public abstract class FragmentCarMsgRevisionProductBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl025;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorValue;

  @NonNull
  public final TextView tvFrameNumber;

  @NonNull
  public final TextView tvFrameNumberValue;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvImeiGps;

  @NonNull
  public final TextView tvImeiGpsValue;

  @NonNull
  public final TextView tvImeiValue;

  @NonNull
  public final TextView tvMotorNumber;

  @NonNull
  public final TextView tvMotorNumberValue;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSerialNumberValue;

  @NonNull
  public final View tvV;

  @NonNull
  public final TextView tvVehicleModel;

  @NonNull
  public final TextView tvVehicleModelValue;

  @NonNull
  public final View v2;

  @Bindable
  protected EVBikeInfoDetailViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register;
   * the view arguments arrive in the order the subclass casts them out of its bindings array.
   */
  protected FragmentCarMsgRevisionProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline gl025, SmartRefreshLayout srlList, TextView tvColor,
      TextView tvColorValue, TextView tvFrameNumber, TextView tvFrameNumberValue, TextView tvImei,
      TextView tvImeiGps, TextView tvImeiGpsValue, TextView tvImeiValue, TextView tvMotorNumber,
      TextView tvMotorNumberValue, TextView tvSerialNumber, TextView tvSerialNumberValue, View tvV,
      TextView tvVehicleModel, TextView tvVehicleModelValue, View v2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl025 = gl025;
    this.srlList = srlList;
    this.tvColor = tvColor;
    this.tvColorValue = tvColorValue;
    this.tvFrameNumber = tvFrameNumber;
    this.tvFrameNumberValue = tvFrameNumberValue;
    this.tvImei = tvImei;
    this.tvImeiGps = tvImeiGps;
    this.tvImeiGpsValue = tvImeiGpsValue;
    this.tvImeiValue = tvImeiValue;
    this.tvMotorNumber = tvMotorNumber;
    this.tvMotorNumberValue = tvMotorNumberValue;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSerialNumberValue = tvSerialNumberValue;
    this.tvV = tvV;
    this.tvVehicleModel = tvVehicleModel;
    this.tvVehicleModelValue = tvVehicleModelValue;
    this.v2 = v2;
  }

  @NonNull
  public static FragmentCarMsgRevisionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is true the new root is added to
    // root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarMsgRevisionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarMsgRevisionProductBinding>inflateInternal(inflater, R.layout.fragment_car_msg_revision_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarMsgRevisionProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarMsgRevisionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back detached and
    // the caller must add it to a container.
    return ViewDataBinding.<FragmentCarMsgRevisionProductBinding>inflateInternal(inflater, R.layout.fragment_car_msg_revision_product, null, false, component);
  }

  public static FragmentCarMsgRevisionProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarMsgRevisionProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing the binding registered for this layout id,
    // so the view passed in must be the root of this layout.
    return (FragmentCarMsgRevisionProductBinding)bind(component, view, R.layout.fragment_car_msg_revision_product);
  }

  @Nullable
  public EVBikeInfoDetailViewModel getViewModel() {
    // Returns null when no view model has been set.
    return mViewModel;
  }

  /**
   * The implementation in this package also sets a dirty bit and requests a rebind, so the views
   * pick up the new model.
   */
  public abstract void setViewModel(@Nullable EVBikeInfoDetailViewModel viewModel);
}
