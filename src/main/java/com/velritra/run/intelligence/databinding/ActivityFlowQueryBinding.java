/*
 * Keeps typed references to the views of the activity_flow_query layout, together with a
 * FlowQueryViewModel variable, and offers static factories that either inflate that layout or
 * attach to a view tree that already exists. The views are handed in once through the constructor
 * and held in final fields. The view model sits in mViewModel, which subclasses assign through the
 * abstract setViewModel. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated Object-taking twin. The
 * twins then call ViewDataBinding with R.layout.activity_flow_query. Callers obtain an instance
 * from inflate or bind first, then supply the view model.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.FlowQueryViewModel;

/**
 * Abstract, so inflate and bind hand back whatever concrete subclass ViewDataBinding builds for
 * this layout id. setViewModel is left for that subclass to implement.
 */
public abstract class ActivityFlowQueryBinding extends ViewDataBinding {
  /**
   * Each view field is annotated non-null and assigned exactly once in the constructor, so callers
   * can dereference these fields without null checks.
   */
  @NonNull
  public final ConstraintLayout clPackageSelect;

  @NonNull
  public final ConstraintLayout clPackageSelectV2;

  @NonNull
  public final Guideline gl050;

  @NonNull
  public final Guideline gl050V2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgFollow;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvActiveTag;

  @NonNull
  public final TextView tvActiveTime;

  @NonNull
  public final TextView tvActiveTimeTag;

  @NonNull
  public final TextView tvActiveTimeTagV2;

  @NonNull
  public final TextView tvActiveTimeV2;

  @NonNull
  public final TextView tvChangeSim;

  @NonNull
  public final TextView tvConV2;

  @NonNull
  public final TextView tvEffective;

  @NonNull
  public final TextView tvEffectiveTag;

  @NonNull
  public final TextView tvEffectiveTagV2;

  @NonNull
  public final TextView tvEffectiveV2;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvExpiredTag;

  @NonNull
  public final TextView tvExpiredTagV2;

  @NonNull
  public final TextView tvExpiredV2;

  @NonNull
  public final TextView tvFollowAllow;

  @NonNull
  public final TextView tvFollowAllowM;

  @NonNull
  public final TextView tvFollowAllowTitle;

  @NonNull
  public final TextView tvFollowAllowTotal;

  @NonNull
  public final TextView tvFollowRecharge;

  @NonNull
  public final TextView tvIccId;

  @NonNull
  public final TextView tvIccIdV2;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvSimNo;

  @NonNull
  public final TextView tvSimNoV2;

  @NonNull
  public final TextView tvSimStatus;

  @NonNull
  public final TextView tvSimStatusTag;

  @NonNull
  public final TextView tvSimStatusTagV2;

  @NonNull
  public final TextView tvSimStatusV2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTag;

  @NonNull
  public final View vL1;

  @NonNull
  public final View vL2;

  @Bindable
  protected FlowQueryViewModel mViewModel;

