/*
 * Declares the binding for a message list item: public final references to the content layout,
 * guideline, go and tag images and title text, plus a bindable message record. The static inflate
 * and bind factories go through ViewDataBinding to build the concrete subclass for the message
 * item layout. That subclass's setBean fills the title and other texts. Overloads without a
 * component use DataBindingUtil's default one.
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

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_message_notification.bean.EVBikeMsgBean;

public abstract class ItemMessageNotificationMsgBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline gl05;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the nested RecordData, not EVBikeMsgBean itself, so this item takes a different bean
   * than the e-bike message item.
   */
  @Bindable
  protected EVBikeMsgBean.RecordData mBean;

  protected ItemMessageNotificationMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, Guideline gl05, ImageView ivGo,
      ImageView ivTag, TextView tvTitle) {
    // The parent is built before the five view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.gl05 = gl05;
    this.ivGo = ivGo;
    this.ivTag = ivTag;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass marks the bindings dirty here, so the views pick up the new record.
   */
  public abstract void setBean(@Nullable EVBikeMsgBean.RecordData Bean);

  @Nullable
  public EVBikeMsgBean.RecordData getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMessageNotificationMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageNotificationMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view comes back
    // detached.
    return ViewDataBinding.<ItemMessageNotificationMsgBinding>inflateInternal(inflater, R.layout.item_message_notification_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageNotificationMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageNotificationMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<ItemMessageNotificationMsgBinding>inflateInternal(inflater, R.layout.item_message_notification_msg, null, false, component);
  }

  public static ItemMessageNotificationMsgBinding bind(@NonNull View view) {
    // The view must be the root of the message item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageNotificationMsgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here is what makes the returned binding castable to this type.
    return (ItemMessageNotificationMsgBinding)bind(component, view, R.layout.item_message_notification_msg);
  }
}
