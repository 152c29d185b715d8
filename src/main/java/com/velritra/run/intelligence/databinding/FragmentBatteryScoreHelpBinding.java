/*
 * Exposes the title container and back icon of the fragment_battery_score_help layout as typed
 * fields; the layout declares no bindable variable. Each static factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. From there the data binding library
 * produces an instance of a concrete subclass.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class FragmentBatteryScoreHelpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * Takes views already located by the subclass; _localFieldCount is forwarded untouched to
   * ViewDataBinding.
   */
  protected FragmentBatteryScoreHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
  }

  @NonNull
  public static FragmentBatteryScoreHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatteryScoreHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view becomes a child of root; otherwise root may only
    // provide layout parameters.
    return ViewDataBinding.<FragmentBatteryScoreHelpBinding>inflateInternal(inflater, R.layout.fragment_battery_score_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBatteryScoreHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatteryScoreHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the returned root view still has to be added to a
    // container.
    return ViewDataBinding.<FragmentBatteryScoreHelpBinding>inflateInternal(inflater, R.layout.fragment_battery_score_help, null, false, component);
  }

  public static FragmentBatteryScoreHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatteryScoreHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of fragment_battery_score_help.
    return (FragmentBatteryScoreHelpBinding)bind(component, view, R.layout.fragment_battery_score_help);
  }
}
