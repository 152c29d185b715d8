/*
 * Holds the view references and the two bindable inputs for the qgj_v3 firmware-version layout,
 * and leaves the setters to a subclass that schedules rebinds. The inflate overloads inflate
 * R.layout.fragment_car_msg_revision_firmware_qgj_v3 and return its binding. The bind overloads
 * attach a binding to a view of that layout that is already inflated. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The views are fixed at construction, while
 * mBean and mViewModel change only through the setters.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.bean.FirmVersionBean;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;

public abstract class FragmentCarMsgRevisionFirmwareQgjV3Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl4g;

  @NonNull
  public final ConstraintLayout clBle;

  @NonNull
  public final HorizontalScrollView hsContent;

  @NonNull
  public final ImageView iv4g;

  @NonNull
  public final ImageView ivBle;

  /**
   * The layout's root view, held in slot 0 of the bindings array.
   */
  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tv4g;

  @NonNull
  public final TextView tv4gTitle;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final TextView tvBleTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLineMsg;

  /**
   * Read by getBean and by the implementing class while binding. It stays null until setBean is
   * called.
   */
  @Bindable
  protected FirmVersionBean mBean;

  @Bindable
  protected EVBikeInfoDetailViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class and sets how many observable fields the implementing
   * class can register.
   */
  protected FragmentCarMsgRevisionFirmwareQgjV3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl4g, ConstraintLayout clBle,
      HorizontalScrollView hsContent, ImageView iv4g, ImageView ivBle,
      SmartRefreshLayout srlList, TextView tv4g, TextView tv4gTitle, TextView tvBle,
      TextView tvBleTitle, TextView tvUpdate, View vLine1, View vLine2, View vLineMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl4g = cl4g;
    this.clBle = clBle;
    this.hsContent = hsContent;
    this.iv4g = iv4g;
    this.ivBle = ivBle;
    this.srlList = srlList;
    this.tv4g = tv4g;
    this.tv4gTitle = tv4gTitle;
    this.tvBle = tvBle;
    this.tvBleTitle = tvBleTitle;
    this.tvUpdate = tvUpdate;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLineMsg = vLineMsg;
  }

  /**
   * Abstract so that the implementing class can, along with storing the value, mark its dirty flag
   * and request a rebind.
   */
  public abstract void setBean(@Nullable FirmVersionBean Bean);

  @Nullable
  public FirmVersionBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(
      @Nullable EVBikeInfoDetailViewModel ViewModel);

  @Nullable
  public EVBikeInfoDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCarMsgRevisionFirmwareQgjV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarMsgRevisionFirmwareQgjV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarMsgRevisionFirmwareQgjV3Binding>inflateInternal(inflater, R.layout.fragment_car_msg_revision_firmware_qgj_v3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarMsgRevisionFirmwareQgjV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarMsgRevisionFirmwareQgjV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarMsgRevisionFirmwareQgjV3Binding>inflateInternal(inflater, R.layout.fragment_car_msg_revision_firmware_qgj_v3, null, false, component);
  }

  public static FragmentCarMsgRevisionFirmwareQgjV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarMsgRevisionFirmwareQgjV3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of this layout.
    return (FragmentCarMsgRevisionFirmwareQgjV3Binding)bind(component, view, R.layout.fragment_car_msg_revision_firmware_qgj_v3);
  }
}
