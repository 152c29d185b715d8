/*
 * Declares the view holder for the item_control_search_search layout: a container, a tag icon,
 * address and detail-address text views, and a bindable ControlSearchSearchBean whose setter a
 * subclass supplies. Bindings are created by the static inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with this layout id, or by bind for a view inflated elsewhere.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_map.bean.ControlSearchSearchBean;

public abstract class ItemControlSearchSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDetailAddress;

  /**
   * Written by the subclass's setBean and returned as is by getBean; it is null until set.
   */
  @Bindable
  protected ControlSearchSearchBean mBean;

  /**
   * The parameter order here fixes the order in which a subclass must pass the mapped views.
   */
  protected ItemControlSearchSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ImageView ivTag, TextView tvAddress,
      TextView tvDetailAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivTag = ivTag;
    this.tvAddress = tvAddress;
    this.tvDetailAddress = tvDetailAddress;
  }

  public abstract void setBean(@Nullable ControlSearchSearchBean Bean);

  @Nullable
  public ControlSearchSearchBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemControlSearchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemControlSearchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false and a non-null root, root
    // only supplies layout parameters.
    return ViewDataBinding.<ItemControlSearchSearchBinding>inflateInternal(inflater, R.layout.item_control_search_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemControlSearchSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemControlSearchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemControlSearchSearchBinding>inflateInternal(inflater, R.layout.item_control_search_search, null, false, component);
  }

  public static ItemControlSearchSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemControlSearchSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds the binding by layout id, so the cast holds for views inflated from
    // item_control_search_search.
    return (ItemControlSearchSearchBinding)bind(component, view, R.layout.item_control_search_search);
  }
}
