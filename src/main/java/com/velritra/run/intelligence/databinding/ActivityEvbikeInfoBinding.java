/*
 * Base binding for the activity_evbike_info layout. It holds final references to the title bar,
 * back icon, tab strip and view pager, plus the bindable view model, and leaves setViewModel to a
 * subclass. Each inflate and bind overload that takes no component passes DataBindingUtil's
 * default component to the matching deprecated overload. That overload then builds the binding for
 * R.layout.activity_evbike_info through ViewDataBinding.inflateInternal or bind.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel;

public abstract class ActivityEvbikeInfoBinding extends ViewDataBinding {
  public final ConstraintLayout clTitle;

  public final ImageView ivBack;

  public final TabLayout tlTab;

  public final ViewPager vpFragment;

  @Bindable
  protected EVBikeInfoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will register. The views come
   * from the subclass's own id mapping.
   */
  protected ActivityEvbikeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, TabLayout tlTab, ViewPager vpFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tlTab = tlTab;
    this.vpFragment = vpFragment;
  }

  public abstract void setViewModel(EVBikeInfoViewModel viewModel);

  public EVBikeInfoViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityEvbikeInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvbikeInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.activity_evbike_info under root, attaching the new view only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityEvbikeInfoBinding>inflateInternal(inflater, R.layout.activity_evbike_info, root, attachToRoot, component);
  }

  public static ActivityEvbikeInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvbikeInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the view is not attached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityEvbikeInfoBinding>inflateInternal(inflater, R.layout.activity_evbike_info, null, false, component);
  }

  public static ActivityEvbikeInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvbikeInfoBinding bind(View view, Object component) {
    // The layout id picks which binding class to create for the view, and the result is cast to
    // this type.
    return (ActivityEvbikeInfoBinding)bind(component, view, R.layout.activity_evbike_info);
  }
}
