/*
 * Gives typed access to the views of the activity_message_notification_old layout (a title bar
 * with back and settings icons, a TabLayout and a ViewPager) plus one bindable
 * MessageNotificationOldViewModel slot. Every static inflate and bind method passes this layout id
 * to ViewDataBinding, which returns the subclass registered for the layout. That subclass
 * implements setViewModel and writes the protected field that getViewModel reads. View fields are
 * filled only by the constructor, so an instance must come from one of these factories.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageNotificationOldViewModel;

public abstract class ActivityMessageNotificationOldBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager vpFragment;

  /**
   * Written only by the subclass's setViewModel; it stays null until a model is set, and
   * getViewModel returns it as stored.
   */
  @Bindable
  protected MessageNotificationOldViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields the subclass may register listeners for.
   */
  protected ActivityMessageNotificationOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ImageView ivBack, ImageView ivSet,
      TabLayout tlTab, ViewPager vpFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivSet = ivSet;
    this.tlTab = tlTab;
    this.vpFragment = vpFragment;
  }

  public abstract void setViewModel(
      @Nullable MessageNotificationOldViewModel viewModel);

  @Nullable
  public MessageNotificationOldViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMessageNotificationOldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Supplies the default binding component so that callers need not pass one; the result is the
    // same as the deprecated two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageNotificationOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root's XML layout params have no
    // parent to be resolved against; use the three-argument form when a parent is known.
    return ViewDataBinding.<ActivityMessageNotificationOldBinding>inflateInternal(inflater, R.layout.activity_message_notification_old, null, false, component);
  }

  @NonNull
  public static ActivityMessageNotificationOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; passing attachToRoot true adds
    // the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageNotificationOldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageNotificationOldBinding>inflateInternal(inflater, R.layout.activity_message_notification_old, root, attachToRoot, component);
  }

  public static ActivityMessageNotificationOldBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, such as one set with setContentView, instead of
    // inflating a new copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageNotificationOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_message_notification_old,
    // because bind looks up the binding by this layout id.
    return (ActivityMessageNotificationOldBinding)bind(component, view, R.layout.activity_message_notification_old);
  }
}
