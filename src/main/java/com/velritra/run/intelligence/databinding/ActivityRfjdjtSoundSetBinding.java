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
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting.RfjdjtSoundSetViewModel;

/**
 * Data-binding base for activity_rfjdjt_sound_set. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class ActivityRfjdjtSoundSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBle;

  @NonNull
  public final ConstraintLayout clSound;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivAllSwitch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivLockSwitch;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivSoundBle;

  @NonNull
  public final ImageView ivSoundFg;

  @NonNull
  public final ImageView ivSoundSwitch;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ImageView ivSpeedSwitch;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStartSwitch;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivStopSwitch;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final ImageView ivUnlockSwitch;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllTip;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSoundTip;

  @NonNull
  public final TextView tvSoundTitle;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvUnlock;

  @Bindable
  protected RfjdjtSoundSetViewModel mViewModel;

  protected ActivityRfjdjtSoundSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBle, ConstraintLayout clSound, ImageView ivAll,
      ImageView ivAllSwitch, ImageView ivBack, ImageView ivBgTop, ImageView ivLock,
      ImageView ivLockSwitch, ImageView ivSound, ImageView ivSoundBle, ImageView ivSoundFg,
      ImageView ivSoundSwitch, ImageView ivSpeed, ImageView ivSpeedSwitch, ImageView ivStart,
      ImageView ivStartSwitch, ImageView ivStop, ImageView ivStopSwitch, ImageView ivUnlock,
      ImageView ivUnlockSwitch, TextView tvAll, TextView tvAllTip, TextView tvLock,
      TextView tvSound, TextView tvSoundTip, TextView tvSoundTitle, TextView tvSpeed,
      TextView tvStart, TextView tvStop, TextView tvUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBle = clBle;
    this.clSound = clSound;
    this.ivAll = ivAll;
    this.ivAllSwitch = ivAllSwitch;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivLock = ivLock;
    this.ivLockSwitch = ivLockSwitch;
    this.ivSound = ivSound;
    this.ivSoundBle = ivSoundBle;
    this.ivSoundFg = ivSoundFg;
    this.ivSoundSwitch = ivSoundSwitch;
    this.ivSpeed = ivSpeed;
    this.ivSpeedSwitch = ivSpeedSwitch;
    this.ivStart = ivStart;
    this.ivStartSwitch = ivStartSwitch;
    this.ivStop = ivStop;
    this.ivStopSwitch = ivStopSwitch;
    this.ivUnlock = ivUnlock;
    this.ivUnlockSwitch = ivUnlockSwitch;
    this.tvAll = tvAll;
    this.tvAllTip = tvAllTip;
    this.tvLock = tvLock;
    this.tvSound = tvSound;
    this.tvSoundTip = tvSoundTip;
    this.tvSoundTitle = tvSoundTitle;
    this.tvSpeed = tvSpeed;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
    this.tvUnlock = tvUnlock;
  }

  public abstract void setViewModel(@Nullable RfjdjtSoundSetViewModel viewModel);

  @Nullable
  public RfjdjtSoundSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRfjdjtSoundSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRfjdjtSoundSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRfjdjtSoundSetBinding>inflateInternal(inflater, R.layout.activity_rfjdjt_sound_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRfjdjtSoundSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRfjdjtSoundSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRfjdjtSoundSetBinding>inflateInternal(inflater, R.layout.activity_rfjdjt_sound_set, null, false, component);
  }

  public static ActivityRfjdjtSoundSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRfjdjtSoundSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRfjdjtSoundSetBinding)bind(component, view, R.layout.activity_rfjdjt_sound_set);
  }
}
