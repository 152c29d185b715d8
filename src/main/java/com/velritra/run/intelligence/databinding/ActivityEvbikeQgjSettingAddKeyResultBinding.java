/*
 * Declares typed references to six views of a result layout, plus the view-model slot for it.
 * Static factories inflate the layout or bind an existing view of it. A subclass fills the views
 * through the constructor and implements setViewModel; getViewModel returns whatever was last
 * stored.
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
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyResultViewModel;

public abstract class ActivityEvbikeQgjSettingAddKeyResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvAddKey;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTip;

  /**
   * Bindable so its replacement can be announced; the subclass assigns it.
   */
  @Bindable
  protected EVBikeQgjSettingAddKeyResultViewModel mViewModel;

  /**
   * The subclass picks _localFieldCount to match the observables it tracks. Each view is already
   * cast from its bindings array.
   */
  protected ActivityEvbikeQgjSettingAddKeyResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ImageView ivBack, ImageView ivContent,
      TextView tvAddKey, TextView tvContent, TextView tvContentTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.tvAddKey = tvAddKey;
    this.tvContent = tvContent;
    this.tvContentTip = tvContentTip;
  }

  public abstract void setViewModel(@Nullable EVBikeQgjSettingAddKeyResultViewModel viewModel);

  @Nullable
  public EVBikeQgjSettingAddKeyResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEvbikeQgjSettingAddKeyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvbikeQgjSettingAddKeyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root takes layout parameters from root, and is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityEvbikeQgjSettingAddKeyResultBinding>inflateInternal(inflater, R.layout.activity_evbike_qgj_setting_add_key_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEvbikeQgjSettingAddKeyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvbikeQgjSettingAddKeyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching.
    return ViewDataBinding.<ActivityEvbikeQgjSettingAddKeyResultBinding>inflateInternal(inflater, R.layout.activity_evbike_qgj_setting_add_key_result, null, false, component);
  }

  public static ActivityEvbikeQgjSettingAddKeyResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvbikeQgjSettingAddKeyResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the given view came from this layout; the cast fails otherwise.
    return (ActivityEvbikeQgjSettingAddKeyResultBinding)bind(component, view, R.layout.activity_evbike_qgj_setting_add_key_result);
  }
}
