/*
 * Declares the binding for the system message item layout: public final references to its content
 * layout, guideline and tag image, plus a bindable SystemMsgBean. Instances come from inflate or
 * bind, which go through ViewDataBinding to build the concrete subclass that implements setBean.
 * Factories without a component argument forward to their counterparts with DataBindingUtil's
 * default component.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_message_notification.bean.SystemMsgBean;

public abstract class ItemMessageNotificationSystemMsgBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline gl05;

  @NonNull
  public final ImageView ivTag;

  /**
   * Bindable bean exposed through getBean and assigned by the subclass's setBean.
   */
  @Bindable
  protected SystemMsgBean mBean;

  protected ItemMessageNotificationSystemMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, Guideline gl05, ImageView ivTag) {
    // The parent is constructed before the three view references are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.gl05 = gl05;
    this.ivTag = ivTag;
  }

  public abstract void setBean(@Nullable SystemMsgBean Bean);

  @Nullable
  public SystemMsgBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMessageNotificationSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageNotificationSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false returns the view detached while root supplies layout parameters.
    return ViewDataBinding.<ItemMessageNotificationSystemMsgBinding>inflateInternal(inflater, R.layout.item_message_notification_system_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageNotificationSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageNotificationSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters at inflation.
    return ViewDataBinding.<ItemMessageNotificationSystemMsgBinding>inflateInternal(inflater, R.layout.item_message_notification_system_msg, null, false, component);
  }

  public static ItemMessageNotificationSystemMsgBinding bind(@NonNull View view) {
    // The view must be the root of the system message item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageNotificationSystemMsgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type.
    return (ItemMessageNotificationSystemMsgBinding)bind(component, view, R.layout.item_message_notification_system_msg);
  }
}
