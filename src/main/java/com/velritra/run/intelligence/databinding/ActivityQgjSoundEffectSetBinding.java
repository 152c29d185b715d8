/*
 * Gives typed access to the twenty-four views of the activity_qgj_sound_effect_set layout and to
 * the bound QgjSoundEffectSetViewModel. The constructor keeps each located view as a non-null
 * final field and passes _localFieldCount on to ViewDataBinding. The static inflate and bind
 * factories create instances for that layout id. A subclass supplies setViewModel, and with it how
 * the view model's data reaches the views, while getViewModel only returns the stored field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.QgjSoundEffectSetViewModel;

public abstract class ActivityQgjSoundEffectSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBle;

  @NonNull
  public final ConstraintLayout clCustom;

  @NonNull
  public final ConstraintLayout clSoundSet;

  @NonNull
  public final ConstraintLayout clSoundVolume;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivSoundBle;

  @NonNull
  public final ImageView ivSoundFg;

  @NonNull
  public final ImageView ivSoundSwitch;

  @NonNull
  public final ImageView ivSoundVolume;

  @NonNull
  public final RecyclerView rvEffect;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCustomSetTitle;

  @NonNull
  public final TextView tvEffect;

  @NonNull
  public final TextView tvEffectFail;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSensitiveSetTime;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSoundTip;

  @NonNull
  public final TextView tvSoundVolumeTitle;

  @NonNull
  public final View vL2;

  @Bindable
  protected QgjSoundEffectSetViewModel mViewModel;

  /**
   * Views are stored in the order the parameters are declared. A caller that reorders arguments of
   * the same type, such as the nine TextViews or the eight ImageViews, would attach fields to the
   * wrong views without any compile error.
   */
  protected ActivityQgjSoundEffectSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBle, ConstraintLayout clCustom,
      ConstraintLayout clSoundSet, ConstraintLayout clSoundVolume, ImageView ivAdd, ImageView ivBack,
      ImageView ivBgTop, ImageView ivSound, ImageView ivSoundBle, ImageView ivSoundFg,
      ImageView ivSoundSwitch, ImageView ivSoundVolume, RecyclerView rvEffect, RecyclerView rvMsg,
      TextView tvAdd, TextView tvCustomSetTitle, TextView tvEffect, TextView tvEffectFail,
      TextView tvNo, TextView tvSensitiveSetTime, TextView tvSound, TextView tvSoundTip,
      TextView tvSoundVolumeTitle, View vL2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBle = clBle;
    this.clCustom = clCustom;
    this.clSoundSet = clSoundSet;
    this.clSoundVolume = clSoundVolume;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivSound = ivSound;
    this.ivSoundBle = ivSoundBle;
    this.ivSoundFg = ivSoundFg;
    this.ivSoundSwitch = ivSoundSwitch;
    this.ivSoundVolume = ivSoundVolume;
    this.rvEffect = rvEffect;
    this.rvMsg = rvMsg;
    this.tvAdd = tvAdd;
    this.tvCustomSetTitle = tvCustomSetTitle;
    this.tvEffect = tvEffect;
    this.tvEffectFail = tvEffectFail;
    this.tvNo = tvNo;
    this.tvSensitiveSetTime = tvSensitiveSetTime;
    this.tvSound = tvSound;
    this.tvSoundTip = tvSoundTip;
    this.tvSoundVolumeTitle = tvSoundVolumeTitle;
    this.vL2 = vL2;
  }

  public abstract void setViewModel(@Nullable QgjSoundEffectSetViewModel viewModel);

  @Nullable
  public QgjSoundEffectSetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This uses the default binding component, and attachToRoot decides whether the inflated layout
   * is added to root or root only supplies layout parameters.
   */
  @NonNull
  public static ActivityQgjSoundEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is handed to inflateInternal together with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityQgjSoundEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQgjSoundEffectSetBinding>inflateInternal(inflater, R.layout.activity_qgj_sound_effect_set, root, attachToRoot, component);
  }

  /**
   * This inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityQgjSoundEffectSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQgjSoundEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQgjSoundEffectSetBinding>inflateInternal(inflater, R.layout.activity_qgj_sound_effect_set, null, false, component);
  }

  /**
   * This binds a view already inflated from activity_qgj_sound_effect_set using the default
   * component, rather than inflating a new one.
   */
  public static ActivityQgjSoundEffectSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the base bind is cast to this type, which assumes the view was inflated from
   * activity_qgj_sound_effect_set.
   */
  @Deprecated
  public static ActivityQgjSoundEffectSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQgjSoundEffectSetBinding)bind(component, view, R.layout.activity_qgj_sound_effect_set);
  }
}
