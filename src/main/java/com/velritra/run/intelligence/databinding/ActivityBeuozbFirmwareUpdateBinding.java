/*
 * Declares the typed view fields and two bindable variables, a firmware version entry and a
 * firmware update view model, for the layout activity_beuozb_firmware_update. The static inflate
 * overloads create the binding by inflating that layout, and the bind overloads attach it to a
 * view already inflated from it. In both cases the constructor fills the view fields. Assigning
 * the variables is left to a subclass, and the getters return whatever it stored.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.mine_beuozb_setting.viewmodel.BbFirmwareUpdateViewModel;

public abstract class ActivityBeuozbFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLocationEvbikeBg;

  @NonNull
  public final ImageView ivAlarmBle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBatteryBg;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final RelativeLayout rlPb;

  @NonNull
  public final ProgressBar tvBatterySurplus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleFaild;

  @NonNull
  public final TextView tvTitleFaildBack;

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
   * Returned by getData; only a subclass's setData assigns it.
   */
  @Bindable
  protected GetAllFirmVersion.UpdateListData mData;

  /**
   * Returned by getViewModel; only a subclass's setViewModel assigns it.
   */
  @Bindable
  protected BbFirmwareUpdateViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass may register;
   * each view argument is stored unchanged in the public field of the same name, so callers must
   * pass them in this order.
   */
  protected ActivityBeuozbFirmwareUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLocationEvbikeBg, ImageView ivAlarmBle,
      ImageView ivBack, ImageView ivBatteryBg, ImageView ivBgTop, ImageView ivUp,
      RelativeLayout rlPb, ProgressBar tvBatterySurplus, TextView tvContent, TextView tvTitle,
      TextView tvTitleFaild, TextView tvTitleFaildBack, TextView tvTitleFaildContent,
      TextView tvTitleSucc, TextView tvTitleSuccBack, TextView tvTitleSuccContent,
      TextView tvTitleTip, TextView tvTitleUnconnectBle, TextView tvTitleUnconnectBleContent,
      TextView tvTitleUpdateIn, TextView tvTitleUpdateInContent, TextView tvUpTip,
      TextView tvUpdate, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLocationEvbikeBg = clLocationEvbikeBg;
    this.ivAlarmBle = ivAlarmBle;
    this.ivBack = ivBack;
    this.ivBatteryBg = ivBatteryBg;
    this.ivBgTop = ivBgTop;
    this.ivUp = ivUp;
    this.rlPb = rlPb;
    this.tvBatterySurplus = tvBatterySurplus;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTitleFaild = tvTitleFaild;
    this.tvTitleFaildBack = tvTitleFaildBack;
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
   * A subclass stores the value in mData and decides whether a rebind follows.
   */
  public abstract void setData(@Nullable GetAllFirmVersion.UpdateListData data);

  /**
   * Returns null until a subclass has stored a value.
   */
  @Nullable
  public GetAllFirmVersion.UpdateListData getData() {
    return mData;
  }

  public abstract void setViewModel(@Nullable BbFirmwareUpdateViewModel viewModel);

  @Nullable
  public BbFirmwareUpdateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component held by DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityBeuozbFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
   * returns the binding for its root view.
   */
  @Deprecated
  @NonNull
  public static ActivityBeuozbFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBeuozbFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_beuozb_firmware_update, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityBeuozbFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBeuozbFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBeuozbFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_beuozb_firmware_update, null, false, component);
  }

  /**
   * The view passed in must be the root of this layout, because bind looks up the binding by that
   * layout id.
   */
  public static ActivityBeuozbFirmwareUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from activity_beuozb_firmware_update.
   */
  @Deprecated
  public static ActivityBeuozbFirmwareUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBeuozbFirmwareUpdateBinding)bind(component, view, R.layout.activity_beuozb_firmware_update);
  }
}
