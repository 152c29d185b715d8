/*
 * Declares the typed binding for the R.layout.item_feed_back_detail_reply_content layout, which
 * holds a single bindable reply bean and no public view fields. The static inflate and bind
 * methods create or attach a binding for that layout and return it typed. The subclass supplies
 * setBean, and the getter returns whatever was last stored, or null before any call.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackReplyBean;

public abstract class ItemFeedBackDetailReplyContentBinding extends ViewDataBinding {
  @Bindable
  protected FeedBackReplyBean mBean;

  /**
   * Takes no view arguments because no view of this layout is exposed as a field. _localFieldCount
   * sizes the base class's listener slots.
   */
  protected ItemFeedBackDetailReplyContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable FeedBackReplyBean bean);

  @Nullable
  public FeedBackReplyBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemFeedBackDetailReplyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackDetailReplyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates the reply-content layout. When attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemFeedBackDetailReplyContentBinding>inflateInternal(inflater, R.layout.item_feed_back_detail_reply_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedBackDetailReplyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackDetailReplyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemFeedBackDetailReplyContentBinding>inflateInternal(inflater, R.layout.item_feed_back_detail_reply_content, null, false, component);
  }

  public static ItemFeedBackDetailReplyContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBackDetailReplyContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from the reply-content layout.
    return (ItemFeedBackDetailReplyContentBinding)bind(component, view, R.layout.item_feed_back_detail_reply_content);
  }
}
