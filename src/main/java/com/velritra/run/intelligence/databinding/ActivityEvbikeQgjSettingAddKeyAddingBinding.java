/*
 * Declares typed view references for the activity_evbike_qgj_setting_add_key_adding layout,
 * including a Lottie animation view, and one bindable EVBikeQgjSettingAddKeyAddingViewModel. The
 * static inflate and bind overloads all pass this layout id to ViewDataBinding's inflateInternal
 * or bind. The concrete subclass implements setViewModel and the rebinding.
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
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyAddingViewModel;

public abstract class ActivityEvbikeQgjSettingAddKeyAddingBinding extends ViewDataBinding {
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
   * Read through getViewModel; it stays null until setViewModel is called, and the subclass checks
   * it for null before each use.
   */
  @Bindable
  protected EVBikeQgjSettingAddKeyAddingViewModel mViewModel;

  /**
   * Takes the views already found in the inflated tree, plus the number of observable slots that
   * ViewDataBinding must track for this layout.
   */
  protected ActivityEvbikeQgjSettingAddKeyAddingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBgTop, LottieAnimationView lavAdd,
      TextView tvTitleC, TextView tvTitleTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.lavAdd = lavAdd;
    this.tvTitleC = tvTitleC;
    this.tvTitleTip = tvTitleTip;
  }

  public abstract void setViewModel(@Nullable EVBikeQgjSettingAddKeyAddingViewModel viewModel);

  public EVBikeQgjSettingAddKeyAddingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component; when attachToRoot is true the new root is added to root.
   */
  @NonNull
  public static ActivityEvbikeQgjSettingAddKeyAddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvbikeQgjSettingAddKeyAddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvbikeQgjSettingAddKeyAddingBinding>inflateInternal(inflater, R.layout.activity_evbike_qgj_setting_add_key_adding, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view.
   */
  @NonNull
  public static ActivityEvbikeQgjSettingAddKeyAddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvbikeQgjSettingAddKeyAddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEvbikeQgjSettingAddKeyAddingBinding>inflateInternal(inflater, R.layout.activity_evbike_qgj_setting_add_key_adding, null, false, component);
  }

  /**
   * Binds an existing view, which must come from this layout or the cast fails.
   */
  public static ActivityEvbikeQgjSettingAddKeyAddingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvbikeQgjSettingAddKeyAddingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityEvbikeQgjSettingAddKeyAddingBinding)bind(component, view, R.layout.activity_evbike_qgj_setting_add_key_adding);
  }
}
