/*
 * Exposes the views of the activity_message_setting layout together with a bindable
 * MessageSettingViewModel. The layout has a title bar with a back icon, a system-message row and a
 * device-message row, each with text views, a plain View and a SwitchButton, two ImageViews that
 * show state, and a clear TextView. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which returns the concrete subclass. That subclass implements setViewModel and
 * keeps ivDevi and ivSwitch in step with the model's two Boolean observables.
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
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageSettingViewModel;
import com.velritra.run.intelligence.view.SwitchButton;

public abstract class ActivityMessageSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDeviMsg;

  @NonNull
  public final ConstraintLayout clSysMsg;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivDevi and ivSwitch are the only views whose content the binding sets: ivDevi from
   * isDeviceOpen and ivSwitch from isSysOpen.
   */
  @NonNull
  public final ImageView ivDevi;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * setEvbikeMsg and setSystenMsg are plain references with no expression bound to them, so their
   * checked state has to be driven from code.
   */
  @NonNull
  public final SwitchButton setEvbikeMsg;

  @NonNull
  public final SwitchButton setSystenMsg;

  /**
   * tvClear is only a reference here; any click handling has to be attached by the caller.
   */
  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDevi;

  @NonNull
  public final TextView tvDeviHintM;

  @NonNull
  public final TextView tvSys;

  @NonNull
  public final TextView tvSysHintM;

  @NonNull
  public final View vEvbike;

  @NonNull
  public final View vSystem;

  /**
   * Assign only through setViewModel, which also sets a dirty flag and requests a rebind; a direct
   * write to this field would not refresh ivDevi or ivSwitch.
   */
  @Bindable
  protected MessageSettingViewModel mViewModel;

  /**
   * The argument order must match the order in which the subclass passes the views it found;
   * several arguments share a type, so swapping two of them would compile yet wire the wrong view.
   */
  protected ActivityMessageSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDeviMsg, ConstraintLayout clSysMsg,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivDevi, ImageView ivSwitch,
      SwitchButton setEvbikeMsg, SwitchButton setSystenMsg, TextView tvClear, TextView tvDevi,
      TextView tvDeviHintM, TextView tvSys, TextView tvSysHintM, View vEvbike, View vSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDeviMsg = clDeviMsg;
    this.clSysMsg = clSysMsg;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivDevi = ivDevi;
    this.ivSwitch = ivSwitch;
    this.setEvbikeMsg = setEvbikeMsg;
    this.setSystenMsg = setSystenMsg;
    this.tvClear = tvClear;
    this.tvDevi = tvDevi;
    this.tvDeviHintM = tvDeviHintM;
    this.tvSys = tvSys;
    this.tvSysHintM = tvSysHintM;
    this.vEvbike = vEvbike;
    this.vSystem = vSystem;
  }

  /**
   * The implementation stores the model, sets its dirty bit and schedules a rebind, so both state
   * images reflect the new model's flags on the next binding pass.
   */
  public abstract void setViewModel(@Nullable MessageSettingViewModel viewModel);

  @Nullable
  public MessageSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; otherwise the same as the deprecated two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller adds the root view itself, for
    // example with setContentView.
    return ViewDataBinding.<ActivityMessageSettingBinding>inflateInternal(inflater, R.layout.activity_message_setting, null, false, component);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Prefer this form when the parent is known, so that the root's layout params are resolved
    // against root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageSettingBinding>inflateInternal(inflater, R.layout.activity_message_setting, root, attachToRoot, component);
  }

  public static ActivityMessageSettingBinding bind(@NonNull View view) {
    // Wraps an already-inflated activity_message_setting tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout id; bind chooses the binding class
    // by that id.
    return (ActivityMessageSettingBinding)bind(component, view, R.layout.activity_message_setting);
  }
}
