/*
 * Exposes the views of the dialog_version_upgrade layout together with its VersionUpgradeViewModel
 * variable, and provides the inflate and bind factories for it. Callers inflate the layout, then
 * hand a view model to setViewModel. The concrete subclass stores it in mViewModel and uses it to
 * fill the texts and to route the cancel and update clicks. getViewModel returns whatever was last
 * set, which may be null.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.dialog.VersionUpgradeViewModel;

public abstract class DialogVersionUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl050;

  @NonNull
  public final ImageView ivTop;

  /**
   * The subclass passes slot 0, the layout root, here, so nsvContent and getRoot() are the same
   * view.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitleVersionName;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersionName;

  @Bindable
  protected VersionUpgradeViewModel mViewModel;

  /**
   * The parameter order must match the casts in the subclass, because same-typed TextView
   * arguments in the wrong order would still compile.
   */
  protected DialogVersionUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline gl050, ImageView ivTop, NestedScrollView nsvContent, TextView tvCancel,
      TextView tvMsg, TextView tvTitleVersionName, TextView tvUpdate, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl050 = gl050;
    this.ivTop = ivTop;
    this.nsvContent = nsvContent;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvTitleVersionName = tvTitleVersionName;
    this.tvUpdate = tvUpdate;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root supplies layout parameters, and the view is added
    // to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVersionUpgradeBinding>inflateInternal(inflater, R.layout.dialog_version_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must place the returned root itself.
    return ViewDataBinding.<DialogVersionUpgradeBinding>inflateInternal(inflater, R.layout.dialog_version_upgrade, null, false, component);
  }

  public static DialogVersionUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVersionUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from dialog_version_upgrade.
    return (DialogVersionUpgradeBinding)bind(component, view, R.layout.dialog_version_upgrade);
  }

  /**
   * The subclass stores the model, marks its bits dirty and schedules a rebind, so the views do
   * not change inside this call.
   */
  public abstract void setViewModel(@Nullable VersionUpgradeViewModel viewModel);

  @Nullable
  public VersionUpgradeViewModel getViewModel() {
    // Returns the stored reference as is, null until setViewModel is called.
    return mViewModel;
  }
}
