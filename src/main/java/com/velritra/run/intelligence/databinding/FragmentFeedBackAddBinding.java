/*
 * Declares the bound views and the bean variable for the fragment_feed_back_add layout. Its static
 * inflate and bind methods create or attach that binding, using the default binding component
 * unless one is given.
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
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;

/**
 * A concrete subclass supplies setBean and the binding logic; callers use this type.
 */
public abstract class FragmentFeedBackAddBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView immediatelyFeedBackPhotoRecycler;

  @Bindable
  protected FeedBackBean mBean;

  /**
   * The local field count is given by the subclass and sets how many observables the base class
   * can track.
   */
  protected FragmentFeedBackAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView immediatelyFeedBackPhotoRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.immediatelyFeedBackPhotoRecycler = immediatelyFeedBackPhotoRecycler;
  }

  public abstract void setBean(@Nullable FeedBackBean bean);

  @Nullable
  public FeedBackBean getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentFeedBackAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBackAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_feed_back_add into root, attaching it only when attachToRoot is true, and
    // returns the binding for it.
    return ViewDataBinding.<FragmentFeedBackAddBinding>inflateInternal(inflater, R.layout.fragment_feed_back_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedBackAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBackAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentFeedBackAddBinding>inflateInternal(inflater, R.layout.fragment_feed_back_add, null, false, component);
  }

  public static FragmentFeedBackAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedBackAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout. The cast assumes the layout id matches this
    // binding type.
    return (FragmentFeedBackAddBinding)bind(component, view, R.layout.fragment_feed_back_add);
  }
}
