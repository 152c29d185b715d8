/*
 * Declares the binding for the item_feed_back_revision_detail_msg layout and exposes its
 * containers, images, list and text views as final fields. It has two bound variables: a
 * FeedBackDetailBean for the feedback item and a FeedBackReplyBean for a reply. The Impl class
 * fills the fields positionally from its mapped view array and implements both setters, which
 * store a bean and schedule a rebind. The static inflate and bind overloads all resolve to the
 * same layout id, and the short forms pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackReplyBean;

public abstract class ItemFeedBackRevisionDetailMsgBinding extends ViewDataBinding {
  /**
   * This view is found by id only, and no binding expression touches it, so any change to it comes
   * from code holding this binding.
   */
  @NonNull
  public final ConstraintLayout clRecommend;

  /**
   * clStatus1 to clStatus4 each get their visibility from ViewAdapter.setFeedBackDetailMsgVis,
   * using their own index 1 to 4 plus the detail bean's status and message type.
   */
  @NonNull
  public final ConstraintLayout clStatus1;

  @NonNull
  public final ConstraintLayout clStatus2;

  @NonNull
  public final ConstraintLayout clStatus3;

  @NonNull
  public final ConstraintLayout clStatus4;

  /**
   * This guideline is id-only, and nothing in the bindings moves it.
   */
  @NonNull
  public final Guideline gl050;

  /**
   * ivFeed, ivFeed3 and ivFeed4 are id-only, and the binding loads nothing into them.
   */
  @NonNull
  public final ImageView ivFeed;

  @NonNull
  public final ImageView ivFeed3;

  @NonNull
  public final ImageView ivFeed4;

  /**
   * This list is id-only: the binding never sets an adapter or items, so its owner must populate
   * it.
   */
  @NonNull
  public final RecyclerView rvImg;

  /**
   * tvAddFeed, tvAddFeed3 and tvEnd are id-only, so their text stays whatever the layout or caller
   * sets.
   */
  @NonNull
  public final TextView tvAddFeed;

  @NonNull
  public final TextView tvAddFeed3;

  /**
   * Its text comes from ViewAdapter.setFeedBackDetailItemCarName using the car type and message
   * type, not from a direct setText.
   */
  @NonNull
  public final TextView tvCarName;

  /**
   * Shows the detail bean's reply content.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnd;

  /**
   * tvFeedContent, tvFeedContent3 and tvFeedContent4 all receive the same reply content from the
   * FeedBackReplyBean.
   */
  @NonNull
  public final TextView tvFeedContent;

  @NonNull
  public final TextView tvFeedContent3;

  @NonNull
  public final TextView tvFeedContent4;

  @NonNull
  public final TextView tvFeedName;

  @NonNull
  public final TextView tvFeedName3;

  @NonNull
  public final TextView tvFeedName4;

  /**
   * The three tvFeedTime views each show the tv_replay_time_ling string followed by the reply
   * bean's reply time.
   */
  @NonNull
  public final TextView tvFeedTime;

  @NonNull
  public final TextView tvFeedTime3;

  @NonNull
  public final TextView tvFeedTime4;

  /**
   * Its title comes from ViewAdapter.setFeedBackDetailItemTitle using the feedback type name and
   * message type.
   */
  @NonNull
  public final TextView tvNsgName;

  /**
   * Uses the tv_replay_time string as its prefix, followed by the detail bean's reply time.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnfeed;

  /**
   * The detail bean drives the status blocks, car name, title, content and tvTime.
   */
  @Bindable
  protected FeedBackDetailBean mBean;

  /**
   * The reply bean drives only the three tvFeedContent and three tvFeedTime views.
   */
  @Bindable
  protected FeedBackReplyBean mMsgBean;

  /**
   * The argument order must match the Impl's cast list exactly, because each view arrives
   * positionally from the mapped bindings array.
   */
  protected ItemFeedBackRevisionDetailMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRecommend, ConstraintLayout clStatus1,
      ConstraintLayout clStatus2, ConstraintLayout clStatus3, ConstraintLayout clStatus4,
      Guideline gl050, ImageView ivFeed, ImageView ivFeed3, ImageView ivFeed4, RecyclerView rvImg,
      TextView tvAddFeed, TextView tvAddFeed3, TextView tvCarName, TextView tvContent,
      TextView tvEnd, TextView tvFeedContent, TextView tvFeedContent3, TextView tvFeedContent4,
      TextView tvFeedName, TextView tvFeedName3, TextView tvFeedName4, TextView tvFeedTime,
      TextView tvFeedTime3, TextView tvFeedTime4, TextView tvNsgName, TextView tvTime,
      TextView tvUnfeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecommend = clRecommend;
    this.clStatus1 = clStatus1;
    this.clStatus2 = clStatus2;
    this.clStatus3 = clStatus3;
    this.clStatus4 = clStatus4;
    this.gl050 = gl050;
    this.ivFeed = ivFeed;
    this.ivFeed3 = ivFeed3;
    this.ivFeed4 = ivFeed4;
    this.rvImg = rvImg;
    this.tvAddFeed = tvAddFeed;
    this.tvAddFeed3 = tvAddFeed3;
    this.tvCarName = tvCarName;
    this.tvContent = tvContent;
    this.tvEnd = tvEnd;
    this.tvFeedContent = tvFeedContent;
    this.tvFeedContent3 = tvFeedContent3;
    this.tvFeedContent4 = tvFeedContent4;
    this.tvFeedName = tvFeedName;
    this.tvFeedName3 = tvFeedName3;
    this.tvFeedName4 = tvFeedName4;
    this.tvFeedTime = tvFeedTime;
    this.tvFeedTime3 = tvFeedTime3;
    this.tvFeedTime4 = tvFeedTime4;
    this.tvNsgName = tvNsgName;
    this.tvTime = tvTime;
    this.tvUnfeed = tvUnfeed;
  }

  public abstract void setBean(@Nullable FeedBackDetailBean bean);

  @Nullable
  public FeedBackDetailBean getBean() {
    return mBean;
  }

  /**
   * The Impl also registers an observer on the reply bean, so a whole-object change notification
   * from it schedules another rebind.
   */
  public abstract void setMsgBean(@Nullable FeedBackReplyBean msgBean);

  @Nullable
  public FeedBackReplyBean getMsgBean() {
    return mMsgBean;
  }

  @NonNull
  public static ItemFeedBackRevisionDetailMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackRevisionDetailMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedBackRevisionDetailMsgBinding>inflateInternal(inflater, R.layout.item_feed_back_revision_detail_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedBackRevisionDetailMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackRevisionDetailMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedBackRevisionDetailMsgBinding>inflateInternal(inflater, R.layout.item_feed_back_revision_detail_msg, null, false, component);
  }

  public static ItemFeedBackRevisionDetailMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBackRevisionDetailMsgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an already inflated item_feed_back_revision_detail_msg layout,
    // and the result is cast to this type.
    return (ItemFeedBackRevisionDetailMsgBinding)bind(component, view, R.layout.item_feed_back_revision_detail_msg);
  }
}
