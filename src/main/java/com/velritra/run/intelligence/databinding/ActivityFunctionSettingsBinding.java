/*
 * Declares the typed view handles for the function settings screen and the inflate and bind entry
 * points that produce them. Every view reference is final and is filled once by the protected
 * constructor, which a concrete subclass calls with views taken from the inflated layout. The only
 * mutable state is mViewModel, which is written through the abstract setViewModel. All inflate
 * overloads end in inflateInternal with the activity_function_settings layout, and both bind
 * overloads cast the result of the base bind call.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.FunctionSettingsViewModel;
import com.velritra.run.intelligence.view.SwitchButton;

/**
 * Callers hold this abstract type; storing the view model and pushing its values into the views is
 * left to a subclass.
 */
public abstract class ActivityFunctionSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCarmanager;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCarmanager;

  @NonNull
  public final ImageView ivControl;

  /**
   * The subclass passes the bean's trajectory string to this view through
   * ViewAdapter.setFunctionIsCheckedImg.
   */
  @NonNull
  public final ImageView ivHis;

  @NonNull
  public final ImageView ivInductiveUnlocking;

  /**
   * Receives the bean's location string through ViewAdapter.setFunctionIsCheckedImg in the
   * subclass.
   */
  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivResponse;

  /**
   * One of five views (with ivSensr, rgNav, tvSensr and tvSensrTip) whose visibility the subclass
   * sets from viewModel.sensViewType through setViewGone.
   */
  @NonNull
  public final ImageView ivSensHelp;

  @NonNull
  public final ImageView ivSensr;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  /**
   * Besides the sensViewType visibility, this group also receives the bean's sensitiveness string
   * through setCarSensitiveness.
   */
  @NonNull
  public final RadioGroup rgNav;

  @NonNull
  public final RelativeLayout rlInductiveUnlockingBg;

  /**
   * Custom switch from the app's view package; the subclass passes it the bean's
   * inductiveUnlocking string.
   */
  @NonNull
  public final SwitchButton setInductiveUnlocking;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvCarmanager;

  @NonNull
  public final TextView tvCarmanagerS;

  @NonNull
  public final TextView tvCarmanagerTip;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final TextView tvControlTip;

  @NonNull
  public final TextView tvControlTitle;

  @NonNull
  public final TextView tvHisTip;

  @NonNull
  public final TextView tvInductiveUnlockingDetail;

  @NonNull
  public final TextView tvInductiveUnlockingTitle;

  @NonNull
  public final TextView tvLocationTip;

  @NonNull
  public final TextView tvResponse;

  @NonNull
  public final TextView tvSensr;

  @NonNull
  public final TextView tvSensrTip;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSoundTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnbind;

  @Bindable
  protected FunctionSettingsViewModel mViewModel;

  /**
   * Parameter order is a contract with the subclass, which passes cast views by position.
   * Reordering parameters here without matching the subclass would put views into the wrong
   * fields.
   */
  protected ActivityFunctionSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCarmanager, ConstraintLayout clControl, ConstraintLayout clLocation,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivCarmanager, ImageView ivControl,
      ImageView ivHis, ImageView ivInductiveUnlocking, ImageView ivLocation, ImageView ivResponse,
      ImageView ivSensHelp, ImageView ivSensr, ImageView ivSound, RadioButton rb1, RadioButton rb2,
      RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioGroup rgNav,
      RelativeLayout rlInductiveUnlockingBg, SwitchButton setInductiveUnlocking,
      SmartRefreshLayout srlList, TextView tvCarmanager, TextView tvCarmanagerS,
      TextView tvCarmanagerTip, TextView tvControl, TextView tvControlTip, TextView tvControlTitle,
      TextView tvHisTip, TextView tvInductiveUnlockingDetail, TextView tvInductiveUnlockingTitle,
      TextView tvLocationTip, TextView tvResponse, TextView tvSensr, TextView tvSensrTip,
      TextView tvSound, TextView tvSoundTip, TextView tvTip, TextView tvUnbind) {
    // _localFieldCount tells the base class how many observable registration slots the subclass
    // uses; the subclass passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCarmanager = clCarmanager;
    this.clControl = clControl;
    this.clLocation = clLocation;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivCarmanager = ivCarmanager;
    this.ivControl = ivControl;
    this.ivHis = ivHis;
    this.ivInductiveUnlocking = ivInductiveUnlocking;
    this.ivLocation = ivLocation;
    this.ivResponse = ivResponse;
    this.ivSensHelp = ivSensHelp;
    this.ivSensr = ivSensr;
    this.ivSound = ivSound;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rgNav = rgNav;
    this.rlInductiveUnlockingBg = rlInductiveUnlockingBg;
    this.setInductiveUnlocking = setInductiveUnlocking;
    this.srlList = srlList;
    this.tvCarmanager = tvCarmanager;
    this.tvCarmanagerS = tvCarmanagerS;
    this.tvCarmanagerTip = tvCarmanagerTip;
    this.tvControl = tvControl;
    this.tvControlTip = tvControlTip;
    this.tvControlTitle = tvControlTitle;
    this.tvHisTip = tvHisTip;
    this.tvInductiveUnlockingDetail = tvInductiveUnlockingDetail;
    this.tvInductiveUnlockingTitle = tvInductiveUnlockingTitle;
    this.tvLocationTip = tvLocationTip;
    this.tvResponse = tvResponse;
    this.tvSensr = tvSensr;
    this.tvSensrTip = tvSensrTip;
    this.tvSound = tvSound;
    this.tvSoundTip = tvSoundTip;
    this.tvTip = tvTip;
    this.tvUnbind = tvUnbind;
  }

  /**
   * Implementations must store the value in mViewModel and schedule a rebind, so the views follow
   * the new model.
   */
  public abstract void setViewModel(@Nullable FunctionSettingsViewModel viewModel);

  @Nullable
  public FunctionSettingsViewModel getViewModel() {
    // Returns null until setViewModel has been called, or after it was called with null.
    return mViewModel;
  }

  @NonNull
  public static ActivityFunctionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one has been set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFunctionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityFunctionSettingsBinding>inflateInternal(inflater, R.layout.activity_function_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFunctionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent to pass, so the root view is inflated detached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFunctionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false makes this the parentless case of the four-argument overload.
    return ViewDataBinding.<ActivityFunctionSettingsBinding>inflateInternal(inflater, R.layout.activity_function_settings, null, false, component);
  }

  public static ActivityFunctionSettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFunctionSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call resolves the binding for this layout id; the cast narrows its ViewDataBinding
    // result to this type.
    return (ActivityFunctionSettingsBinding)bind(component, view, R.layout.activity_function_settings);
  }
}
