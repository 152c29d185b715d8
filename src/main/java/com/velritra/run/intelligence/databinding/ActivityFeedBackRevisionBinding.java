/*
 * Declares the typed view holder for the feedback-revision layout: a ConstraintLayout, a back
 * ImageView, a material TabLayout and a ViewPager2, plus a nullable view model slot. Static
 * factories inflate R.layout.activity_feed_back_revision or attach to an existing view through
 * ViewDataBinding helpers. The concrete subclass supplies the four views and wires the back image
 * to the view model.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel;

public abstract class ActivityFeedBackRevisionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager2 vp2Fragment;

  /**
   * In the shown code only setViewModel writes this; getViewModel and the subclass's click handler
   * read it.
   */
  @Bindable
  protected FeedBackRevisionViewModel mViewModel;

  /**
   * Parameter order must match the slot order used by the subclass constructor; the tab layout and
   * the pager are stored here but wired to nothing in this class.
   */
  protected ActivityFeedBackRevisionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ImageView ivBack, TabLayout tlTab,
      ViewPager2 vp2Fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tlTab = tlTab;
    this.vp2Fragment = vp2Fragment;
  }

  public abstract void setViewModel(@Nullable FeedBackRevisionViewModel viewModel);

  @Nullable
  public FeedBackRevisionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The overloads without a component substitute DataBindingUtil.getDefaultComponent() and defer
   * to the deprecated ones.
   */
  @NonNull
  public static ActivityFeedBackRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackRevisionBinding>inflateInternal(inflater, R.layout.activity_feed_back_revision, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackRevisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned root is detached, and the caller must attach
    // it.
    return ViewDataBinding.<ActivityFeedBackRevisionBinding>inflateInternal(inflater, R.layout.activity_feed_back_revision, null, false, component);
  }

  @NonNull
  public static ActivityFeedBackRevisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackRevisionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so the view must come from this same layout.
    return (ActivityFeedBackRevisionBinding)bind(component, view, R.layout.activity_feed_back_revision);
  }
}
