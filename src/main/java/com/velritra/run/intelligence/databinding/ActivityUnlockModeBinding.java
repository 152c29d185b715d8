/*
 * Declares typed references to the views of the activity_unlock_mode layout and the
 * UnlockModeViewModel variable, plus static factories that inflate that layout or attach to an
 * already inflated view. Each factory that takes no component passes DataBindingUtil's default
 * component to its deprecated twin, which calls ViewDataBinding. A concrete subclass supplies
 * setViewModel and the view instances.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.UnlockModeViewModel;
import com.velritra.run.intelligence.view.SwitchButton;

public abstract class ActivityUnlockModeBinding extends ViewDataBinding {
  public final ConstraintLayout clTitle;
  public final ImageView ivBack;
  public final ImageView ivInduction;
  public final ImageView ivManual;
  public final SwitchButton setInduction;
  public final SwitchButton setManual;
  public final TextView tvInduction;
  public final TextView tvInductionContent;
  public final TextView tvManual;
  public final TextView tvManualContent;
  @Bindable
  protected UnlockModeViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the base class tracks; each view parameter is
   * stored once in a final field.
   */
  protected ActivityUnlockModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivInduction, ImageView ivManual,
      SwitchButton setInduction, SwitchButton setManual, TextView tvInduction,
      TextView tvInductionContent, TextView tvManual, TextView tvManualContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivInduction = ivInduction;
    this.ivManual = ivManual;
    this.setInduction = setInduction;
    this.setManual = setManual;
    this.tvInduction = tvInduction;
    this.tvInductionContent = tvInductionContent;
    this.tvManual = tvManual;
    this.tvManualContent = tvManualContent;
  }

  public static ActivityUnlockModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityUnlockModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated root is added to the given parent.
    return (ActivityUnlockModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_unlock_mode, root, attachToRoot, component);
  }
  public static ActivityUnlockModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityUnlockModeBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the inflated root is not attached and takes no layout
    // params from a parent.
    return (ActivityUnlockModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_unlock_mode, null, false, component);
  }
  public static ActivityUnlockModeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityUnlockModeBinding bind(View view, Object component) {
    return (ActivityUnlockModeBinding)bind(component, view, R.layout.activity_unlock_mode);
  }

  public abstract void setViewModel(UnlockModeViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  public UnlockModeViewModel getViewModel() {
    return mViewModel;
  }
}
