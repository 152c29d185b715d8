/*
 * Declares the typed holder for the activity_home_tl layout, made up of a title bar, two
 * FrameLayouts and a RadioGroup with six RadioButtons, plus the HomeViewModel that the layout's
 * expressions read. The inflate and bind methods hand this layout id to ViewDataBinding and return
 * the result as this abstract type. A subclass implements setViewModel and keeps the rbControl and
 * rbControlUn buttons in step with the model. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;

/**
 * The ten view fields are set once, in the constructor, and are marked non-null.
 */
public abstract class ActivityHomeTlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flRg;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RadioButton rbCircle;

  /**
   * One of the two buttons whose state the subclass drives from the model; the other is
   * rbControlUn.
   */
  @NonNull
  public final RadioButton rbControl;

  @NonNull
  public final RadioButton rbControlUn;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbService;

  @NonNull
  public final RadioButton rbShop;

  @NonNull
  public final RadioGroup rgNav;

  /**
   * Null until setViewModel is called; getViewModel returns it as is.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable registration slots the subclass tracks; the views
   * are kept exactly as passed.
   */
  protected ActivityHomeTlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, FrameLayout flRg, FrameLayout frameLayout, RadioButton rbCircle,
      RadioButton rbControl, RadioButton rbControlUn, RadioButton rbMine, RadioButton rbService,
      RadioButton rbShop, RadioGroup rgNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.flRg = flRg;
    this.frameLayout = frameLayout;
    this.rbCircle = rbCircle;
    this.rbControl = rbControl;
    this.rbControlUn = rbControlUn;
    this.rbMine = rbMine;
    this.rbService = rbService;
    this.rbShop = rbShop;
    this.rgNav = rgNav;
  }

  /**
   * The subclass stores the model and schedules a rebind so the control buttons reflect it.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityHomeTlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeTlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_home_tl and returns the binding for it, passing
    // the component through untyped.
    return ViewDataBinding.<ActivityHomeTlBinding>inflateInternal(inflater, R.layout.activity_home_tl, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static ActivityHomeTlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeTlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeTlBinding>inflateInternal(inflater, R.layout.activity_home_tl, null, false, component);
  }

  /**
   * For a view that already contains this layout, e.g. one set as content elsewhere.
   */
  public static ActivityHomeTlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityHomeTlBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast; view must hold
    // activity_home_tl.
    return (ActivityHomeTlBinding)bind(component, view, R.layout.activity_home_tl);
  }
}
