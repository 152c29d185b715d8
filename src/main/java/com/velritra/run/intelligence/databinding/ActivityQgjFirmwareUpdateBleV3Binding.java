/*
 * Gives typed access to the views of the activity_qgj_firmware_update_ble_v3 layout. Three
 * ImageViews and eleven TextViews are exposed as final fields, and two bindable variables, an
 * update list entry and a QgjFirmwareUpdateBleV3ViewModel, are kept for subclasses to read during
 * binding. Instances come from inflate, which builds a new view tree from that layout, or from
 * bind, which wraps a tree already inflated from it. Both setters are abstract, so the concrete
 * subclass decides what a new value invalidates.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel;

/**
 * The view fields are assigned once in the constructor and never reassigned, so they stay tied to
 * the tree this instance was built from.
 */
public abstract class ActivityQgjFirmwareUpdateBleV3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final TextView tvSuccContent;

  @NonNull
  public final TextView tvTitleFaild;

  @NonNull
  public final TextView tvTitleFaildContent;

  @NonNull
  public final TextView tvTitleSucc;

  @NonNull
  public final TextView tvTitleSuccBack;

  @NonNull
  public final TextView tvTitleSuccContent;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final TextView tvTitleUnconnectBle;

  @NonNull
  public final TextView tvTitleUnconnectBleContent;

  @NonNull
  public final TextView tvTitleUpdateIn;

  @NonNull
  public final TextView tvTitleUpdateInContent;

  /**
   * Protected so the subclass setter can assign it; getData returns whatever was last stored
   * there, and it is null before any assignment.
   */
  @Bindable
  protected GetAllFirmVersion.UpdateListData mData;

  /**
   * Read by the subclass when it binds and when a click is forwarded; getViewModel is null until a
   * subclass assigns it.
   */
  @Bindable
  protected QgjFirmwareUpdateBleV3ViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass will watch, so
   * it can size its listener slots; each view argument is stored exactly as passed.
   */
  protected ActivityQgjFirmwareUpdateBleV3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBgTop, ImageView ivUp,
      TextView tvSuccContent, TextView tvTitleFaild, TextView tvTitleFaildContent,
      TextView tvTitleSucc, TextView tvTitleSuccBack, TextView tvTitleSuccContent,
      TextView tvTitleTip, TextView tvTitleUnconnectBle, TextView tvTitleUnconnectBleContent,
      TextView tvTitleUpdateIn, TextView tvTitleUpdateInContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivUp = ivUp;
    this.tvSuccContent = tvSuccContent;
    this.tvTitleFaild = tvTitleFaild;
    this.tvTitleFaildContent = tvTitleFaildContent;
    this.tvTitleSucc = tvTitleSucc;
    this.tvTitleSuccBack = tvTitleSuccBack;
    this.tvTitleSuccContent = tvTitleSuccContent;
    this.tvTitleTip = tvTitleTip;
    this.tvTitleUnconnectBle = tvTitleUnconnectBle;
    this.tvTitleUnconnectBleContent = tvTitleUnconnectBleContent;
    this.tvTitleUpdateIn = tvTitleUpdateIn;
    this.tvTitleUpdateInContent = tvTitleUpdateInContent;
  }

  public abstract void setData(@Nullable GetAllFirmVersion.UpdateListData data);

  @Nullable
  public GetAllFirmVersion.UpdateListData getData() {
    return mData;
  }

  public abstract void setViewModel(@Nullable QgjFirmwareUpdateBleV3ViewModel viewModel);

  @Nullable
  public QgjFirmwareUpdateBleV3ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A non-null root with attachToRoot false lets the parent supply layout parameters without
   * adding the new tree to it.
   */
  @NonNull
  public static ActivityQgjFirmwareUpdateBleV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityQgjFirmwareUpdateBleV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQgjFirmwareUpdateBleV3Binding>inflateInternal(inflater, R.layout.activity_qgj_firmware_update_ble_v3, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityQgjFirmwareUpdateBleV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQgjFirmwareUpdateBleV3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQgjFirmwareUpdateBleV3Binding>inflateInternal(inflater, R.layout.activity_qgj_firmware_update_ble_v3, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this same layout, because binding finds the
   * child views through tags that layout sets.
   */
  public static ActivityQgjFirmwareUpdateBleV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQgjFirmwareUpdateBleV3Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityQgjFirmwareUpdateBleV3Binding)bind(component, view, R.layout.activity_qgj_firmware_update_ble_v3);
  }
}
