/*
 * Declares the typed view holder for the feedback-detail layout: twelve view references (a
 * SmartRefreshLayout, a RecyclerView, three Buttons, two TextViews, an ImageView, a FrameLayout
 * and three ConstraintLayouts) plus a nullable view model slot. Static factories either inflate
 * R.layout.activity_feed_back_detail or attach to an existing view, all through ViewDataBinding
 * helpers. The concrete subclass passes the views in constructor order and routes five of them to
 * the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackDetailViewModel;

public abstract class ActivityFeedBackDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addFeedBackChildFragment;

  @NonNull
  public final Button btnAddFeedBackDetail;

  @NonNull
  public final Button btnFeedBackDetailDone;

  @NonNull
  public final Button btnFeedBackDetailEvaluate;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView feedBackDetailBtnBack;

  @NonNull
  public final TextView feedBackDetailBtnCommit;

  @NonNull
  public final ConstraintLayout feedBackDetailEvaluateLayoout;

  @NonNull
  public final ConstraintLayout feedBackDetailOperateBtns;

  @NonNull
  public final RecyclerView feedBackDetailRecycler;

  @NonNull
  public final TextView feedBackWaitReplayHint;

  @NonNull
  public final SmartRefreshLayout srlList;

  /**
   * Read by getViewModel and by the subclass's click handler; in the shown code only setViewModel
   * writes it.
   */
  @Bindable
  protected FeedBackDetailViewModel mViewModel;

  /**
   * Parameter order must match the argument order in the subclass constructor, which takes each
   * view from a fixed slot of the mapped array; swapping two parameters of the same type, such as
   * the three Buttons, would still compile but would bind the wrong views.
   */
  protected ActivityFeedBackDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout addFeedBackChildFragment, Button btnAddFeedBackDetail,
      Button btnFeedBackDetailDone, Button btnFeedBackDetailEvaluate,
      ConstraintLayout clTitle, ImageView feedBackDetailBtnBack, TextView feedBackDetailBtnCommit,
      ConstraintLayout feedBackDetailEvaluateLayoout, ConstraintLayout feedBackDetailOperateBtns,
      RecyclerView feedBackDetailRecycler, TextView feedBackWaitReplayHint,
      SmartRefreshLayout srlList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFeedBackChildFragment = addFeedBackChildFragment;
    this.btnAddFeedBackDetail = btnAddFeedBackDetail;
    this.btnFeedBackDetailDone = btnFeedBackDetailDone;
    this.btnFeedBackDetailEvaluate = btnFeedBackDetailEvaluate;
    this.clTitle = clTitle;
    this.feedBackDetailBtnBack = feedBackDetailBtnBack;
    this.feedBackDetailBtnCommit = feedBackDetailBtnCommit;
    this.feedBackDetailEvaluateLayoout = feedBackDetailEvaluateLayoout;
    this.feedBackDetailOperateBtns = feedBackDetailOperateBtns;
    this.feedBackDetailRecycler = feedBackDetailRecycler;
    this.feedBackWaitReplayHint = feedBackWaitReplayHint;
    this.srlList = srlList;
  }

  /**
   * The subclass stores the value, sets a dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable FeedBackDetailViewModel viewModel);

  @Nullable
  public FeedBackDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to
   * the deprecated forms, which do the work.
   */
  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackDetailBinding>inflateInternal(inflater, R.layout.activity_feed_back_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityFeedBackDetailBinding>inflateInternal(inflater, R.layout.activity_feed_back_detail, null, false, component);
  }

  @NonNull
  public static ActivityFeedBackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must come from
    // activity_feed_back_detail.
    return (ActivityFeedBackDetailBinding)bind(component, view, R.layout.activity_feed_back_detail);
  }
}
