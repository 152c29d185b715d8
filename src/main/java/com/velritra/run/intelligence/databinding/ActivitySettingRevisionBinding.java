/*
 * Typed holder for the views of the activity_setting_revision layout and its one bound variable, a
 * SettingRevisionViewModel. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_setting_revision.
 * That call builds the concrete subclass, which looks up each view and hands it to the protected
 * constructor. Callers then pass a model to setViewModel, which the subclass implements;
 * getViewModel reads back the stored field.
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

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel;

/**
 * Abstract so that setViewModel comes from the subclass that owns the dirty flags and listeners;
 * the view fields stay fixed for the life of the binding.
 */
public abstract class ActivitySettingRevisionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clAgree;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout clPo;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvClear;

  /**
   * The implementing class fills this with the view model's cacheStr value.
   */
  @NonNull
  public final TextView tvClearCacheValue;

  @NonNull
  public final TextView tvCms;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvLtpis;

  @NonNull
  public final TextView tvNeur;

  @NonNull
  public final TextView tvPmo;

  @NonNull
  public final TextView tvPo;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersion;

  /**
   * The implementing class fills this with the view model's versionNumberStr value.
   */
  @NonNull
  public final TextView tvVersionValue;

  /**
   * Holds the last value given to setViewModel and is null until one is set.
   */
  @Bindable
  protected SettingRevisionViewModel mViewModel;

  /**
   * Stores each view exactly as the subclass resolved it; _localFieldCount, the number of
   * observable fields the subclass can register, goes to the base class unchanged.
   */
  protected ActivitySettingRevisionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAbout, ConstraintLayout clAccount, ConstraintLayout clAgree,
      ConstraintLayout clMore, ConstraintLayout clPo, ConstraintLayout clTitle, ImageView ivBack,
      TextView tvAbout, TextView tvAccount, TextView tvClear, TextView tvClearCacheValue,
      TextView tvCms, TextView tvLanguage, TextView tvLoginOut, TextView tvLtpis, TextView tvNeur,
      TextView tvPmo, TextView tvPo, TextView tvPrivacyPolicy, TextView tvUserAgreement,
      TextView tvVersion, TextView tvVersionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAbout = clAbout;
    this.clAccount = clAccount;
    this.clAgree = clAgree;
    this.clMore = clMore;
    this.clPo = clPo;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tvAbout = tvAbout;
    this.tvAccount = tvAccount;
    this.tvClear = tvClear;
    this.tvClearCacheValue = tvClearCacheValue;
    this.tvCms = tvCms;
    this.tvLanguage = tvLanguage;
    this.tvLoginOut = tvLoginOut;
    this.tvLtpis = tvLtpis;
    this.tvNeur = tvNeur;
    this.tvPmo = tvPmo;
    this.tvPo = tvPo;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersion = tvVersion;
    this.tvVersionValue = tvVersionValue;
  }

  /**
   * The shown implementation stores the model and marks the binding dirty, so the views change on
   * the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable SettingRevisionViewModel viewModel);

  @Nullable
  public SettingRevisionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot true adds the new tree to
    // root, while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingRevisionBinding>inflateInternal(inflater, R.layout.activity_setting_revision, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingRevisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no container layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingRevisionBinding>inflateInternal(inflater, R.layout.activity_setting_revision, null, false, component);
  }

  public static ActivitySettingRevisionBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingRevisionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the base bind to return the binding made for
    // R.layout.activity_setting_revision.
    return (ActivitySettingRevisionBinding)bind(component, view, R.layout.activity_setting_revision);
  }
}
