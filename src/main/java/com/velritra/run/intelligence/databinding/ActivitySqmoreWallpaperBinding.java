/*
 * Declares the typed view holder for the activity_sqmore_wallpaper layout. It keeps final
 * references to nine views and a bindable SqpeelingViewModel. The static factories inflate or bind
 * that layout and return the concrete binding the library chooses for its id. Once a binding is
 * obtained, setViewModel, implemented by the subclass, supplies the model.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel;

/**
 * Abstract so that the subclass can provide setViewModel and the rebinding logic, while this type
 * exposes the view fields.
 */
public abstract class ActivitySqmoreWallpaperBinding extends ViewDataBinding {

  @NonNull
  public final SmartRefreshLayout allList;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clNor;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNor;

  @NonNull
  public final RecyclerView rvAllList;

  @NonNull
  public final TextView tvNor;

  @NonNull
  public final TextView tvSearchSelectType;

  /**
   * Set only through setViewModel. It stays null until then, and getViewModel returns it as
   * stored.
   */
  @Bindable
  protected SqpeelingViewModel mViewModel;

  /**
   * Takes views the subclass has already resolved, so each final field is written once here.
   */
  protected ActivitySqmoreWallpaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout allList, ConstraintLayout clAll,
      ConstraintLayout clNor, ConstraintLayout clTitle, ImageView ivBack, ImageView ivNor,
      RecyclerView rvAllList, TextView tvNor, TextView tvSearchSelectType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allList = allList;
    this.clAll = clAll;
    this.clNor = clNor;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivNor = ivNor;
    this.rvAllList = rvAllList;
    this.tvNor = tvNor;
    this.tvSearchSelectType = tvSearchSelectType;
  }

  public abstract void setViewModel(@Nullable SqpeelingViewModel viewModel);

  @Nullable
  public SqpeelingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySqmoreWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySqmoreWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySqmoreWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared end point of the inflate overloads; the layout id selects the binding class.
    return ViewDataBinding.<ActivitySqmoreWallpaperBinding>inflateInternal(inflater, R.layout.activity_sqmore_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySqmoreWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySqmoreWallpaperBinding>inflateInternal(inflater, R.layout.activity_sqmore_wallpaper, null, false, component);
  }

  @NonNull
  public static ActivitySqmoreWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySqmoreWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySqmoreWallpaperBinding)bind(component, view, R.layout.activity_sqmore_wallpaper);
  }
}
