/*
 * Binds the activity_sys_msg_detail layout. It holds the web view, title bar, back button and
 * progress bar from that layout, plus a bindable SysMsgDetailViewModel. Every static inflate and
 * bind factory passes the same layout resource to ViewDataBinding, so each path yields the same
 * concrete subclass. That subclass implements setViewModel and pushes model values into the views.
 * The view fields are final and set once in the constructor, so they stay fixed for the life of
 * the binding.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.SysMsgDetailViewModel;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivitySysMsgDetailBinding extends ViewDataBinding {
  @NonNull
  public final WebView browserWebview;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pb;

  /**
   * Written only through the subclass's setViewModel; until then it is null, and getViewModel
   * returns null.
   */
  @Bindable
  protected SysMsgDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The view arguments
   * arrive already cast from the subclass's mapped binding array.
   */
  protected ActivitySysMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView browserWebview, ConstraintLayout clTitle, ImageView ivBack, ProgressBar pb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browserWebview = browserWebview;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.pb = pb;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind rather than updating
   * views immediately.
   */
  public abstract void setViewModel(@Nullable SysMsgDetailViewModel viewModel);

  @Nullable
  public SysMsgDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivitySysMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit component passed through to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivitySysMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySysMsgDetailBinding>inflateInternal(inflater, R.layout.activity_sys_msg_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySysMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the root view itself.
   */
  @NonNull
  @Deprecated
  public static ActivitySysMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySysMsgDetailBinding>inflateInternal(inflater, R.layout.activity_sys_msg_detail, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must be the root of an activity_sys_msg_detail layout.
   */
  public static ActivitySysMsgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySysMsgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySysMsgDetailBinding)bind(component, view, R.layout.activity_sys_msg_detail);
  }
}
