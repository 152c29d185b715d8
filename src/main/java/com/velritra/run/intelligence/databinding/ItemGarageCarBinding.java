/*
 * Abstract base for the binding of layout item_garage_car: it exposes a ConstraintLayout, a car
 * ImageView and seven TextViews, and holds a UserCarBean and a GarageViewModel for a subclass to
 * bind. The static inflate and bind methods create the generated implementation or attach it to an
 * inflated view. Which variable changes trigger a rebind is left to the subclass.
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
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.mine_my_garage.viewmodel.GarageViewModel;

public abstract class ItemGarageCarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivEvbike;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectLine;

  @NonNull
  public final TextView tvSelectSelect;

  @NonNull
  public final TextView tvUsed;

  /**
   * Stays null until setBean runs; getBean returns it unchanged.
   */
  @Bindable
  protected UserCarBean mBean;

  /**
   * getViewModel returns whatever setViewModel stored, or null before that.
   */
  @Bindable
  protected GarageViewModel mViewModel;

  /**
   * Only stores the views it is given; several share the TextView type, so a subclass passing them
   * in the wrong order would still compile.
   */
  protected ItemGarageCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivEvbike, TextView tvLine, TextView tvName,
      TextView tvNickName, TextView tvSelectAll, TextView tvSelectLine, TextView tvSelectSelect,
      TextView tvUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivEvbike = ivEvbike;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectLine = tvSelectLine;
    this.tvSelectSelect = tvSelectSelect;
    this.tvUsed = tvUsed;
  }

  public abstract void setBean(@Nullable UserCarBean Bean);

  @Nullable
  public UserCarBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable GarageViewModel ViewModel);

  @Nullable
  public GarageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGarageCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component set through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGarageCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false and a non-null parent, the view gets the parent's layout params
    // but is not added to it.
    return ViewDataBinding.<ItemGarageCarBinding>inflateInternal(inflater, R.layout.item_garage_car, parent, attachToParent, component);
  }

  @NonNull
  public static ItemGarageCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGarageCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached.
    return ViewDataBinding.<ItemGarageCarBinding>inflateInternal(inflater, R.layout.item_garage_car, null, false, component);
  }

  public static ItemGarageCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGarageCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_garage_car.
    return (ItemGarageCarBinding)bind(component, view, R.layout.item_garage_car);
  }
}
