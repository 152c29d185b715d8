/*
 * Abstract base for the binding of layout item_feed_back_type_btn_revision: it exposes the
 * layout's TextView and holds a DictBean and a FeedBackRevisionViewModel for a subclass to bind.
 * The static inflate and bind methods create the generated implementation or attach it to an
 * inflated view, and the abstract setters leave dirty tracking and rebinding to that subclass.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel;

public abstract class ItemFeedBackTypeBtnRevisionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFeedBackType;

  /**
   * Written by the subclass setters; the getters return these fields as they are, so they read
   * null until a setter runs.
   */
  @Bindable
  protected DictBean mBean;

  @Bindable
  protected FeedBackRevisionViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to allocate for listener
   * registration.
   */
  protected ItemFeedBackTypeBtnRevisionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnFeedBackType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFeedBackType = btnFeedBackType;
  }

  public abstract void setBean(@Nullable DictBean Bean);

  @Nullable
  public DictBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable FeedBackRevisionViewModel ViewModel);

  @Nullable
  public FeedBackRevisionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFeedBackTypeBtnRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component set through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackTypeBtnRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding; with attachToParent false, the
    // parent only supplies layout params and the view is not added.
    return ViewDataBinding.<ItemFeedBackTypeBtnRevisionBinding>inflateInternal(inflater, R.layout.item_feed_back_type_btn_revision, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFeedBackTypeBtnRevisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackTypeBtnRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the view detached, without parent layout params.
    return ViewDataBinding.<ItemFeedBackTypeBtnRevisionBinding>inflateInternal(inflater, R.layout.item_feed_back_type_btn_revision, null, false, component);
  }

  public static ItemFeedBackTypeBtnRevisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBackTypeBtnRevisionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on that view coming from this layout.
    return (ItemFeedBackTypeBtnRevisionBinding)bind(component, view, R.layout.item_feed_back_type_btn_revision);
  }
}
