/*
 * Declares the views of the activity_electric_fence_help layout (a title bar, a content area, a
 * back image, a divider and two question/answer text pairs) plus a bindable
 * ElectricFenceHelpViewModel. Static inflate and bind helpers return a binding for that layout,
 * and a subclass supplies the views through the constructor and implements setViewModel.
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
import com.velritra.run.intelligence.model.mine_electric_fence.viewmodel.ElectricFenceHelpViewModel;

public abstract class ActivityElectricFenceHelpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View l2;

  @NonNull
  public final TextView tvQuestion1;

  @NonNull
  public final TextView tvQuestion1Value;

  @NonNull
  public final TextView tvQuestion2;

  @NonNull
  public final TextView tvQuestion2Value;

  /**
   * Written only by the subclass's setViewModel. It stays null until set, and getViewModel returns
   * that same reference.
   */
  @Bindable
  protected ElectricFenceHelpViewModel mViewModel;

  /**
   * The views are positional, so a subclass must keep this exact order or a same-typed view lands
   * in the wrong field silently.
   */
  protected ActivityElectricFenceHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ConstraintLayout clTitle, ImageView ivBack,
      View l2, TextView tvQuestion1, TextView tvQuestion1Value, TextView tvQuestion2,
      TextView tvQuestion2Value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.l2 = l2;
    this.tvQuestion1 = tvQuestion1;
    this.tvQuestion1Value = tvQuestion1Value;
    this.tvQuestion2 = tvQuestion2;
    this.tvQuestion2Value = tvQuestion2Value;
  }

  /**
   * Implementations store the model and request a rebind. A null model is allowed.
   */
  public abstract void setViewModel(@Nullable ElectricFenceHelpViewModel viewModel);

  @Nullable
  public ElectricFenceHelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityElectricFenceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElectricFenceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityElectricFenceHelpBinding>inflateInternal(inflater, R.layout.activity_electric_fence_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityElectricFenceHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElectricFenceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ActivityElectricFenceHelpBinding>inflateInternal(inflater, R.layout.activity_electric_fence_help, null, false, component);
  }

  @NonNull
  public static ActivityElectricFenceHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElectricFenceHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout's id, so view must be the root of
    // activity_electric_fence_help.
    return (ActivityElectricFenceHelpBinding)bind(component, view, R.layout.activity_electric_fence_help);
  }
}
