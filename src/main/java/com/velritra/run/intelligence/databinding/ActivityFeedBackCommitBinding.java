/*
 * Declares the typed view holder for the feedback-commit layout: four view references and a
 * nullable view model slot, plus static factories that either inflate that layout or attach to a
 * view that already holds it. Every factory ends in a ViewDataBinding helper keyed by
 * R.layout.activity_feed_back_commit. The concrete subclass fills the fields and routes clicks to
 * the view model.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.FeedBackCommitViewModel;

public abstract class ActivityFeedBackCommitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView feedBackCommitBackBtn;

  @NonNull
  public final Button feedBackCommitMoreBtn;

  @NonNull
  public final ImageView iv2FeedbackHintBg;

  /**
   * Read by getViewModel and by the subclass's click handler; in the shown code only the
   * subclass's setViewModel writes it, and that method also requests a rebind.
   */
  @Bindable
  protected FeedBackCommitViewModel mViewModel;

  protected ActivityFeedBackCommitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView feedBackCommitBackBtn, Button feedBackCommitMoreBtn,
      ImageView iv2FeedbackHintBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.feedBackCommitBackBtn = feedBackCommitBackBtn;
    this.feedBackCommitMoreBtn = feedBackCommitMoreBtn;
    this.iv2FeedbackHintBg = iv2FeedbackHintBg;
  }

  /**
   * The subclass stores the value, sets a dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable FeedBackCommitViewModel viewModel);

  @Nullable
  public FeedBackCommitViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent(), so all four
   * inflate paths end in inflateInternal with the same layout id.
   */
  @NonNull
  public static ActivityFeedBackCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackCommitBinding>inflateInternal(inflater, R.layout.activity_feed_back_commit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must attach it.
    return ViewDataBinding.<ActivityFeedBackCommitBinding>inflateInternal(inflater, R.layout.activity_feed_back_commit, null, false, component);
  }

  @NonNull
  public static ActivityFeedBackCommitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackCommitBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must come from this
    // same layout.
    return (ActivityFeedBackCommitBinding)bind(component, view, R.layout.activity_feed_back_commit);
  }
}
