/*
 * Abstract base for the binding of layout item_garage_v2: it exposes a ConstraintLayout, two
 * ImageViews and eight TextViews, and holds a UserCarPageDataBean and a GarageV2ViewModel. The
 * static inflate and bind methods produce the generated implementation, which owns dirty tracking
 * and decides how the variables reach these views.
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
import com.velritra.run.intelligence.model.mine_my_garage.GarageV2ViewModel;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarPageDataBean;

public abstract class ItemGarageV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivEvbike;

  @NonNull
  public final TextView tvChangeName;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvFrame;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  /**
   * Typed ImageView, unlike the other fields whose names start with tv.
   */
  @NonNull
  public final ImageView tvOwner;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUsed;

  /**
   * Null until setBean runs; getBean returns it unchanged.
   */
  @Bindable
  protected UserCarPageDataBean mBean;

  /**
   * getViewModel returns whatever setViewModel stored, or null before that.
   */
  @Bindable
  protected GarageV2ViewModel mViewModel;

  /**
   * Stores the views in the order given; most share the TextView type, so a subclass passing them
   * in the wrong order would still compile.
   */
  protected ItemGarageV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivEvbike, TextView tvChangeName, TextView tvDel,
      TextView tvFrame, TextView tvLine, TextView tvName, TextView tvNickName, ImageView tvOwner,
      TextView tvShare, TextView tvUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivEvbike = ivEvbike;
    this.tvChangeName = tvChangeName;
    this.tvDel = tvDel;
    this.tvFrame = tvFrame;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvOwner = tvOwner;
    this.tvShare = tvShare;
    this.tvUsed = tvUsed;
  }

  public abstract void setBean(@Nullable UserCarPageDataBean Bean);

  @Nullable
  public UserCarPageDataBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable GarageV2ViewModel ViewModel);

  @Nullable
  public GarageV2ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGarageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component set through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGarageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false and a non-null parent, the view takes the parent's layout params
    // without being added to it.
    return ViewDataBinding.<ItemGarageV2Binding>inflateInternal(inflater, R.layout.item_garage_v2, parent, attachToParent, component);
  }

  @NonNull
  public static ItemGarageV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGarageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view is inflated detached.
    return ViewDataBinding.<ItemGarageV2Binding>inflateInternal(inflater, R.layout.item_garage_v2, null, false, component);
  }

  public static ItemGarageV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGarageV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_garage_v2.
    return (ItemGarageV2Binding)bind(component, view, R.layout.item_garage_v2);
  }
}
