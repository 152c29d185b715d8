/*
 * Holds typed references to the nine views of the activity_store_not_found layout and one bindable
 * StoreNotFoundViewModel. It also offers static factories that inflate that layout or attach to a
 * view already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * the same layout id. A subclass fills the final view fields through the protected constructor and
 * implements setViewModel.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.StoreNotFoundViewModel;

public abstract class ActivityStoreNotFoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAddPhoto;

  @NonNull
  public final ConstraintLayout clAddBg;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView itemPhotoView1;

  @NonNull
  public final ImageView itemPhotoView2;

  @NonNull
  public final ImageView itemPhotoView3;

  @NonNull
  public final ImageView storeNotFoundBackBtn;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvStoreNotFoundCommit;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns whatever is
   * stored.
   */
  @Bindable
  protected StoreNotFoundViewModel mViewModel;

  /**
   * Assigns each view argument unchanged, so a subclass must pass them in exactly this order. The
   * three item photo views share the ImageView type, so swapping them would still compile.
   */
  protected ActivityStoreNotFoundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnAddPhoto, ConstraintLayout clAddBg,
      ConstraintLayout clTitle, ImageView itemPhotoView1, ImageView itemPhotoView2,
      ImageView itemPhotoView3, ImageView storeNotFoundBackBtn, TextView tvContentLength,
      TextView tvStoreNotFoundCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPhoto = btnAddPhoto;
    this.clAddBg = clAddBg;
    this.clTitle = clTitle;
    this.itemPhotoView1 = itemPhotoView1;
    this.itemPhotoView2 = itemPhotoView2;
    this.itemPhotoView3 = itemPhotoView3;
    this.storeNotFoundBackBtn = storeNotFoundBackBtn;
    this.tvContentLength = tvContentLength;
    this.tvStoreNotFoundCommit = tvStoreNotFoundCommit;
  }

  /**
   * Implemented by a subclass, which decides whether storing a new model also triggers a rebind.
   */
  public abstract void setViewModel(@Nullable StoreNotFoundViewModel viewModel);

  @Nullable
  public StoreNotFoundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStoreNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers do not need one of the deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-taking inflation ends here with the fixed layout id. With attachToRoot true, the
    // inflated view is added to the parent.
    return ViewDataBinding.<ActivityStoreNotFoundBinding>inflateInternal(inflater, R.layout.activity_store_not_found, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given layout params by a
    // container.
    return ViewDataBinding.<ActivityStoreNotFoundBinding>inflateInternal(inflater, R.layout.activity_store_not_found, null, false, component);
  }

  public static ActivityStoreNotFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreNotFoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding for the given layout id, which is why the
    // result is cast to this type.
    return (ActivityStoreNotFoundBinding)bind(component, view, R.layout.activity_store_not_found);
  }
}
