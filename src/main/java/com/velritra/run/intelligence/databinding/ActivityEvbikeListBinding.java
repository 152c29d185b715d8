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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.EVBikeListViewModel;

/**
 * Abstract binding for the evbike_list layout with four view fields. No model values are bound
 * into the views.
 */
public abstract class ActivityEvbikeListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvEvbike;

  @NonNull
  public final SmartRefreshLayout srlList;

  @Bindable
  protected EVBikeListViewModel mViewModel;

  /**
   * The argument order must match how the Impl pulls views from its bindings array. Here that is
   * slots 1, 2, 4 and 3.
   */
  protected ActivityEvbikeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, RecyclerView rvEvbike,
      SmartRefreshLayout srlList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rvEvbike = rvEvbike;
    this.srlList = srlList;
  }

  @NonNull
  public static ActivityEvbikeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so it matches the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from the Activity and returns the Binding after inflating the required layout.
   * It is convenient for inflating pages for example in ViewPager
   *
   * @param inflater The LayoutInflater required to inflate the layout.
   * @param root     the root view of the layout
   * @return The Binding object from Databinding Library.
   */
  @NonNull
  public static ActivityEvbikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned root view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater from the Activity and returns the Binding after inflating the required layout.
   * It is convenient for inflating pages for example in ViewPager
   *
   * @param inflater The LayoutInflater required to inflate the layout.
   * @return The Binding object from Databinding Library.
   */
  @NonNull
  @Deprecated
  public static ActivityEvbikeListBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // There is no parent, so the root view gets no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_evbike_list, null, false, _bindingComponent);
  }

  /**
   * This method receives LayoutInflater from the Activity and returns the Binding after inflating the required layout.
   * It is convenient for inflating pages for example in ViewPager
   *
   * @param inflater The LayoutInflater required to inflate the layout.
   * @param root     the root view of the layout
   * @return The Binding object from Databinding Library.
   */
  @NonNull
  @Deprecated
  public static ActivityEvbikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_evbike_list, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityEvbikeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the root view of the layout and Returns the Binding class for a particular layout after binding them to the viewModel if the binding is found in the mapper
   * It returns null otherwise.
   * It is convenient when setting adapter of list view or recyclerView
   *
   * @param view The root View of the layout
   * @return The Binding Object or null if the binding not found
   */
  @NonNull
  @Deprecated
  public static ActivityEvbikeListBinding bind(@NonNull View view, Object _bindingComponent) {
    // The cast holds only for views inflated from activity_evbike_list.
    return (ActivityEvbikeListBinding)bind(_bindingComponent, view, R.layout.activity_evbike_list);
  }

  /**
   * Implementations must store the model in mViewModel so that getViewModel returns it.
   */
  public abstract void setViewModel(@Nullable EVBikeListViewModel viewModel);

  @Nullable
  public EVBikeListViewModel getViewModel() {
    return mViewModel;
  }
}
