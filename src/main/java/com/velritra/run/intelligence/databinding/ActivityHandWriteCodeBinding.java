/*
 * Declares the typed holder for the activity_hand_write_code layout: each public final field keeps
 * one view of that layout, and mViewModel keeps the HandWriteCodeViewModel that the layout's
 * expressions read. Every static inflate and bind method ends in a ViewDataBinding call for this
 * layout id, and callers get this abstract type back. They then pass the model to the abstract
 * setViewModel. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads that take the component as Object.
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
import com.velritra.run.intelligence.model.bind_car.viewmodel.HandWriteCodeViewModel;
import com.velritra.run.intelligence.view.RightPicClickEditText;

/**
 * The view fields are assigned once, in the constructor, and are marked non-null; a subclass
 * supplies the actual views.
 */
public abstract class ActivityHandWriteCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * A project RightPicClickEditText rather than a plain EditText; the subclass attaches the view
   * model's text watcher to it.
   */
  @NonNull
  public final RightPicClickEditText etImei;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBindTag;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWelcomeTag;

  @NonNull
  public final View vLine;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected HandWriteCodeViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable registration slots the subclass
   * uses; the views are stored as passed.
   */
  protected ActivityHandWriteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, RightPicClickEditText etImei, ImageView ivBack,
      TextView tvBindTag, TextView tvPhone, TextView tvSubmit, TextView tvWelcomeTag, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etImei = etImei;
    this.ivBack = ivBack;
    this.tvBindTag = tvBindTag;
    this.tvPhone = tvPhone;
    this.tvSubmit = tvSubmit;
    this.tvWelcomeTag = tvWelcomeTag;
    this.vLine = vLine;
  }

  /**
   * The subclass stores the model, marks the binding dirty and schedules a rebind so the views
   * pick up the new values.
   */
  public abstract void setViewModel(@Nullable HandWriteCodeViewModel viewModel);

  @Nullable
  public HandWriteCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, with the default binding
   * component.
   */
  @NonNull
  public static ActivityHandWriteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityHandWriteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_hand_write_code and returns the binding created
    // for it; the component is handed on untyped.
    return ViewDataBinding.<ActivityHandWriteCodeBinding>inflateInternal(inflater, R.layout.activity_hand_write_code, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static ActivityHandWriteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityHandWriteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHandWriteCodeBinding>inflateInternal(inflater, R.layout.activity_hand_write_code, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityHandWriteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityHandWriteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it; view is expected to
    // come from activity_hand_write_code.
    return (ActivityHandWriteCodeBinding)bind(component, view, R.layout.activity_hand_write_code);
  }
}
