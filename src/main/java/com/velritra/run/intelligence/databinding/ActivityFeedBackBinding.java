/*
 * Declares the abstract data-binding holder for the activity_feed_back layout, exposing five views
 * by id and one bindable FeedBackViewModel. A subclass supplies the views through the constructor
 * and implements setViewModel. Callers get an instance from an inflate overload, or from bind on a
 * view that is already inflated.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackViewModel;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFeedImmediately;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView feedBackRecycler;

  @NonNull
  public final ImageView feedGoBackBtn;

  @NonNull
  public final SmartRefreshLayout srlList;

  @Bindable
  protected FeedBackViewModel mViewModel;

  /**
   * Views arrive by position and each goes straight into its final field. A subclass must pass
   * them in exactly this order, or fields of the same type would point at the wrong views.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFeedImmediately, ConstraintLayout clTitle, RecyclerView feedBackRecycler,
      ImageView feedGoBackBtn, SmartRefreshLayout srlList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFeedImmediately = btnFeedImmediately;
    this.clTitle = clTitle;
    this.feedBackRecycler = feedBackRecycler;
    this.feedGoBackBtn = feedGoBackBtn;
    this.srlList = srlList;
  }

  public abstract void setViewModel(@Nullable FeedBackViewModel viewModel);

  @Nullable
  public FeedBackViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. The attachToRoot flag decides whether the new
   * hierarchy is added to root or only takes its LayoutParams.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned binding's root is detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_feed_back, looked up by that layout id.
   */
  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
