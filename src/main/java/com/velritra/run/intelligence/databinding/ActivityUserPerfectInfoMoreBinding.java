/*
 * Declares the binding type for the activity_user_perfect_info_more layout. It holds final
 * references to the layout's title bar, back button, recycler list, text views and divider views,
 * plus one UserPerfectInfoMoreViewModel slot. Static inflate and bind methods create instances
 * through ViewDataBinding, and subclasses supply setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.user_info.viewmodel.UserPerfectInfoMoreViewModel;

/**
 * Abstract, so the concrete binding returned by inflateInternal or bind supplies setViewModel;
 * callers work with this type.
 */
public abstract class ActivityUserPerfectInfoMoreBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFollowTag;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvOccuppation;

  @NonNull
  public final TextView tvOccuppationTag;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvPurposeTag;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSalaryTag;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vView;

  @Bindable
  protected UserPerfectInfoMoreViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout, and _localFieldCount is forwarded so the
   * base class can size its observer slots.
   */
  protected ActivityUserPerfectInfoMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ImageView ivBack, RecyclerView rvFollow,
      TextView tvConfirm, TextView tvFollowTag, TextView tvJump, TextView tvOccuppation,
      TextView tvOccuppationTag, TextView tvPurpose, TextView tvPurposeTag, TextView tvSalary,
      TextView tvSalaryTag, TextView tvTag, TextView tvTitle, View vLine2, View vLine3,
      View vLine4, View vView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rvFollow = rvFollow;
    this.tvConfirm = tvConfirm;
    this.tvFollowTag = tvFollowTag;
    this.tvJump = tvJump;
    this.tvOccuppation = tvOccuppation;
    this.tvOccuppationTag = tvOccuppationTag;
    this.tvPurpose = tvPurpose;
    this.tvPurposeTag = tvPurposeTag;
    this.tvSalary = tvSalary;
    this.tvSalaryTag = tvSalaryTag;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vView = vView;
  }

  /**
   * Inflates the layout without attaching it, using the default binding component.
   */
  @NonNull
  public static ActivityUserPerfectInfoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot on with the default component. With attachToRoot false, root only
   * supplies the layout params.
   */
  @NonNull
  public static ActivityUserPerfectInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both four-argument and two-argument inflate paths end in inflateInternal, which inflates
   * activity_user_perfect_info_more and returns the binding for its root.
   */
  @NonNull
  @Deprecated
  public static ActivityUserPerfectInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPerfectInfoMoreBinding>inflateInternal(inflater, R.layout.activity_user_perfect_info_more, root, attachToRoot, component);
  }

  /**
   * Same as above with no parent and no attaching, so the returned root gets no layout params from
   * a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityUserPerfectInfoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserPerfectInfoMoreBinding>inflateInternal(inflater, R.layout.activity_user_perfect_info_more, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, using the default component.
   */
  public static ActivityUserPerfectInfoMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserPerfectInfoMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_user_perfect_info_more.
    return (ActivityUserPerfectInfoMoreBinding)bind(component, view, R.layout.activity_user_perfect_info_more);
  }

  @Nullable
  public UserPerfectInfoMoreViewModel getViewModel() {
    // Returns the last stored view model, or null when none has been set.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable UserPerfectInfoMoreViewModel viewModel);
}
