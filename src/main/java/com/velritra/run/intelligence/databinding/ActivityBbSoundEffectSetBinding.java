/*
 * Declares the typed view holder for the activity_bb_sound_effect_set layout. It has twenty-four
 * final view fields, two of them RecyclerViews, plus the bound BbSoundEffectSetViewModel and
 * static inflate and bind factories that all resolve to that one layout. It only exposes the views
 * and the view model reference; how the view model reaches the views is left to the subclass that
 * implements the abstract setViewModel.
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
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.BbSoundEffectSetViewModel;

public abstract class ActivityBbSoundEffectSetBinding extends ViewDataBinding {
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

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected BbSoundEffectSetViewModel mViewModel;

  /**
   * Each argument is stored in the field of the same name with no checks. Because many parameters
   * share a type, two swapped arguments of the same type would compile and silently bind the wrong
   * views.
   */
  protected ActivityBbSoundEffectSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBle, ConstraintLayout clCustom,
      ConstraintLayout clSoundSet, ConstraintLayout clSoundVolume, ImageView ivAdd,
      ImageView ivBack, ImageView ivBgTop, ImageView ivSound, ImageView ivSoundBle,
      ImageView ivSoundFg, ImageView ivSoundSwitch, ImageView ivSoundVolume, RecyclerView rvEffect,
      RecyclerView rvMsg, TextView tvAdd, TextView tvCustomSetTitle, TextView tvEffect,
      TextView tvEffectFail, TextView tvNo, TextView tvSensitiveSetTime, TextView tvSound,
      TextView tvSoundTip, TextView tvSoundVolumeTitle, View vL2) {
    // _localFieldCount goes to the parent unchanged; this class registers no observable fields
    // itself.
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

  /**
   * Left to the subclass; this class only declares it and reads mViewModel back.
   */
  public abstract void setViewModel(@Nullable BbSoundEffectSetViewModel viewModel);

  @Nullable
  public BbSoundEffectSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBbSoundEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; inflation, and attaching to root when attachToRoot is true,
    // happen in the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBbSoundEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBbSoundEffectSetBinding>inflateInternal(inflater, R.layout.activity_bb_sound_effect_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBbSoundEffectSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBbSoundEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<ActivityBbSoundEffectSetBinding>inflateInternal(inflater, R.layout.activity_bb_sound_effect_set, null, false, component);
  }

  public static ActivityBbSoundEffectSetBinding bind(@NonNull View view) {
    // Fills in the default component for the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBbSoundEffectSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from activity_bb_sound_effect_set and casts the result
    // to this binding type.
    return (ActivityBbSoundEffectSetBinding)bind(component, view, R.layout.activity_bb_sound_effect_set);
  }
}
