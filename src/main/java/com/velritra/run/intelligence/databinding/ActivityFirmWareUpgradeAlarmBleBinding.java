/*
 * Declares the view fields and two bindable variables for the activity_firm_ware_upgrade_alarm_ble
 * layout, leaving setData and setViewModel to a subclass. Callers get an instance from inflate,
 * which builds the view tree from that layout, or from bind, which wraps a view already inflated.
 * Both go through ViewDataBinding with a binding component. The fourteen view fields are filled
 * once by the constructor and never reassigned.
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
import com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeAlarmBleViewModel;

public abstract class ActivityFirmWareUpgradeAlarmBleBinding extends ViewDataBinding {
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
   * Returned by getData; whether storing a value changes any view is up to the subclass.
   */
  @Bindable
  protected GetAllFirmVersion.UpdateListData mData;

  /**
   * Set through the subclass's setViewModel and returned as is, null included, by getViewModel.
   */
  @Bindable
  protected FirmWareUpgradeAlarmBleViewModel mViewModel;

  /**
   * Subclasses pass each view already cast from their mapped view array. They also pass the number
   * of observable slots they need as _localFieldCount, which goes straight to ViewDataBinding.
   */
  protected ActivityFirmWareUpgradeAlarmBleBinding(Object _bindingComponent, View _root,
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

  public abstract void setViewModel(@Nullable FirmWareUpgradeAlarmBleViewModel viewModel);

  @Nullable
  public GetAllFirmVersion.UpdateListData getData() {
    return mData;
  }

  @Nullable
  public FirmWareUpgradeAlarmBleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFirmWareUpgradeAlarmBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout parameters to the inflated tree. With attachToRoot
    // set, root also becomes its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmWareUpgradeAlarmBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmWareUpgradeAlarmBleBinding>inflateInternal(inflater, R.layout.activity_firm_ware_upgrade_alarm_ble, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmWareUpgradeAlarmBleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmWareUpgradeAlarmBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmWareUpgradeAlarmBleBinding>inflateInternal(inflater, R.layout.activity_firm_ware_upgrade_alarm_ble, null, false, component);
  }

  public static ActivityFirmWareUpgradeAlarmBleBinding bind(@NonNull View view) {
    // view must be the root of this layout; whatever binding ViewDataBinding returns for this
    // layout id is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmWareUpgradeAlarmBleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFirmWareUpgradeAlarmBleBinding)bind(component, view, R.layout.activity_firm_ware_upgrade_alarm_ble);
  }
}
