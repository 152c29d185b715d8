/*
 * Holds typed references to the 33 views of the activity_sq_manager layout and two bindable
 * variables: a SqManagerActivity.ProxyClick handler and a SqsettingViewModel. It also offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with the same layout id. A
 * concrete subclass such as ActivitySqManagerBindingImpl fills the final view fields through the
 * protected constructor and implements both setters. Until a setter runs, getClick and
 * getViewModel return null.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.sqsdk.SqManagerActivity;
import com.velritra.run.intelligence.sqsdk.SqsettingViewModel;

/**
 * Abstract so that each variable setter is defined by the subclass, which decides what it marks
 * dirty and whether it rebinds; this class only exposes the views and the getters.
 */
public abstract class ActivitySqManagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final ConstraintLayout clCamera1;

  @NonNull
  public final ConstraintLayout clDescribe;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final Guideline glCamera050;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final ImageView iconDevice;

  @NonNull
  public final ImageView iconMap;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a TextView whatever its prefix suggests, and the subclass casts its slot to
   * TextView. The layout element must therefore be a TextView, or building the binding throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivCameraBg;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView settingDevice;

  @NonNull
  public final ImageView settingMessage;

  /**
   * Filled from slot 0 of the subclass's mapped view array.
   */
  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tlTab;

  /**
   * Declared as a LinearLayout, and the subclass casts its slot to LinearLayout, so the layout
   * element must match that type.
   */
  @NonNull
  public final LinearLayout tvCameraTip;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCheckNotice;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvConnectDesc;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDescribeGo;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvFirmwareGo;

  @NonNull
  public final TextView tvFirmwareTip;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoGo;

  /**
   * Null until setClick runs. The subclass reads this field at the moment of each tap, so
   * replacing it redirects later taps without re-attaching any listener.
   */
  @Bindable
  protected SqManagerActivity.ProxyClick mClick;

  /**
   * Only stored by the subclass setter; no step of the subclass's binding pass reads it.
   */
  @Bindable
  protected SqsettingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0. Each view is assigned unchanged, so the subclass must pass its casts in exactly this
   * parameter order. Many parameters share a type, so a swap would still compile.
   */
  protected ActivitySqManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCamera, ConstraintLayout clCamera1, ConstraintLayout clDescribe,
      ConstraintLayout clTitle, ConstraintLayout clTop, Guideline glCamera050, ImageView iconCheck,
      ImageView iconDevice, ImageView iconMap, ImageView ivBack, TextView ivCameraBg,
      ImageView ivCheck, ImageView ivDevice, ImageView ivMap, ImageView settingDevice,
      ImageView settingMessage, SmartRefreshLayout srlList, TextView tlTab,
      LinearLayout tvCameraTip, TextView tvCheck, TextView tvCheckNotice, TextView tvConnect,
      TextView tvConnectDesc, TextView tvDescribe, TextView tvDescribeGo, TextView tvDevice,
      TextView tvFirmware, TextView tvFirmwareGo, TextView tvFirmwareTip, TextView tvGo,
      TextView tvMap, TextView tvVideo, TextView tvVideoGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCamera = clCamera;
    this.clCamera1 = clCamera1;
    this.clDescribe = clDescribe;
    this.clTitle = clTitle;
    this.clTop = clTop;
    this.glCamera050 = glCamera050;
    this.iconCheck = iconCheck;
    this.iconDevice = iconDevice;
    this.iconMap = iconMap;
    this.ivBack = ivBack;
    this.ivCameraBg = ivCameraBg;
    this.ivCheck = ivCheck;
    this.ivDevice = ivDevice;
    this.ivMap = ivMap;
    this.settingDevice = settingDevice;
    this.settingMessage = settingMessage;
    this.srlList = srlList;
    this.tlTab = tlTab;
    this.tvCameraTip = tvCameraTip;
    this.tvCheck = tvCheck;
    this.tvCheckNotice = tvCheckNotice;
    this.tvConnect = tvConnect;
    this.tvConnectDesc = tvConnectDesc;
    this.tvDescribe = tvDescribe;
    this.tvDescribeGo = tvDescribeGo;
    this.tvDevice = tvDevice;
    this.tvFirmware = tvFirmware;
    this.tvFirmwareGo = tvFirmwareGo;
    this.tvFirmwareTip = tvFirmwareTip;
    this.tvGo = tvGo;
    this.tvMap = tvMap;
    this.tvVideo = tvVideo;
    this.tvVideoGo = tvVideoGo;
  }

  /**
   * Implemented by the subclass, which stores the handler, sets dirty bit 0x1, notifies property
   * 23 and requests a rebind.
   */
  public abstract void setClick(@Nullable SqManagerActivity.ProxyClick click);

  @Nullable
  public SqManagerActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable SqsettingViewModel viewModel);

  @Nullable
  public SqsettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parent supplies layout params, and with attachToRoot true the inflated view is also added
   * to it, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivitySqManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySqManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-taking inflation ends here with the fixed layout id. The component is passed
    // through as given and may be null.
    return ViewDataBinding.<ActivitySqManagerBinding>inflateInternal(inflater, R.layout.activity_sq_manager, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static ActivitySqManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySqManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySqManagerBinding>inflateInternal(inflater, R.layout.activity_sq_manager, null, false, component);
  }

  /**
   * For a view already inflated from activity_sq_manager; binds it with the default component.
   */
  public static ActivitySqManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySqManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding for the given layout id, hence the cast.
    return (ActivitySqManagerBinding)bind(component, view, R.layout.activity_sq_manager);
  }
}
