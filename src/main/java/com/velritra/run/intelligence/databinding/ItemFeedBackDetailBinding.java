/*
 * Declares the typed view holder for the R.layout.item_feed_back_detail layout. It exposes six
 * views of that layout as public final fields, plus three bindable values that the layout's
 * expressions read: a head bean, a display reply time string and a detail bean. The concrete
 * subclass implements the three setters. The static inflate and bind methods create or attach the
 * binding for that layout and return it typed, so a caller can inflate a row once and then call
 * the setters.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean;

public abstract class ItemFeedBackDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout feedBackItem;

  @NonNull
  public final TextView itemCarType;

  @NonNull
  public final LinearLayout itemHeadFeedBackView;

  @NonNull
  public final RecyclerView itemPhotosRecycler;

  @NonNull
  public final LinearLayout linearHasReply;

  @NonNull
  public final RecyclerView replyContentRecycler;

  /**
   * Backing values for the getters below. The subclass setters store into these before scheduling
   * a rebind, so each getter returns the last value set, or null before any setter call.
   */
  @Bindable
  protected FeedBackHeadBean mHeadBean;

  @Bindable
  protected String mDisplayReplyTime;

  @Bindable
  protected FeedBackDetailBean mBean;

  /**
   * Receives the views already found in the inflated layout and keeps them. _localFieldCount tells
   * the base class how many observable values this binding may register listeners for.
   */
  protected ItemFeedBackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout feedBackItem, TextView itemCarType, LinearLayout itemHeadFeedBackView,
      RecyclerView itemPhotosRecycler, LinearLayout linearHasReply,
      RecyclerView replyContentRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedBackItem = feedBackItem;
    this.itemCarType = itemCarType;
    this.itemHeadFeedBackView = itemHeadFeedBackView;
    this.itemPhotosRecycler = itemPhotosRecycler;
    this.linearHasReply = linearHasReply;
    this.replyContentRecycler = replyContentRecycler;
  }

  public abstract void setHeadBean(@Nullable FeedBackHeadBean headBean);

  @Nullable
  public FeedBackHeadBean getHeadBean() {
    return mHeadBean;
  }

  public abstract void setDisplayReplyTime(@Nullable String displayReplyTime);

  @Nullable
  public String getDisplayReplyTime() {
    return mDisplayReplyTime;
  }

  public abstract void setBean(@Nullable FeedBackDetailBean bean);

  @Nullable
  public FeedBackDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one. attachToRoot keeps the
    // usual LayoutInflater meaning of adding the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates the item_feed_back_detail resource and returns it typed. When attachToRoot
    // is false, root only supplies layout parameters.
    return ViewDataBinding.<ItemFeedBackDetailBinding>inflateInternal(inflater, R.layout.item_feed_back_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemFeedBackDetailBinding>inflateInternal(inflater, R.layout.item_feed_back_detail, null, false, component);
  }

  public static ItemFeedBackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view; the cast holds only when that view came from the
    // item_feed_back_detail layout.
    return (ItemFeedBackDetailBinding)bind(component, view, R.layout.item_feed_back_detail);
  }
}
