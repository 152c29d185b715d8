/*
 * Holds typed references to the owner-transfer list layout's title bar, back button, refresh
 * layout and RecyclerView, and the bindable view-model slot. Its static inflate and bind methods
 * all resolve R.layout.activity_owner_transfer through ViewDataBinding. A subclass supplies
 * setViewModel and any binding work.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.OwnerTransferViewModel;

public abstract class ActivityOwnerTransferBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvEvbike;

  @NonNull
  public final SmartRefreshLayout srlList;

  /**
   * Set only through the subclass's setViewModel; it is null until then.
   */
  @Bindable
  protected OwnerTransferViewModel mViewModel;

  /**
   * Stores the views that the subclass located; _localFieldCount is the number of observables the
   * subclass registers.
   */
  protected ActivityOwnerTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, RecyclerView rvEvbike, SmartRefreshLayout srlList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.rvEvbike = rvEvbike;
    this.srlList = srlList;
  }

  public abstract void setViewModel(@Nullable OwnerTransferViewModel viewModel);

  @Nullable
  public OwnerTransferViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOwnerTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOwnerTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this binding type, so it relies on the resource being this data
    // binding layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_owner_transfer, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActivityOwnerTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOwnerTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller must add the root view somewhere itself.
    return ViewDataBinding.<ActivityOwnerTransferBinding>inflateInternal(inflater, R.layout.activity_owner_transfer, null, false, component);
  }

  public static ActivityOwnerTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOwnerTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated activity_owner_transfer layout.
    return (ActivityOwnerTransferBinding)bind(component, view, R.layout.activity_owner_transfer);
  }
}
