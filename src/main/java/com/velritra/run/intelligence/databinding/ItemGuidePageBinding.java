/*
 * Declares the typed handle for the item_guide_page layout: two public views, ivGuidePage and
 * tvGuidePage, set once by the constructor, plus static factories that inflate the layout or
 * attach to an already inflated view. Each overload without a component forwards to its
 * component-taking twin using DataBindingUtil.getDefaultComponent(). Those twins call
 * inflateInternal or bind with R.layout.item_guide_page.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class ItemGuidePageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuidePage;

  @NonNull
  public final TextView tvGuidePage;

  protected ItemGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuidePage, TextView tvGuidePage) {
    // _localFieldCount is the number of observable fields the base class tracks, and
    // ItemGuidePageBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuidePage = ivGuidePage;
    this.tvGuidePage = tvGuidePage;
  }

  @NonNull
  public static ItemGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_guide_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_guide_page, null, false, component);
  }

  @NonNull
  public static ItemGuidePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuidePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses R.layout.item_guide_page, so view should be the root of that layout for the
    // cast to hold.
    return (ItemGuidePageBinding) bind(component, view, R.layout.item_guide_page);
  }
}
