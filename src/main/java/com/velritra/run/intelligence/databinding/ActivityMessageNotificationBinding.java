/*
 * Declares the binding type for the message-notification layout. It holds final references to that
 * layout's views and the bindable MessageNotificationViewModel, and offers static inflate and bind
 * factories. The factories pass R.layout.activity_message_notification to
 * ViewDataBinding.inflateInternal or bind and cast the result to this type. Subclasses provide
 * setViewModel, and getViewModel reads back what they store.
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
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageNotificationViewModel;

/**
 * Every public view field is assigned exactly once in the constructor and is annotated non-null.
 */
public abstract class ActivityMessageNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCircleMsg;

  @NonNull
  public final ConstraintLayout clSysMsg;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAboutRightM;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivCircleRightM;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAboutHintM;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvCircleHintM;

  @NonNull
  public final TextView tvDeviceMsgTitle;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final View vL;

  /**
   * Protected so a subclass's setViewModel can write it; getViewModel returns whatever was last
   * stored.
   */
  @Bindable
  protected MessageNotificationViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and must cover the observable slots the subclass
   * registers; each view argument is stored in the field of the same name.
   */
  protected ActivityMessageNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCircleMsg, ConstraintLayout clSysMsg, ConstraintLayout clTitle,
      ImageView ivAbout, ImageView ivAboutRightM, ImageView ivBack, ImageView ivCircle,
      ImageView ivCircleRightM, ImageView ivSettings, RecyclerView rvMsg,
      SmartRefreshLayout srlList, TextView tvAbout, TextView tvAboutHintM, TextView tvCircle,
      TextView tvCircleHintM, TextView tvDeviceMsgTitle, TextView tvMsgNum, View vL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCircleMsg = clCircleMsg;
    this.clSysMsg = clSysMsg;
    this.clTitle = clTitle;
    this.ivAbout = ivAbout;
    this.ivAboutRightM = ivAboutRightM;
    this.ivBack = ivBack;
    this.ivCircle = ivCircle;
    this.ivCircleRightM = ivCircleRightM;
    this.ivSettings = ivSettings;
    this.rvMsg = rvMsg;
    this.srlList = srlList;
    this.tvAbout = tvAbout;
    this.tvAboutHintM = tvAboutHintM;
    this.tvCircle = tvCircle;
    this.tvCircleHintM = tvCircleHintM;
    this.tvDeviceMsgTitle = tvDeviceMsgTitle;
    this.tvMsgNum = tvMsgNum;
    this.vL = vL;
  }

  /**
   * Delegates to the component-taking overload with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is deprecated; the three-argument form above calls it with the default
   * component.
   */
  @Deprecated
  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageNotificationBinding>inflateInternal(inflater, R.layout.activity_message_notification, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageNotificationBinding>inflateInternal(inflater, R.layout.activity_message_notification, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityMessageNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMessageNotificationBinding)bind(component, view, R.layout.activity_message_notification);
  }

  /**
   * Returns null until a model has been passed to setViewModel.
   */
  @Nullable
  public MessageNotificationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the model in mViewModel so getViewModel returns it.
   */
  public abstract void setViewModel(@Nullable MessageNotificationViewModel viewModel);
}
