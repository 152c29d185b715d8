/*
 * Declares the typed binding for the R.layout.item_feed_back_histroy_revision layout, one history
 * entry that shows a feedback type, status, content and time. It exposes the root ConstraintLayout
 * and four text views as public final fields. It holds one bindable
 * GetFeedbackListPageBean.FeedBackHeadBean, which the subclass sets. The static inflate and bind
 * methods create or attach the binding for that layout and return it typed.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.GetFeedbackListPageBean;

public abstract class ItemFeedBackHistroyRevisionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNsgName;

  @NonNull
  public final TextView tvNsgType;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the nested FeedBackHeadBean type of GetFeedbackListPageBean, not the top-level
   * FeedBackHeadBean used by the detail binding. The getter returns the last value stored, or null
   * before any call.
   */
  @Bindable
  protected GetFeedbackListPageBean.FeedBackHeadBean mBean;

  /**
   * Keeps the views the subclass found in the inflated layout. _localFieldCount sizes the base
   * class's listener slots.
   */
  protected ItemFeedBackHistroyRevisionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRecommend, TextView tvContent, TextView tvNsgName,
      TextView tvNsgType, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecommend = clRecommend;
    this.tvContent = tvContent;
    this.tvNsgName = tvNsgName;
    this.tvNsgType = tvNsgType;
    this.tvTime = tvTime;
  }

  public abstract void setBean(@Nullable GetFeedbackListPageBean.FeedBackHeadBean bean);

  @Nullable
  public GetFeedbackListPageBean.FeedBackHeadBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemFeedBackHistroyRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackHistroyRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates the history layout. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemFeedBackHistroyRevisionBinding>inflateInternal(inflater, R.layout.item_feed_back_histroy_revision, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedBackHistroyRevisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackHistroyRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemFeedBackHistroyRevisionBinding>inflateInternal(inflater, R.layout.item_feed_back_histroy_revision, null, false, component);
  }

  public static ItemFeedBackHistroyRevisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBackHistroyRevisionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from the history layout.
    return (ItemFeedBackHistroyRevisionBinding)bind(component, view, R.layout.item_feed_back_histroy_revision);
  }
}
