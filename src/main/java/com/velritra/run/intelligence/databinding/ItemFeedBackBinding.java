/*
 * Declares the views and two bindable values for the feedback row layout: a FeedBackHeadBean and a
 * display reply-time string. Static factories inflate R.layout.item_feed_back or bind a view
 * already inflated from it. The subclass implements both setters and decides which views each
 * value drives. The getters only return the stored fields.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean;

public abstract class ItemFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout feedBackItem;
    @NonNull
    public final TextView itemFeedBackCarType;
    @NonNull
    public final ImageView ivFeedBackStatus;
    @NonNull
    public final LinearLayout linearLeftContent;
  @Bindable
  protected FeedBackHeadBean mBean;
  @Bindable
  protected String mDisplayReplyTime;

  protected ItemFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout feedBackItem, TextView itemFeedBackCarType, ImageView ivFeedBackStatus,
      LinearLayout linearLeftContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedBackItem = feedBackItem;
    this.itemFeedBackCarType = itemFeedBackCarType;
    this.ivFeedBackStatus = ivFeedBackStatus;
    this.linearLeftContent = linearLeftContent;
  }

  public abstract void setBean(@Nullable FeedBackHeadBean bean);

  @Nullable
  public FeedBackHeadBean getBean() {
    return mBean;
  }

  public abstract void setDisplayReplyTime(@Nullable String displayReplyTime);

  @Nullable
  public String getDisplayReplyTime() {
    return mDisplayReplyTime;
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedBackBinding>inflateInternal(inflater, R.layout.item_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ItemFeedBackBinding>inflateInternal(inflater, R.layout.item_feed_back, null, false, component);
  }

  public static ItemFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_feed_back, cast to this type.
    return (ItemFeedBackBinding)bind(component, view, R.layout.item_feed_back);
  }
}
