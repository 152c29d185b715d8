/*
 * Typed binding for activity_my_garage that exposes the title container, back image and ViewPager
 * as fields, plus one bindable MyGarageViewModel. Static factories either inflate the layout or
 * wrap an existing view; the concrete subclass implements setViewModel and decides how the model
 * reaches the views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_my_garage.viewmodel.MyGarageViewModel;

public abstract class ActivityMyGarageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager vpFragment;

  /**
   * Null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected MyGarageViewModel mViewModel;

  /**
   * Views arrive already looked up by the subclass; the superclass keeps the component, root and
   * count of observed local fields.
   */
  protected ActivityMyGarageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, ViewPager vpFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.vpFragment = vpFragment;
  }

  public abstract void setViewModel(@Nullable MyGarageViewModel viewModel);

  @Nullable
  public MyGarageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether root becomes the parent or only
   * supplies layout params.
   */
  @NonNull
  public static ActivityMyGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyGarageBinding>inflateInternal(inflater, R.layout.activity_my_garage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is unattached.
   */
  @NonNull
  public static ActivityMyGarageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyGarageBinding>inflateInternal(inflater, R.layout.activity_my_garage, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_my_garage, using the default component.
   */
  @NonNull
  public static ActivityMyGarageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyGarageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // R.layout.activity_my_garage.
    return (ActivityMyGarageBinding)bind(component, view, R.layout.activity_my_garage);
  }
}
