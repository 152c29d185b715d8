/*
 * Holds the views of the add-key adding layout for this settings flow, together with the view
 * model that feeds them. Static calls either inflate
 * R.layout.activity_evbike_beuozb_setting_add_key_adding or attach to a view already inflated from
 * it, and each routes to a ViewDataBinding helper that builds a concrete subclass. That subclass
 * passes the located views to the protected constructor, which fixes them in five final fields.
 * The model is set through the abstract setViewModel and read back through getViewModel, leaving
 * the refresh logic to the subclass.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_beuozb_setting.add_key.EVBikeBeuozbSettingAddKeyAddingViewModel;

public abstract class ActivityEvbikeBeuozbSettingAddKeyAddingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final LottieAnimationView lavAdd;

  @NonNull
  public final TextView tvTitleC;

  @NonNull
  public final TextView tvTitleTip;

  /**
   * Only the subclass's setViewModel writes this; it is null until then, and getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected EVBikeBeuozbSettingAddKeyAddingViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register;
   * the view arguments follow the subclass's order of lookup.
   */
  protected ActivityEvbikeBeuozbSettingAddKeyAddingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBgTop, LottieAnimationView lavAdd,
      TextView tvTitleC, TextView tvTitleTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.lavAdd = lavAdd;
    this.tvTitleC = tvTitleC;
    this.tvTitleTip = tvTitleTip;
  }

  public abstract void setViewModel(@Nullable EVBikeBeuozbSettingAddKeyAddingViewModel viewModel);

  @Nullable
  public EVBikeBeuozbSettingAddKeyAddingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEvbikeBeuozbSettingAddKeyAddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvbikeBeuozbSettingAddKeyAddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEvbikeBeuozbSettingAddKeyAddingBinding>inflateInternal(inflater, R.layout.activity_evbike_beuozb_setting_add_key_adding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEvbikeBeuozbSettingAddKeyAddingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller receives a detached root to place
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvbikeBeuozbSettingAddKeyAddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvbikeBeuozbSettingAddKeyAddingBinding>inflateInternal(inflater, R.layout.activity_evbike_beuozb_setting_add_key_adding, null, false, component);
  }

  public static ActivityEvbikeBeuozbSettingAddKeyAddingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvbikeBeuozbSettingAddKeyAddingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the binding is resolved by that layout id
    // before the cast.
    return (ActivityEvbikeBeuozbSettingAddKeyAddingBinding)bind(component, view, R.layout.activity_evbike_beuozb_setting_add_key_adding);
  }
}
