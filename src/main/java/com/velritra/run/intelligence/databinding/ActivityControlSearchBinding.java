/*
 * Declares the view fields and factory methods for the search screen's binding. The inflate
 * overloads create views from R.layout.activity_control_search, and the bind overloads wrap a view
 * that already exists. Both return an ActivityControlSearchBinding whose concrete subclass
 * supplies setViewModel. The constructor fixes the view fields once, and mViewModel holds the
 * ControlSearchViewModel that getViewModel returns.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_map.viewmodel.ControlSearchViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class ActivityControlSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvCommonAddress;

  @Bindable
  protected ControlSearchViewModel mViewModel;

  protected ActivityControlSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ClearableEditText etSearch, ImageView ivBack, RecyclerView rvAddress,
      RecyclerView rvSearch, TextView tvCommonAddress) {
    // _localFieldCount is how many observables the subclass may register; the search subclass
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rvAddress = rvAddress;
    this.rvSearch = rvSearch;
    this.tvCommonAddress = tvCommonAddress;
  }

  public abstract void setViewModel(@Nullable ControlSearchViewModel viewModel);

  @Nullable
  public ControlSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityControlSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil; the four-argument overload does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for the new views cast to this type.
    return ViewDataBinding.<ActivityControlSearchBinding>inflateInternal(inflater, R.layout.activity_control_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControlSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityControlSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view
    // somewhere.
    return ViewDataBinding.<ActivityControlSearchBinding>inflateInternal(inflater, R.layout.activity_control_search, null, false, component);
  }

  public static ActivityControlSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControlSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout instead of inflating new
    // views.
    return (ActivityControlSearchBinding)bind(component, view, R.layout.activity_control_search);
  }
}
