/*
 * Gives typed access to the add-key list row layout. A root ConstraintLayout, a guideline, two
 * ImageViews and two TextViews are kept as final fields. mBean holds an optional
 * EVBikeQgjSettingAddKeyBean that a subclass assigns through the abstract setBean. Each inflate
 * and bind overload leads to ViewDataBinding with R.layout.item_evbike_qgj_set_add_key_list, and
 * the overloads without a component use DataBindingUtil's default one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;

public abstract class ItemEvbikeQgjSetAddKeyListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline gl05;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivKey;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected EVBikeQgjSettingAddKeyBean mBean;

  protected ItemEvbikeQgjSetAddKeyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, Guideline gl05, ImageView ivDel,
      ImageView ivKey, TextView tvNick, TextView tvTime) {
    // Stores the six views in the order received, so a caller must pass them in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.gl05 = gl05;
    this.ivDel = ivDel;
    this.ivKey = ivKey;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
  }

  public abstract void setBean(@Nullable EVBikeQgjSettingAddKeyBean bean);

  @Nullable
  public EVBikeQgjSettingAddKeyBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemEvbikeQgjSetAddKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one has been set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvbikeQgjSetAddKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEvbikeQgjSetAddKeyListBinding>inflateInternal(inflater, R.layout.item_evbike_qgj_set_add_key_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEvbikeQgjSetAddKeyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvbikeQgjSetAddKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root gets no layout params
    // from a parent.
    return ViewDataBinding.<ItemEvbikeQgjSetAddKeyListBinding>inflateInternal(inflater, R.layout.item_evbike_qgj_set_add_key_list, null, false, component);
  }

  public static ItemEvbikeQgjSetAddKeyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEvbikeQgjSetAddKeyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for a view inflated from this layout and casts it to this abstract type.
    return (ItemEvbikeQgjSetAddKeyListBinding)bind(component, view, R.layout.item_evbike_qgj_set_add_key_list);
  }
}
