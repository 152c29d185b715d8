/*
 * Declares the view references and factory methods for the activity_perfect_info_more layout bound
 * to a PerfectInfoMoreViewModel. A subclass passes already located views into the constructor,
 * which keeps each in a final field, and implements setViewModel. The static inflate and bind
 * methods go through ViewDataBinding with this layout's resource id. The overloads without a
 * component argument use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.user_info.viewmodel.PerfectInfoMoreViewModel;

public abstract class ActivityPerfectInfoMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final RecyclerView rvChannelUnderstand;

  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvChannelUnderstand;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFollowTag;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeTag;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvJobTag;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvUseTag;

  @NonNull
  public final View vView;

  @Bindable
  protected PerfectInfoMoreViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass may register. Each view
   * argument is stored as given, with no check.
   */
  protected ActivityPerfectInfoMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBgTop, RecyclerView rvChannelUnderstand,
      RecyclerView rvFollow, TabLayout tlTab, TextView tvChannelUnderstand, TextView tvConfirm,
      TextView tvFollowTag, TextView tvIncome, TextView tvIncomeTag, TextView tvJob,
      TextView tvJobTag, TextView tvTag, TextView tvTitle, TextView tvUse, TextView tvUseTag,
      View vView) {
    // The base constructor must run first, so it receives the component, root and field count
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.rvChannelUnderstand = rvChannelUnderstand;
    this.rvFollow = rvFollow;
    this.tlTab = tlTab;
    this.tvChannelUnderstand = tvChannelUnderstand;
    this.tvConfirm = tvConfirm;
    this.tvFollowTag = tvFollowTag;
    this.tvIncome = tvIncome;
    this.tvIncomeTag = tvIncomeTag;
    this.tvJob = tvJob;
    this.tvJobTag = tvJobTag;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
    this.tvUseTag = tvUseTag;
    this.vView = vView;
  }

  public abstract void setViewModel(@Nullable PerfectInfoMoreViewModel viewModel);

  /**
   * This returns null until setViewModel has been called with a view model.
   */
  @Nullable
  public PerfectInfoMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPerfectInfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the deprecated overload with the default component, so both paths inflate
    // the same way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated root is not added to any view group.
    return ViewDataBinding.<ActivityPerfectInfoMoreBinding>inflateInternal(inflater, R.layout.activity_perfect_info_more, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPerfectInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true and root is not null, the inflated view is added to root.
    // Otherwise root only guides inflation.
    return ViewDataBinding.<ActivityPerfectInfoMoreBinding>inflateInternal(inflater, R.layout.activity_perfect_info_more, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPerfectInfoMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectInfoMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This wraps a view already inflated from this layout and casts the result to this binding
    // type.
    return (ActivityPerfectInfoMoreBinding)bind(component, view, R.layout.activity_perfect_info_more);
  }
}
