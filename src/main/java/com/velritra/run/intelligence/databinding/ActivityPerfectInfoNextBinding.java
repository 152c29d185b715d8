/*
 * Holds the view references and factory methods for the activity_perfect_info_next layout, bound
 * to a PerfectInfoNextViewModel. A subclass passes the located views into the constructor, which
 * stores each one in a final field, and supplies setViewModel. inflate and bind hand off to
 * ViewDataBinding with this layout's resource id, using DataBindingUtil's default component when
 * none is given.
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

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.user_info.PerfectInfoNextViewModel;

public abstract class ActivityPerfectInfoNextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackStep;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTopH;

  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final RecyclerView rvUse;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFollowTag;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseTag;

  @NonNull
  public final View vView;

  /**
   * The subclass's setViewModel assigns this field. getViewModel reads it back.
   */
  @Bindable
  protected PerfectInfoNextViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   * The view arguments are kept as given.
   */
  protected ActivityPerfectInfoNextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBackStep, ImageView ivTag,
      ImageView ivTopH, RecyclerView rvFollow, RecyclerView rvUse, TextView tvConfirm,
      TextView tvFollowTag, TextView tvTag, TextView tvTitle, TextView tvUseTag, View vView) {
    // The base constructor runs before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBackStep = ivBackStep;
    this.ivTag = ivTag;
    this.ivTopH = ivTopH;
    this.rvFollow = rvFollow;
    this.rvUse = rvUse;
    this.tvConfirm = tvConfirm;
    this.tvFollowTag = tvFollowTag;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUseTag = tvUseTag;
    this.vView = vView;
  }

  /**
   * A subclass must store the view model here and schedule a rebind so the layout reflects it.
   */
  public abstract void setViewModel(@Nullable PerfectInfoNextViewModel viewModel);

  @Nullable
  public PerfectInfoNextViewModel getViewModel() {
    // This is null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityPerfectInfoNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectInfoNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The inflated root gets no parent and is not attached anywhere.
    return ViewDataBinding.<ActivityPerfectInfoNextBinding>inflateInternal(inflater, R.layout.activity_perfect_info_next, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPerfectInfoNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the deprecated overload with the default component, so both paths inflate
    // the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectInfoNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true and root is not null, the inflated view is added to root.
    // Otherwise root only guides inflation.
    return ViewDataBinding.<ActivityPerfectInfoNextBinding>inflateInternal(inflater, R.layout.activity_perfect_info_next, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPerfectInfoNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectInfoNextBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps a view already inflated from this layout and casts the result to this binding
    // type.
    return (ActivityPerfectInfoNextBinding)bind(component, view, R.layout.activity_perfect_info_next);
  }
}
