/*
 * Declares typed handles for the activity_radar_set layout, which are a title bar and two images,
 * along with a RadarSetViewModel slot. Static factories inflate the layout or wrap a root that is
 * already inflated. Each factory without a component argument supplies
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls ViewDataBinding with
 * the layout id.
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

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.radar_set.RadarSetViewModel;

public abstract class ActivityRadarSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStart;

  /**
   * Subclasses read it when binding, and it is updated only through setViewModel.
   */
  @Bindable
  protected RadarSetViewModel mViewModel;

  /**
   * The three views arrive already cast from the subclass's binding array and stay fixed for the
   * binding's lifetime.
   */
  protected ActivityRadarSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivStart = ivStart;
  }

  public abstract void setViewModel(@Nullable RadarSetViewModel viewModel);

  @Nullable
  public RadarSetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRadarSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRadarSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new layout is added to root or only sized for it.
    return ViewDataBinding.<ActivityRadarSetBinding>inflateInternal(inflater, R.layout.activity_radar_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRadarSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRadarSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached.
    return ViewDataBinding.<ActivityRadarSetBinding>inflateInternal(inflater, R.layout.activity_radar_set, null, false, component);
  }

  @NonNull
  public static ActivityRadarSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRadarSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_radar_set for this cast to hold.
    return (ActivityRadarSetBinding)bind(component, view, R.layout.activity_radar_set);
  }
}
