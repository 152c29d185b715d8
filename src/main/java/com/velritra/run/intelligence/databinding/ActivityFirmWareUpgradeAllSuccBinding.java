/*
 * Declares the five view fields and the view model variable for the
 * activity_firm_ware_upgrade_all_succ layout, leaving setViewModel to a subclass. inflate builds
 * the view tree from that layout and bind wraps a view already inflated. The overloads without a
 * component pass DataBindingUtil's default one, and all of them go through ViewDataBinding.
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
import com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeAllSuccViewModel;

public abstract class ActivityFirmWareUpgradeAllSuccBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTip;

  /**
   * Written by the subclass's setViewModel and returned as is, null included, by getViewModel.
   */
  @Bindable
  protected FirmWareUpgradeAllSuccViewModel mViewModel;

  /**
   * The views arrive already cast from the subclass's mapped view array, and _localFieldCount, the
   * number of observable slots it needs, goes straight to ViewDataBinding.
   */
  protected ActivityFirmWareUpgradeAllSuccBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBgTop, ImageView ivUp, TextView tvTitle,
      TextView tvTitleTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivUp = ivUp;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
  }

  public abstract void setViewModel(@Nullable FirmWareUpgradeAllSuccViewModel viewModel);

  @Nullable
  public FirmWareUpgradeAllSuccViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFirmWareUpgradeAllSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout parameters and, with attachToRoot set, also becomes
    // the parent of the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmWareUpgradeAllSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmWareUpgradeAllSuccBinding>inflateInternal(inflater, R.layout.activity_firm_ware_upgrade_all_succ, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmWareUpgradeAllSuccBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmWareUpgradeAllSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmWareUpgradeAllSuccBinding>inflateInternal(inflater, R.layout.activity_firm_ware_upgrade_all_succ, null, false, component);
  }

  public static ActivityFirmWareUpgradeAllSuccBinding bind(@NonNull View view) {
    // view must be this layout's root; the binding returned for this layout id is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmWareUpgradeAllSuccBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFirmWareUpgradeAllSuccBinding)bind(component, view, R.layout.activity_firm_ware_upgrade_all_succ);
  }
}
