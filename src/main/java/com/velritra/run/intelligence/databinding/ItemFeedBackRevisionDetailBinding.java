/*
 * Declares the binding for the item_feed_back_revision_detail layout. It holds the layout's one
 * ImageView and a bound PhotoBean. Static inflate and bind entry points all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The Impl class supplies setBean,
 * which stores the bean and schedules a rebind, while getBean only reads the stored field.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bean.PhotoBean;

public abstract class ItemFeedBackRevisionDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEvbike;

  /**
   * Holds the value from the last setBean call. It is null until one is made, and it is read each
   * time bindings execute.
   */
  @Bindable
  protected PhotoBean mBean;

  protected ItemFeedBackRevisionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEvbike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEvbike = ivEvbike;
  }

  public abstract void setBean(@Nullable PhotoBean bean);

  @Nullable
  public PhotoBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemFeedBackRevisionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Under LayoutInflater rules, root supplies layout params, and when attachToRoot is true the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackRevisionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedBackRevisionDetailBinding>inflateInternal(inflater, R.layout.item_feed_back_revision_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedBackRevisionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBackRevisionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view gets no parent layout params
    // and is not attached anywhere, so the caller must add it.
    return ViewDataBinding.<ItemFeedBackRevisionDetailBinding>inflateInternal(inflater, R.layout.item_feed_back_revision_detail, null, false, component);
  }

  public static ItemFeedBackRevisionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBackRevisionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an already inflated item_feed_back_revision_detail
    // layout, and the result is cast to this type.
    return (ItemFeedBackRevisionDetailBinding)bind(component, view, R.layout.item_feed_back_revision_detail);
  }
}
