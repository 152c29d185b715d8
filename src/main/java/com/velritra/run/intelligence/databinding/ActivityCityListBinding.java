/*
 * Declares the views and the view-model property of the city-list screen's binding and provides
 * the ways to create it. Each inflate overload and each bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_city_list, and the default-component overloads
 * delegate to the deprecated ones that take a component. The view references are fixed once by the
 * constructor. mViewModel is written by the subclass's setViewModel and read through getViewModel.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.CityListViewModel;

public abstract class ActivityCityListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cityListBackBtn;

  @NonNull
  public final LinearLayout cityListContentView;

  @NonNull
  public final TextView cityListCurrCityBtn;

  @NonNull
  public final RecyclerView cityListLetterRecycler;

  @NonNull
  public final ImageButton cityListReLocationBtn;

  @NonNull
  public final RecyclerView cityListRecycler;

  @NonNull
  public final Button cityListSearchCityBtn;

  @NonNull
  public final ConstraintLayout clTitle;

  @Bindable
  protected CityListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots a subclass will register. The
   * view arguments must arrive in the order assigned below.
   */
  protected ActivityCityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cityListBackBtn, LinearLayout cityListContentView, TextView cityListCurrCityBtn,
      RecyclerView cityListLetterRecycler, ImageButton cityListReLocationBtn,
      RecyclerView cityListRecycler, Button cityListSearchCityBtn, ConstraintLayout clTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityListBackBtn = cityListBackBtn;
    this.cityListContentView = cityListContentView;
    this.cityListCurrCityBtn = cityListCurrCityBtn;
    this.cityListLetterRecycler = cityListLetterRecycler;
    this.cityListReLocationBtn = cityListReLocationBtn;
    this.cityListRecycler = cityListRecycler;
    this.cityListSearchCityBtn = cityListSearchCityBtn;
    this.clTitle = clTitle;
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component as the component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return (ActivityCityListBinding)ViewDataBinding.<ActivityCityListBinding>inflateInternal(inflater, R.layout.activity_city_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the result is not attached to any
    // container.
    return (ActivityCityListBinding)ViewDataBinding.<ActivityCityListBinding>inflateInternal(inflater, R.layout.activity_city_list, null, false, component);
  }

  public static ActivityCityListBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from activity_city_list, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for this view.
    return (ActivityCityListBinding)bind(component, view, R.layout.activity_city_list);
  }

  @Nullable
  public CityListViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CityListViewModel viewModel);
}
