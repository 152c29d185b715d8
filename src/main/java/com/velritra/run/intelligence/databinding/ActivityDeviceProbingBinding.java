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
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceProbingViewModel;
import com.velritra.run.intelligence.view.ProbingWaveLayout;
import com.velritra.run.intelligence.view.ProbingWaveView;

/**
 * Data-binding base for activity_device_probing. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class ActivityDeviceProbingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final Guideline gl02;

  @NonNull
  public final Guideline gl04;

  @NonNull
  public final Guideline gl06;

  @NonNull
  public final Guideline gl08;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBrakeHandle;

  @NonNull
  public final ImageView ivComm;

  @NonNull
  public final ImageView ivControlHandle;

  @NonNull
  public final ImageView ivController;

  @NonNull
  public final ImageView ivElectric;

  @NonNull
  public final ProbingWaveView proView;

  @NonNull
  public final TextView tvBrakeHandle;

  @NonNull
  public final TextView tvBrakeHandleTag;

  @NonNull
  public final TextView tvCommTag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvControlHandle;

  @NonNull
  public final TextView tvControlHandleTag;

  @NonNull
  public final TextView tvController;

  @NonNull
  public final TextView tvControllerTag;

  @NonNull
  public final TextView tvElectric;

  @NonNull
  public final TextView tvElectricTag;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvProTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnderVoltage;

  @NonNull
  public final ProbingWaveLayout wlContent;

  @Bindable
  protected DeviceProbingViewModel mViewModel;

  protected ActivityDeviceProbingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, Guideline gl02, Guideline gl04, Guideline gl06, Guideline gl08,
      ImageView ivBack, ImageView ivBrakeHandle, ImageView ivComm, ImageView ivControlHandle,
      ImageView ivController, ImageView ivElectric, ProbingWaveView proView, TextView tvBrakeHandle,
      TextView tvBrakeHandleTag, TextView tvCommTag, TextView tvContent, TextView tvControlHandle,
      TextView tvControlHandleTag, TextView tvController, TextView tvControllerTag,
      TextView tvElectric, TextView tvElectricTag, TextView tvPro, TextView tvProTitle,
      TextView tvTime, TextView tvUnderVoltage, ProbingWaveLayout wlContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.gl02 = gl02;
    this.gl04 = gl04;
    this.gl06 = gl06;
    this.gl08 = gl08;
    this.ivBack = ivBack;
    this.ivBrakeHandle = ivBrakeHandle;
    this.ivComm = ivComm;
    this.ivControlHandle = ivControlHandle;
    this.ivController = ivController;
    this.ivElectric = ivElectric;
    this.proView = proView;
    this.tvBrakeHandle = tvBrakeHandle;
    this.tvBrakeHandleTag = tvBrakeHandleTag;
    this.tvCommTag = tvCommTag;
    this.tvContent = tvContent;
    this.tvControlHandle = tvControlHandle;
    this.tvControlHandleTag = tvControlHandleTag;
    this.tvController = tvController;
    this.tvControllerTag = tvControllerTag;
    this.tvElectric = tvElectric;
    this.tvElectricTag = tvElectricTag;
    this.tvPro = tvPro;
    this.tvProTitle = tvProTitle;
    this.tvTime = tvTime;
    this.tvUnderVoltage = tvUnderVoltage;
    this.wlContent = wlContent;
  }

  public abstract void setViewModel(@Nullable DeviceProbingViewModel viewModel);

  @Nullable
  public DeviceProbingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeviceProbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceProbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceProbingBinding>inflateInternal(inflater, R.layout.activity_device_probing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceProbingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceProbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceProbingBinding>inflateInternal(inflater, R.layout.activity_device_probing, null, false, component);
  }

  public static ActivityDeviceProbingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceProbingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceProbingBinding)bind(component, view, R.layout.activity_device_probing);
  }
}
