/*
 * Exposes the views of the activity_intelligence_control_function layout as final fields and holds
 * the IntelligenceControlFunctionViewModel the layout is bound to. Callers get an instance from
 * the static inflate or bind factories. These delegate to ViewDataBinding with either an explicit
 * binding component or DataBindingUtil.getDefaultComponent(). The concrete subclass fills the
 * fields from its constructor and implements setViewModel. The fields are final, so a binding
 * keeps referring to the views of the one layout instance it was built from.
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
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlFunctionViewModel;

public abstract class ActivityIntelligenceControlFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvC11;

  @NonNull
  public final TextView tvC12;

  @NonNull
  public final TextView tvC21;

  @NonNull
  public final TextView tvC22;

  @NonNull
  public final TextView tvC31;

  @NonNull
  public final TextView tvC32;

  @NonNull
  public final TextView tvC41;

  @NonNull
  public final TextView tvC42;

  @NonNull
  public final TextView tvC5;

  @NonNull
  public final TextView tvCTitle;

  @Bindable
  protected IntelligenceControlFunctionViewModel mViewModel;

  /**
   * Receives the views already located in the inflated layout, in field order after the three
   * ViewDataBinding arguments; _localFieldCount is the number of observable slots the subclass
   * tracks.
   */
  protected ActivityIntelligenceControlFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ConstraintLayout clTitle,
      ImageView ivBack, TextView tvC1, TextView tvC11, TextView tvC12, TextView tvC21,
      TextView tvC22, TextView tvC31, TextView tvC32, TextView tvC41, TextView tvC42,
      TextView tvC5, TextView tvCTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tvC1 = tvC1;
    this.tvC11 = tvC11;
    this.tvC12 = tvC12;
    this.tvC21 = tvC21;
    this.tvC22 = tvC22;
    this.tvC31 = tvC31;
    this.tvC32 = tvC32;
    this.tvC41 = tvC41;
    this.tvC42 = tvC42;
    this.tvC5 = tvC5;
    this.tvCTitle = tvCTitle;
  }

  /**
   * The subclass stores the value and schedules a rebind; passing null clears the view model.
   */
  public abstract void setViewModel(@Nullable IntelligenceControlFunctionViewModel viewModel);

  @Nullable
  public IntelligenceControlFunctionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIntelligenceControlFunctionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Default-component shortcut that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntelligenceControlFunctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent is given and attachToRoot is false, so the returned root is detached and the
    // caller must add binding.getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityIntelligenceControlFunctionBinding>inflateInternal(inflater, R.layout.activity_intelligence_control_function, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityIntelligenceControlFunctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntelligenceControlFunctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityIntelligenceControlFunctionBinding>inflateInternal(inflater, R.layout.activity_intelligence_control_function, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityIntelligenceControlFunctionBinding bind(@NonNull View view) {
    // Builds the binding over a view already inflated from this layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntelligenceControlFunctionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passing this layout's id yields the binding for activity_intelligence_control_function,
    // which the cast narrows to this type.
    return (ActivityIntelligenceControlFunctionBinding)bind(bindingComponent, view, R.layout.activity_intelligence_control_function);
  }
}
