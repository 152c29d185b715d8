/*
 * Holds the views of the add-key adding layout and the view model that drives them, and offers the
 * static calls that either inflate that layout or attach to a view already inflated from it. Each
 * call ends in a ViewDataBinding helper keyed by
 * R.layout.activity_evbike_alt_setting_add_key_adding, which builds a concrete subclass that fills
 * the five final view fields through the protected constructor. The model goes in through the
 * abstract setViewModel and comes back out through getViewModel, so how a new model refreshes the
 * views is left to the subclass.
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
import com.velritra.run.intelligence.model.mine_setting_alt.add_key.EVBikeAltSettingAddKeyAddingViewModel;

public abstract class ActivityEvbikeAltSettingAddKeyAddingBinding extends ViewDataBinding {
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
   * Written by the subclass's setViewModel and returned as is by getViewModel, so it stays null
   * until a model is set.
   */
  @Bindable
  protected EVBikeAltSettingAddKeyAddingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register, passed straight
   * to ViewDataBinding; the views arrive in the order the subclass pulled them out of the inflated
   * layout.
   */
  protected ActivityEvbikeAltSettingAddKeyAddingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBgTop, LottieAnimationView lavAdd,
      TextView tvTitleC, TextView tvTitleTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.lavAdd = lavAdd;
    this.tvTitleC = tvTitleC;
    this.tvTitleTip = tvTitleTip;
  }

  public abstract void setViewModel(
      @Nullable EVBikeAltSettingAddKeyAddingViewModel viewModel);

  @Nullable
  public EVBikeAltSettingAddKeyAddingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEvbikeAltSettingAddKeyAddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component, so callers need no component of their
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvbikeAltSettingAddKeyAddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEvbikeAltSettingAddKeyAddingBinding>inflateInternal(inflater, R.layout.activity_evbike_alt_setting_add_key_adding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEvbikeAltSettingAddKeyAddingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and takes no
    // layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvbikeAltSettingAddKeyAddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvbikeAltSettingAddKeyAddingBinding>inflateInternal(inflater, R.layout.activity_evbike_alt_setting_add_key_adding, null, false, component);
  }

  public static ActivityEvbikeAltSettingAddKeyAddingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvbikeAltSettingAddKeyAddingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout, since the binding is looked up by that layout id
    // before the cast.
    return (ActivityEvbikeAltSettingAddKeyAddingBinding)bind(component, view, R.layout.activity_evbike_alt_setting_add_key_adding);
  }
}
