/*
 * Typed binding for the e-bike message layout, exposing its single RecyclerView and a bindable
 * MessageNotificationOldViewModel slot. The inflate methods build views from
 * R.layout.fragment_message_notification_evbike, bind wraps views already built from it, and the
 * concrete subclass supplies setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageNotificationOldViewModel;

public abstract class FragmentMessageNotificationEvbikeBinding extends ViewDataBinding {
  /**
   * Public handle for filling the list; the layout itself binds nothing to it.
   */
  @NonNull
  public final RecyclerView rvEvbikeMsg;

  /**
   * Holds the last value given to setViewModel; getViewModel returns it as it is.
   */
  @Bindable
  protected MessageNotificationOldViewModel mViewModel;

  /**
   * The RecyclerView comes from the subclass's lookup of the inflated views.
   */
  protected FragmentMessageNotificationEvbikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvEvbikeMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEvbikeMsg = rvEvbikeMsg;
  }

  public abstract void setViewModel(@Nullable MessageNotificationOldViewModel viewModel);

  @Nullable
  public MessageNotificationOldViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the new views are added to
   * root straight away.
   */
  @NonNull
  public static FragmentMessageNotificationEvbikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageNotificationEvbikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageNotificationEvbikeBinding>inflateInternal(inflater, R.layout.fragment_message_notification_evbike, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the new root is never attached and gets no parent layout params.
   */
  @NonNull
  public static FragmentMessageNotificationEvbikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageNotificationEvbikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageNotificationEvbikeBinding>inflateInternal(inflater, R.layout.fragment_message_notification_evbike, null, false, component);
  }

  /**
   * Builds a binding over views that already exist instead of inflating new ones.
   */
  public static FragmentMessageNotificationEvbikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageNotificationEvbikeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMessageNotificationEvbikeBinding)bind(component, view, R.layout.fragment_message_notification_evbike);
  }
}
