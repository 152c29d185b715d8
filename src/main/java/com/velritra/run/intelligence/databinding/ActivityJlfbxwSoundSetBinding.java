/*
 * Declares typed view handles and a view-model slot for the activity_jlfbxw_sound_set layout,
 * along with static factories that inflate that layout or wrap an existing view of it. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with that one layout id, filling in
 * DataBindingUtil's default component when none is given. A concrete subclass passes in the views
 * through the constructor and implements setViewModel, which is what makes a new model refresh the
 * views.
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
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.jlfbxw_sound.JlfbxwSoundSetViewModel;

/**
 * The view fields are final and set once in the constructor, so they keep pointing at the same
 * views for the life of the binding.
 */
public abstract class ActivityJlfbxwSoundSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBle;

  @NonNull
  public final ConstraintLayout clSound;

  @NonNull
  public final ConstraintLayout clTem;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivAllSwitch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivInduction;

  @NonNull
  public final ImageView ivInductionSwitch;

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
  public final TextView tvInduction;

  @NonNull
  public final TextView tvInductionTip;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSoundTip;

  @NonNull
  public final TextView tvSoundTitle;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvUnlock;

  @Bindable
  protected JlfbxwSoundSetViewModel mViewModel;

  /**
   * Parameters run in name order within each type group, and most share the ImageView or TextView
   * type, so a swapped argument compiles yet binds the wrong view; the subclass must pass them
   * exactly in this order.
   */
  protected ActivityJlfbxwSoundSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBle, ConstraintLayout clSound, ConstraintLayout clTem, ImageView ivAll,
      ImageView ivAllSwitch, ImageView ivBack, ImageView ivBgTop, ImageView ivInduction,
      ImageView ivInductionSwitch, ImageView ivLock, ImageView ivLockSwitch, ImageView ivSound,
      ImageView ivSoundBle, ImageView ivSoundFg, ImageView ivSoundSwitch, ImageView ivStart,
      ImageView ivStartSwitch, ImageView ivStop, ImageView ivStopSwitch, ImageView ivUnlock,
      ImageView ivUnlockSwitch, TextView tvAll, TextView tvAllTip, TextView tvInduction,
      TextView tvInductionTip, TextView tvLock, TextView tvSound, TextView tvSoundTip,
      TextView tvSoundTitle, TextView tvStart, TextView tvStop, TextView tvUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBle = clBle;
    this.clSound = clSound;
    this.clTem = clTem;
    this.ivAll = ivAll;
    this.ivAllSwitch = ivAllSwitch;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivInduction = ivInduction;
    this.ivInductionSwitch = ivInductionSwitch;
    this.ivLock = ivLock;
    this.ivLockSwitch = ivLockSwitch;
    this.ivSound = ivSound;
    this.ivSoundBle = ivSoundBle;
    this.ivSoundFg = ivSoundFg;
    this.ivSoundSwitch = ivSoundSwitch;
    this.ivStart = ivStart;
    this.ivStartSwitch = ivStartSwitch;
    this.ivStop = ivStop;
    this.ivStopSwitch = ivStopSwitch;
    this.ivUnlock = ivUnlock;
    this.ivUnlockSwitch = ivUnlockSwitch;
    this.tvAll = tvAll;
    this.tvAllTip = tvAllTip;
    this.tvInduction = tvInduction;
    this.tvInductionTip = tvInductionTip;
    this.tvLock = tvLock;
    this.tvSound = tvSound;
    this.tvSoundTip = tvSoundTip;
    this.tvSoundTitle = tvSoundTitle;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
    this.tvUnlock = tvUnlock;
  }

  /**
   * Left abstract so the subclass can mark the binding dirty and request a rebind; setting
   * mViewModel alone would leave the views stale.
   */
  public abstract void setViewModel(@Nullable JlfbxwSoundSetViewModel viewModel);

  /**
   * Null until a model has been set.
   */
  @Nullable
  public JlfbxwSoundSetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is true the inflated layout
   * becomes a child of root.
   */
  @NonNull
  public static ActivityJlfbxwSoundSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the default-component overload with a root delegates to.
   */
  @NonNull
  @Deprecated
  public static ActivityJlfbxwSoundSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJlfbxwSoundSetBinding>inflateInternal(inflater, R.layout.activity_jlfbxw_sound_set, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so no container layout params are applied.
   */
  @NonNull
  public static ActivityJlfbxwSoundSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJlfbxwSoundSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJlfbxwSoundSetBinding>inflateInternal(inflater, R.layout.activity_jlfbxw_sound_set, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_jlfbxw_sound_set rather than inflating a new one,
   * using the default component.
   */
  public static ActivityJlfbxwSoundSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding's bind for this layout id to this binding type.
   */
  @Deprecated
  public static ActivityJlfbxwSoundSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityJlfbxwSoundSetBinding)bind(component, view, R.layout.activity_jlfbxw_sound_set);
  }
}
