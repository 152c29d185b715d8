/*
 * Exposes the views of the activity_bluetooth_search layout (title bar, a guideline, the back
 * icon, a Lottie animation view and two text views) as typed fields. It also provides static
 * factories that inflate that layout or bind an existing view to it.
 * ActivityBluetoothSearchBindingImpl supplies the views to the protected constructor and
 * implements setViewModel, and getViewModel returns the stored BluetoothSearchViewModel. The
 * factories without a component pass DataBindingUtil's default component to the deprecated
 * overloads.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BluetoothSearchViewModel;

public abstract class ActivityBluetoothSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * A ConstraintLayout Guideline is a positioning aid that draws nothing; it is held here like any
   * other view.
   */
  @NonNull
  public final Guideline gl08;

  @NonNull
  public final ImageView ivBack;

  /**
   * Exposed for callers to drive; this class never starts or stops the animation.
   */
  @NonNull
  public final LottieAnimationView lavSearch;

  /**
   * This class binds no text to this view.
   */
  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTag;

  /**
   * Null until the subclass's setViewModel stores one.
   */
  @Bindable
  protected BluetoothSearchViewModel mViewModel;

  protected ActivityBluetoothSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, Guideline gl08, ImageView ivBack,
      LottieAnimationView lavSearch, TextView tvCountDown, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.gl08 = gl08;
    this.ivBack = ivBack;
    this.lavSearch = lavSearch;
    this.tvCountDown = tvCountDown;
    this.tvTag = tvTag;
  }

  public abstract void setViewModel(@Nullable BluetoothSearchViewModel viewModel);

  @Nullable
  public BluetoothSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBluetoothSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBluetoothSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Detached inflate: no parent and attachToRoot false.
    return ViewDataBinding.<ActivityBluetoothSearchBinding>inflateInternal(inflater, R.layout.activity_bluetooth_search, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityBluetoothSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBluetoothSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<ActivityBluetoothSearchBinding>inflateInternal(inflater, R.layout.activity_bluetooth_search, root, attachToRoot, _bindingComponent);
  }

  public static ActivityBluetoothSearchBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   */
  @Deprecated
  public static ActivityBluetoothSearchBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Casts the result of the base bind for this layout id to this type.
    return (ActivityBluetoothSearchBinding)bind(_bindingComponent, view, R.layout.activity_bluetooth_search);
  }
}
