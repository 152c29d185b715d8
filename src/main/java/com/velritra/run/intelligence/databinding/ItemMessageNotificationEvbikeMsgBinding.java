/*
 * Declares the binding for the e-bike message item layout: public final references to its content
 * layout, guideline and tag image, plus a bindable bean. Callers get an instance from inflate or
 * bind, which go through ViewDataBinding to build the concrete subclass that supplies setBean.
 * Each factory without a component argument delegates to its counterpart with DataBindingUtil's
 * default component, so each form has a single path into inflateInternal or bind.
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
import com.velritra.run.intelligence.model.mine_message_notification.bean.EVBikeMsgBean;

public abstract class ItemMessageNotificationEvbikeMsgBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline gl05;

  @NonNull
  public final ImageView ivTag;

  /**
   * Bindable bean returned by getBean. The subclass's setBean assigns it.
   */
  @Bindable
  protected EVBikeMsgBean mBean;

  protected ItemMessageNotificationEvbikeMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, Guideline gl05, ImageView ivTag) {
    // The parent must be built first. The view references are assigned only after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.gl05 = gl05;
    this.ivTag = ivTag;
  }

  public abstract void setBean(@Nullable EVBikeMsgBean Bean);

  @Nullable
  public EVBikeMsgBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMessageNotificationEvbikeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageNotificationEvbikeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout. With attachToRoot false, the view is returned detached while root
    // still supplies its layout parameters.
    return ViewDataBinding.<ItemMessageNotificationEvbikeMsgBinding>inflateInternal(inflater, R.layout.item_message_notification_evbike_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageNotificationEvbikeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageNotificationEvbikeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<ItemMessageNotificationEvbikeMsgBinding>inflateInternal(inflater, R.layout.item_message_notification_evbike_msg, null, false, component);
  }

  public static ItemMessageNotificationEvbikeMsgBinding bind(@NonNull View view) {
    // The view must be the root of the e-bike message item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageNotificationEvbikeMsgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed here selects this binding type.
    return (ItemMessageNotificationEvbikeMsgBinding)bind(component, view, R.layout.item_message_notification_evbike_msg);
  }
}
