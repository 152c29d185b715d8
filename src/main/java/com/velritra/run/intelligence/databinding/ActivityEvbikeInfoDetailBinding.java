/*
 * Base binding for the activity_evbike_info_detail layout. It exposes the back icon, top
 * background image, bike image, tab strip, tag title text and a ViewPager2, together with the
 * bindable detail view model, and leaves setViewModel to a subclass. Each inflate or bind overload
 * without a component passes DataBindingUtil's default component to the deprecated overload. That
 * overload builds the binding for R.layout.activity_evbike_info_detail through
 * ViewDataBinding.inflateInternal or bind.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;

public abstract class ActivityEvbikeInfoDetailBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final ImageView ivBgTop;

  public final ImageView ivEvbike;

  public final TabLayout tlTab;

  public final TextView tvTagTitle;

  public final ViewPager2 vp2Fragment;

  @Bindable
  protected EVBikeInfoDetailViewModel mViewModel;

  /**
   * The parameter order is fixed, and the subclass casts its bindings array into exactly this
   * order.
   */
  protected ActivityEvbikeInfoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivBgTop, ImageView ivEvbike,
      TabLayout tlTab, TextView tvTagTitle, ViewPager2 vp2Fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivEvbike = ivEvbike;
    this.tlTab = tlTab;
    this.tvTagTitle = tvTagTitle;
    this.vp2Fragment = vp2Fragment;
  }

  public abstract void setViewModel(EVBikeInfoDetailViewModel viewModel);

  public EVBikeInfoDetailViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityEvbikeInfoDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvbikeInfoDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.activity_evbike_info_detail under root, attaching only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityEvbikeInfoDetailBinding>inflateInternal(inflater, R.layout.activity_evbike_info_detail, root, attachToRoot, component);
  }

  public static ActivityEvbikeInfoDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvbikeInfoDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // Without a parent the view is neither attached nor given a parent's layout params.
    return ViewDataBinding.<ActivityEvbikeInfoDetailBinding>inflateInternal(inflater, R.layout.activity_evbike_info_detail, null, false, component);
  }

  public static ActivityEvbikeInfoDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvbikeInfoDetailBinding bind(View view, Object component) {
    // The layout id selects the binding class, and the result is cast to this type.
    return (ActivityEvbikeInfoDetailBinding)bind(component, view, R.layout.activity_evbike_info_detail);
  }
}