  /**
   * The view parameters map one-to-one and in the same order onto the fields below. Passing two
   * views of the same type in swapped positions would still compile but would wire the wrong
   * widget to each field.
   */
  protected ActivityFlowQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPackageSelect, ConstraintLayout clPackageSelectV2, Guideline gl050,
      Guideline gl050V2, ImageView ivBack, ImageView ivBgFollow, ImageView ivBgTop,
      SmartRefreshLayout srlList, TextView tvActive, TextView tvActiveTag, TextView tvActiveTime,
      TextView tvActiveTimeTag, TextView tvActiveTimeTagV2, TextView tvActiveTimeV2,
      TextView tvChangeSim, TextView tvConV2, TextView tvEffective, TextView tvEffectiveTag,
      TextView tvEffectiveTagV2, TextView tvEffectiveV2, TextView tvExpired, TextView tvExpiredTag,
      TextView tvExpiredTagV2, TextView tvExpiredV2, TextView tvFollowAllow,
      TextView tvFollowAllowM, TextView tvFollowAllowTitle, TextView tvFollowAllowTotal,
      TextView tvFollowRecharge, TextView tvIccId, TextView tvIccIdV2, TextView tvRecords,
      TextView tvSimNo, TextView tvSimNoV2, TextView tvSimStatus, TextView tvSimStatusTag,
      TextView tvSimStatusTagV2, TextView tvSimStatusV2, TextView tvStatus, TextView tvStatusTag,
      View vL1, View vL2) {
    // Must run first, as Java requires the super constructor call before field assignments. It
    // hands the component, root view and local field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPackageSelect = clPackageSelect;
    this.clPackageSelectV2 = clPackageSelectV2;
    this.gl050 = gl050;
    this.gl050V2 = gl050V2;
    this.ivBack = ivBack;
    this.ivBgFollow = ivBgFollow;
    this.ivBgTop = ivBgTop;
    this.srlList = srlList;
    this.tvActive = tvActive;
    this.tvActiveTag = tvActiveTag;
    this.tvActiveTime = tvActiveTime;
    this.tvActiveTimeTag = tvActiveTimeTag;
    this.tvActiveTimeTagV2 = tvActiveTimeTagV2;
    this.tvActiveTimeV2 = tvActiveTimeV2;
    this.tvChangeSim = tvChangeSim;
    this.tvConV2 = tvConV2;
    this.tvEffective = tvEffective;
    this.tvEffectiveTag = tvEffectiveTag;
    this.tvEffectiveTagV2 = tvEffectiveTagV2;
    this.tvEffectiveV2 = tvEffectiveV2;
    this.tvExpired = tvExpired;
    this.tvExpiredTag = tvExpiredTag;
    this.tvExpiredTagV2 = tvExpiredTagV2;
    this.tvExpiredV2 = tvExpiredV2;
    this.tvFollowAllow = tvFollowAllow;
    this.tvFollowAllowM = tvFollowAllowM;
    this.tvFollowAllowTitle = tvFollowAllowTitle;
    this.tvFollowAllowTotal = tvFollowAllowTotal;
    this.tvFollowRecharge = tvFollowRecharge;
    this.tvIccId = tvIccId;
    this.tvIccIdV2 = tvIccIdV2;
    this.tvRecords = tvRecords;
    this.tvSimNo = tvSimNo;
    this.tvSimNoV2 = tvSimNoV2;
    this.tvSimStatus = tvSimStatus;
    this.tvSimStatusTag = tvSimStatusTag;
    this.tvSimStatusTagV2 = tvSimStatusTagV2;
    this.tvSimStatusV2 = tvSimStatusV2;
    this.tvStatus = tvStatus;
    this.tvStatusTag = tvStatusTag;
    this.vL1 = vL1;
    this.vL2 = vL2;
  }

  /**
   * Left abstract so the concrete binding decides how storing the model updates the views. Null is
   * explicitly allowed.
   */
  public abstract void setViewModel(@Nullable FlowQueryViewModel viewModel);

  /**
   * Returns null before any view model has been set, or after null was set.
   */
  @Nullable
  public FlowQueryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience form for callers without a custom binding component. It supplies the global
   * default so both overloads share one inflation path.
   */
  @NonNull
  public static ActivityFlowQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFlowQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows the usual LayoutInflater contract for root and attachToRoot. With attachToRoot true
    // the inflated tree is added to root; with false, root may still supply layout parameters.
    return ViewDataBinding.<ActivityFlowQueryBinding>inflateInternal(inflater, R.layout.activity_flow_query, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlowQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is an unattached view tree whose layout parameters come from no
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFlowQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false makes this the parentless variant of the
    // four-argument overload.
    return ViewDataBinding.<ActivityFlowQueryBinding>inflateInternal(inflater, R.layout.activity_flow_query, null, false, component);
  }

  /**
   * Used when the layout has already been inflated, for example by setContentView, so only the
   * binding object is created around the existing view.
   */
  public static ActivityFlowQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFlowQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this binding. The
    // layout id tells the framework which binding class to build.
    return (ActivityFlowQueryBinding)bind(component, view, R.layout.activity_flow_query);
  }
}
