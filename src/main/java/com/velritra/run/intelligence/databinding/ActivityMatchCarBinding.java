/*
 * Declares the binding type for the activity_match_car layout. It keeps final references to ten
 * views and one bindable BindCarInputInfoViewModel. Its static factories inflate the layout or
 * attach to a view already inflated from it, passing this layout's id to ViewDataBinding. The
 * model setter is abstract, so the concrete subclass decides what refreshes when a model is
 * assigned.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindCarInputInfoViewModel;

public abstract class ActivityMatchCarBinding extends ViewDataBinding {
  @NonNull
  public final EditText carNumberEdit;

  @NonNull
  public final ImageView carNumberTakePhoto;

  @NonNull
  public final TextView carNumberTextBefore;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameTextBefore;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneTextBefore;

  @NonNull
  public final TextView tvNext;

  /**
   * Holds the model last passed to setViewModel. It is null until a caller sets one.
   */
  @Bindable
  protected BindCarInputInfoViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * watches. The ten views arrive in the order their fields are assigned below.
   */
  protected ActivityMatchCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText carNumberEdit, ImageView carNumberTakePhoto, TextView carNumberTextBefore,
      ConstraintLayout clTitle, ImageView ivBack, TextView nameText, TextView nameTextBefore,
      TextView phoneText, TextView phoneTextBefore, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carNumberEdit = carNumberEdit;
    this.carNumberTakePhoto = carNumberTakePhoto;
    this.carNumberTextBefore = carNumberTextBefore;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.nameText = nameText;
    this.nameTextBefore = nameTextBefore;
    this.phoneText = phoneText;
    this.phoneTextBefore = phoneTextBefore;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityMatchCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so that callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate. Passing a parent with false uses it
    // only for layout parameters.
    return ViewDataBinding.<ActivityMatchCarBinding>inflateInternal(inflater, R.layout.activity_match_car, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMatchCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place getRoot() into the view hierarchy.
    return ViewDataBinding.<ActivityMatchCarBinding>inflateInternal(inflater, R.layout.activity_match_car, null, false, component);
  }

  public static ActivityMatchCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_match_car, otherwise the cast to this binding type will not
    // hold.
    return (ActivityMatchCarBinding)bind(component, view, R.layout.activity_match_car);
  }

  @Nullable
  public BindCarInputInfoViewModel getViewModel() {
    // Returns the stored reference without triggering any rebind.
    return mViewModel;
  }

  /**
   * Implementations store the model and schedule a refresh of any views bound to it.
   */
  public abstract void setViewModel(@Nullable BindCarInputInfoViewModel viewModel);
}
