/*
 * Declares the typed view references and the model holder for the activity_perfect_info_end
 * layout, along with static inflate and bind factories. The factories use the default binding
 * component or an explicit one and return an instance tied to that layout's views. A subclass
 * supplies setViewModel, which stores the model for getViewModel to return.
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
import com.velritra.run.intelligence.model.user_info.PerfectInfoEndViewModel;

public abstract class ActivityPerfectInfoEndBinding extends ViewDataBinding {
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
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFollowTag;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vView;

  /**
   * Written only through the subclass's setViewModel; it stays null until one is set, and
   * getViewModel then returns null.
   */
  @Bindable
  protected PerfectInfoEndViewModel mViewModel;

  /**
   * Stores views that the subclass has already located; _localFieldCount is the number of
   * observable-field slots the subclass will track.
   */
  protected ActivityPerfectInfoEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBackStep, ImageView ivTag, ImageView ivTopH,
      RecyclerView rvFollow, TextView tvConfirm, TextView tvFollowTag, TextView tvTag,
      TextView tvTitle, View vView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBackStep = ivBackStep;
    this.ivTag = ivTag;
    this.ivTopH = ivTopH;
    this.rvFollow = rvFollow;
    this.tvConfirm = tvConfirm;
    this.tvFollowTag = tvFollowTag;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.vView = vView;
  }

  public abstract void setViewModel(@Nullable PerfectInfoEndViewModel viewModel);

  @Nullable
  public PerfectInfoEndViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot follows the usual LayoutInflater meaning when a
   * parent is given.
   */
  @NonNull
  public static ActivityPerfectInfoEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectInfoEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPerfectInfoEndBinding>inflateInternal(inflater, R.layout.activity_perfect_info_end, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerfectInfoEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectInfoEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<ActivityPerfectInfoEndBinding>inflateInternal(inflater, R.layout.activity_perfect_info_end, null, false, component);
  }

  public static ActivityPerfectInfoEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPerfectInfoEndBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result, which is bound against the activity_perfect_info_end layout id.
    return (ActivityPerfectInfoEndBinding)bind(component, view, R.layout.activity_perfect_info_end);
  }
}
