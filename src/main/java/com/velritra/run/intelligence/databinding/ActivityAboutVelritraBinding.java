/*
 * Declares the abstract data-binding type for the activity_about_velritra layout: public view
 * fields plus one bindable AboutVelritraViewModel variable. The static inflate and bind overloads
 * all resolve to ViewDataBinding with R.layout.activity_about_velritra. The overloads without a
 * component delegate to the deprecated ones, passing DataBindingUtil.getDefaultComponent(). Only
 * setViewModel is left abstract, so the concrete subclass decides how a new view model triggers a
 * rebind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_about_velritra.viewmodel.AboutVelritraViewModel;

/**
 * Data-binding base for activity_about_velritra. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class ActivityAboutVelritraBinding extends ViewDataBinding {
  /**
   * The field types must match the views the layout declares, because the subclass casts each
   * entry of its bindings array into these slots.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final Guideline gl050;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAddOil;

  @NonNull
  public final TextView tvEdition;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvVelritraName;

  @NonNull
  public final TextView tvVelritraYear;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final View vL1;

  /**
   * Starts null and is written only through setViewModel, so getViewModel returns null until a
   * view model is set.
   */
  @Bindable
  protected AboutVelritraViewModel mViewModel;

  protected ActivityAboutVelritraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, Guideline gl050, ImageView ivBack, ImageView ivLogo,
      TextView tvAddOil, TextView tvEdition, TextView tvName, TextView tvPrivacyAgreement,
      TextView tvShare, TextView tvVelritraName, TextView tvVelritraYear, TextView tvUserAgreement,
      View vL1) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will register
    // for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.gl050 = gl050;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvAddOil = tvAddOil;
    this.tvEdition = tvEdition;
    this.tvName = tvName;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvShare = tvShare;
    this.tvVelritraName = tvVelritraName;
    this.tvVelritraYear = tvVelritraYear;
    this.tvUserAgreement = tvUserAgreement;
    this.vL1 = vL1;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed and clears what the
   * bound views show.
   */
  public abstract void setViewModel(@Nullable AboutVelritraViewModel viewModel);

  @Nullable
  public AboutVelritraViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutVelritraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default DataBindingComponent, which is what the deprecated overload below
    // receives.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutVelritraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root.
    return ViewDataBinding.<ActivityAboutVelritraBinding>inflateInternal(inflater, R.layout.activity_about_velritra, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutVelritraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutVelritraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ActivityAboutVelritraBinding>inflateInternal(inflater, R.layout.activity_about_velritra, null, false, component);
  }

  public static ActivityAboutVelritraBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutVelritraBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_about_velritra, or the cast fails.
    return (ActivityAboutVelritraBinding)bind(component, view, R.layout.activity_about_velritra);
  }
}
