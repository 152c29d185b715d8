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
 * Data-binding base for fragment_evbike_detail_car_msg. Each view field is final and filled once by
 * the generated subclass's constructor.
 */
public abstract class FragmentEvbikeDetailCarMsgBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl025;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvBuyTimeValue;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorValue;

  @NonNull
  public final TextView tvConfigure;

  @NonNull
  public final TextView tvConfigureValue;

  @NonNull
  public final TextView tvFrameNumber;

  @NonNull
  public final TextView tvFrameNumberValue;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvGuidePhone;

  @NonNull
  public final TextView tvGuidePhoneValue;

  @NonNull
  public final TextView tvGuideValue;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvImeiGps;

  @NonNull
  public final TextView tvImeiGpsValue;

  @NonNull
  public final TextView tvImeiValue;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMileageValue;

  @NonNull
  public final TextView tvMotorNumber;

  @NonNull
  public final TextView tvMotorNumberValue;

  @NonNull
  public final TextView tvSaleStore;

  @NonNull
  public final TextView tvSaleStoreValue;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSerialNumberValue;

  @NonNull
  public final TextView tvSpecifications;

  @NonNull
  public final TextView tvSpecificationsValue;

  @NonNull
  public final TextView tvTitleTag;

  @NonNull
  public final View tvV;

  @NonNull
  public final TextView tvVehicleModel;

  @NonNull
  public final TextView tvVehicleModelValue;

  @NonNull
  public final View v2;

  @NonNull
  public final View vLine1;

  @Bindable
  protected EVBikeInfoDetailViewModel mViewModel;

  protected FragmentEvbikeDetailCarMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline gl025, SmartRefreshLayout srlList, TextView tvBuyTime,
      TextView tvBuyTimeValue, TextView tvColor, TextView tvColorValue, TextView tvConfigure,
      TextView tvConfigureValue, TextView tvFrameNumber, TextView tvFrameNumberValue,
      TextView tvGuide, TextView tvGuidePhone, TextView tvGuidePhoneValue, TextView tvGuideValue,
      TextView tvImei, TextView tvImeiGps, TextView tvImeiGpsValue, TextView tvImeiValue,
      TextView tvMileage, TextView tvMileageValue, TextView tvMotorNumber,
      TextView tvMotorNumberValue, TextView tvSaleStore, TextView tvSaleStoreValue,
      TextView tvSerialNumber, TextView tvSerialNumberValue, TextView tvSpecifications,
      TextView tvSpecificationsValue, TextView tvTitleTag, View tvV, TextView tvVehicleModel,
      TextView tvVehicleModelValue, View v2, View vLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl025 = gl025;
    this.srlList = srlList;
    this.tvBuyTime = tvBuyTime;
    this.tvBuyTimeValue = tvBuyTimeValue;
    this.tvColor = tvColor;
    this.tvColorValue = tvColorValue;
    this.tvConfigure = tvConfigure;
    this.tvConfigureValue = tvConfigureValue;
    this.tvFrameNumber = tvFrameNumber;
    this.tvFrameNumberValue = tvFrameNumberValue;
    this.tvGuide = tvGuide;
    this.tvGuidePhone = tvGuidePhone;
    this.tvGuidePhoneValue = tvGuidePhoneValue;
    this.tvGuideValue = tvGuideValue;
    this.tvImei = tvImei;
    this.tvImeiGps = tvImeiGps;
    this.tvImeiGpsValue = tvImeiGpsValue;
    this.tvImeiValue = tvImeiValue;
    this.tvMileage = tvMileage;
    this.tvMileageValue = tvMileageValue;
    this.tvMotorNumber = tvMotorNumber;
    this.tvMotorNumberValue = tvMotorNumberValue;
    this.tvSaleStore = tvSaleStore;
    this.tvSaleStoreValue = tvSaleStoreValue;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSerialNumberValue = tvSerialNumberValue;
    this.tvSpecifications = tvSpecifications;
    this.tvSpecificationsValue = tvSpecificationsValue;
    this.tvTitleTag = tvTitleTag;
    this.tvV = tvV;
    this.tvVehicleModel = tvVehicleModel;
    this.tvVehicleModelValue = tvVehicleModelValue;
    this.v2 = v2;
    this.vLine1 = vLine1;
  }

  public abstract void setViewModel(@Nullable EVBikeInfoDetailViewModel viewModel);

  @Nullable
  public EVBikeInfoDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEvbikeDetailCarMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvbikeDetailCarMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEvbikeDetailCarMsgBinding>inflateInternal(inflater, R.layout.fragment_evbike_detail_car_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEvbikeDetailCarMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvbikeDetailCarMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEvbikeDetailCarMsgBinding>inflateInternal(inflater, R.layout.fragment_evbike_detail_car_msg, null, false, component);
  }

  public static FragmentEvbikeDetailCarMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEvbikeDetailCarMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEvbikeDetailCarMsgBinding)bind(component, view, R.layout.fragment_evbike_detail_car_msg);
  }
}
