/*
 * Declares the abstract binding for the sound settings layout activity_qgj_sound_set. It holds
 * final references to the layout's ConstraintLayout, ImageView and TextView children, set once in
 * the constructor. It also holds two bindable variables, a bean and a QgjSoundSetViewModel, whose
 * setters a concrete subclass supplies. The static inflate and bind helpers create or attach the
 * binding for this layout. When a helper is given no component, it uses
 * DataBindingUtil.getDefaultComponent().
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
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetViewModel;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;

public abstract class ActivityQgjSoundSetBinding extends ViewDataBinding {
  /**
   * Public so that screen code can reach views directly; they are never reassigned after
   * construction.
   */
  public final ConstraintLayout clAll;

  public final ConstraintLayout clBle;

  public final ConstraintLayout clLock;

  public final ConstraintLayout clSound;

  public final ConstraintLayout clSpeed;

  public final ConstraintLayout clStart;

  public final ConstraintLayout clStop;

  public final ConstraintLayout clUnlock;

  public final ImageView ivAll;

  public final ImageView ivAllSwitch;

  public final ImageView ivBack;

  public final ImageView ivBgTop;

  public final ImageView ivLock;

  public final ImageView ivLockSwitch;

  public final ImageView ivSound;

  public final ImageView ivSoundBle;

  public final ImageView ivSoundFg;

  public final ImageView ivSoundSwitch;

  public final ImageView ivSpeed;

  public final ImageView ivSpeedSwitch;

  public final ImageView ivStart;

  public final ImageView ivStartSwitch;

  public final ImageView ivStop;

  public final ImageView ivStopSwitch;

  public final ImageView ivUnlock;

  public final ImageView ivUnlockSwitch;

  public final TextView tvAll;

  public final TextView tvAllTip;

  public final TextView tvLock;

  public final TextView tvSound;

  public final TextView tvSoundTip;

  public final TextView tvSoundTitle;

  public final TextView tvSpeed;

  public final TextView tvStart;

  public final TextView tvStop;

  public final TextView tvUnlock;

  /**
   * Written only by the subclass's setBean; getBean returns null until a bean has been set.
   */
  @Bindable
  protected AbilityInfoBean mBean;

  @Bindable
  protected QgjSoundSetViewModel mViewModel;

  /**
   * Parameters are assigned by name, so a subclass must pass each view in this exact order;
   * _localFieldCount is the number of observable slots that ViewDataBinding reserves for this
   * binding.
   */
  protected ActivityQgjSoundSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAll, ConstraintLayout clBle, ConstraintLayout clLock,
      ConstraintLayout clSound, ConstraintLayout clSpeed, ConstraintLayout clStart,
      ConstraintLayout clStop, ConstraintLayout clUnlock, ImageView ivAll, ImageView ivAllSwitch,
      ImageView ivBack, ImageView ivBgTop, ImageView ivLock, ImageView ivLockSwitch,
      ImageView ivSound, ImageView ivSoundBle, ImageView ivSoundFg, ImageView ivSoundSwitch,
      ImageView ivSpeed, ImageView ivSpeedSwitch, ImageView ivStart, ImageView ivStartSwitch,
      ImageView ivStop, ImageView ivStopSwitch, ImageView ivUnlock, ImageView ivUnlockSwitch,
      TextView tvAll, TextView tvAllTip, TextView tvLock, TextView tvSound, TextView tvSoundTip,
      TextView tvSoundTitle, TextView tvSpeed, TextView tvStart, TextView tvStop,
      TextView tvUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAll = clAll;
    this.clBle = clBle;
    this.clLock = clLock;
    this.clSound = clSound;
    this.clSpeed = clSpeed;
    this.clStart = clStart;
    this.clStop = clStop;
    this.clUnlock = clUnlock;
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

  /**
   * Implementations are expected to store the value in mBean and schedule a rebind; this class
   * does neither itself.
   */
  public abstract void setBean(@Nullable AbilityInfoBean bean);

  @Nullable
  public AbilityInfoBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable QgjSoundSetViewModel viewModel);

  @Nullable
  public QgjSoundSetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument form with the default component; when attachToRoot is false, the
   * root is used only for layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityQgjSoundSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use DataBindingUtil.getDefaultComponent() as default argument
   */
  @NonNull
  @Deprecated
  public static ActivityQgjSoundSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ActivityQgjSoundSetBinding>inflateInternal(inflater, R.layout.activity_qgj_sound_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQgjSoundSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use DataBindingUtil.getDefaultComponent() as default argument
   */
  @NonNull
  @Deprecated
  public static ActivityQgjSoundSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated view is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ActivityQgjSoundSetBinding>inflateInternal(inflater, R.layout.activity_qgj_sound_set, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout; it returns a binding for that view
   * rather than inflating a new one.
   */
  public static ActivityQgjSoundSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use DataBindingUtil.getDefaultComponent() as default argument
   */
  @Deprecated
  public static ActivityQgjSoundSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQgjSoundSetBinding)bind(component, view, R.layout.activity_qgj_sound_set);
  }
}
