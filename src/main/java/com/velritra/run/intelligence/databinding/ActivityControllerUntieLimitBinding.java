/*
 * Holds the views of the controller untie-limit screen and a ControllerUntieLimitViewModel, and
 * offers inflate and bind factories for R.layout.activity_controller_untie_limit. The constructor
 * stores each view once in a final field. setViewModel is left to a concrete subclass, while
 * getViewModel returns whatever mViewModel holds, which is null until a model is set.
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
import com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControllerUntieLimitViewModel;

public abstract class ActivityControllerUntieLimitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLimit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTipTitle;

  @Bindable
  protected ControllerUntieLimitViewModel mViewModel;

  protected ActivityControllerUntieLimitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLimit, ImageView ivBack, ImageView ivBgTop,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tvStart,
      TextView tvTipTitle) {
    // _localFieldCount tells ViewDataBinding how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLimit = clLimit;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvStart = tvStart;
    this.tvTipTitle = tvTipTitle;
  }

  public abstract void setViewModel(@Nullable ControllerUntieLimitViewModel viewModel);

  @Nullable
  public ControllerUntieLimitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityControllerUntieLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControllerUntieLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding created for the new views.
    return ViewDataBinding.<ActivityControllerUntieLimitBinding>inflateInternal(inflater, R.layout.activity_controller_untie_limit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControllerUntieLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControllerUntieLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the root view.
    return ViewDataBinding.<ActivityControllerUntieLimitBinding>inflateInternal(inflater, R.layout.activity_controller_untie_limit, null, false, component);
  }

  public static ActivityControllerUntieLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControllerUntieLimitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout, so no new views are created.
    return (ActivityControllerUntieLimitBinding)bind(component, view, R.layout.activity_controller_untie_limit);
  }
}
