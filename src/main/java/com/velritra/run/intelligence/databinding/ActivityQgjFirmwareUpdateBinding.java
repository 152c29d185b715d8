/*
 * Gives typed access to the views of the qgj firmware update layout and holds two bindable
 * variables, an update record and a view model, for the concrete binding to read. The static
 * inflate and bind methods create an instance through ViewDataBinding using that layout's id, and
 * use the default binding component when the caller gives none. Setters are abstract. The
 * implementation in this document stores the value, marks it dirty and schedules a rebind, while
 * the getters here just return the stored field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.qgj.viewmodel.QgjFirmwareUpdateViewModel;

public abstract class ActivityQgjFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLocationEvbikeBg;

  @NonNull
  public final ImageView ivAlarmBle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LottieAnimationView lavAdd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSuccContent;

  @NonNull
  public final TextView tvTitle;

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

  @NonNull
  public final TextView tvUpTip;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  /**
   * Record whose remark and version name become the text of tvContent and tvVersion. When it is
   * null, both texts are set to null.
   */
  @Bindable
  protected GetAllFirmVersion.UpdateListData mData;

  /**
   * Supplies the modelStatus observable that drives the status-dependent views, and receives every
   * click. While it is null, clicks do nothing.
   */
  @Bindable
  protected QgjFirmwareUpdateViewModel mViewModel;

  /**
   * The subclass casts the views and passes them in, so its argument order must match this list
   * exactly. _localFieldCount is how many observables the subclass can watch at once.
   */
  protected ActivityQgjFirmwareUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLocationEvbikeBg, ImageView ivAlarmBle,
      ImageView ivBack, ImageView ivBgTop, ImageView ivUp, LottieAnimationView lavAdd,
      TextView tvContent, TextView tvSuccContent, TextView tvTitle, TextView tvTitleFaild,
      TextView tvTitleFaildContent, TextView tvTitleSucc, TextView tvTitleSuccBack,
      TextView tvTitleSuccContent, TextView tvTitleTip, TextView tvTitleUnconnectBle,
      TextView tvTitleUnconnectBleContent, TextView tvTitleUpdateIn,
      TextView tvTitleUpdateInContent, TextView tvUpTip, TextView tvUpdate, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLocationEvbikeBg = clLocationEvbikeBg;
    this.ivAlarmBle = ivAlarmBle;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivUp = ivUp;
    this.lavAdd = lavAdd;
    this.tvContent = tvContent;
    this.tvSuccContent = tvSuccContent;
    this.tvTitle = tvTitle;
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
    this.tvUpTip = tvUpTip;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  /**
   * The implementation stores the value in mData, flags it dirty and requests a rebind. getData
   * just returns that field.
   */
  public abstract void setData(@Nullable GetAllFirmVersion.UpdateListData data);

  @Nullable
  public GetAllFirmVersion.UpdateListData getData() {
    return mData;
  }

  public abstract void setViewModel(@Nullable QgjFirmwareUpdateViewModel viewModel);

  @Nullable
  public QgjFirmwareUpdateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default component. With attachToRoot true, the inflated root is added to
   * root.
   */
  @NonNull
  public static ActivityQgjFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_qgj_firmware_update and returns the binding that ViewDataBinding
   * builds for it.
   */
  @NonNull
  @Deprecated
  public static ActivityQgjFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQgjFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_qgj_firmware_update, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere and its root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityQgjFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQgjFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQgjFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_qgj_firmware_update, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_qgj_firmware_update. The cast in the
   * two-argument form assumes that layout.
   */
  public static ActivityQgjFirmwareUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQgjFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQgjFirmwareUpdateBinding)bind(component, view, R.layout.activity_qgj_firmware_update);
  }
}
