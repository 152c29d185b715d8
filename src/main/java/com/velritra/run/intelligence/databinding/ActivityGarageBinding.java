/*
 * Typed holder for the views of the activity_garage layout and its one bindable variable, a
 * GarageViewModel. Callers get an instance from inflate or bind, and every overload hands
 * R.layout.activity_garage to the data binding runtime, which returns the concrete subclass.
 * Callers then call setViewModel, and the subclass decides how that model reaches the views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_my_garage.viewmodel.GarageViewModel;

public abstract class ActivityGarageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ViewPager2 vpGarage;

  /**
   * Set only through setViewModel in the subclass. getViewModel returns the last stored value,
   * which is null before the first call.
   */
  @Bindable
  protected GarageViewModel mViewModel;

  protected ActivityGarageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, TextView tvAdd, TextView tvTip,
      ViewPager2 vpGarage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tvAdd = tvAdd;
    this.tvTip = tvTip;
    this.vpGarage = vpGarage;
  }

  /**
   * The concrete binding decides whether storing the model also marks bindings dirty and schedules
   * a rebind.
   */
  public abstract void setViewModel(@Nullable GarageViewModel viewModel);

  @Nullable
  public GarageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. When attachToRoot is true, the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGarageBinding>inflateInternal(inflater, R.layout.activity_garage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGarageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means layout params in the XML root are not resolved against any parent.
    return ViewDataBinding.<ActivityGarageBinding>inflateInternal(inflater, R.layout.activity_garage, null, false, component);
  }

  public static ActivityGarageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGarageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_garage layout. The runtime looks up the binding
    // class by that layout id, and the cast relies on it being this type.
    return (ActivityGarageBinding)bind(component, view, R.layout.activity_garage);
  }
}
