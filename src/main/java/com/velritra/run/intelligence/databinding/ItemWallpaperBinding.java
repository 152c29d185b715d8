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

import com.velritra.run.intelligence.R;
import com.cytefen.thinkride.sdk.data.SQWallpaper;

/**
 * Binding for item_wallpaper, which shows one SQWallpaper with its image and frame.
 */
public abstract class ItemWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivPeel;

  @NonNull
  public final TextView tvFrame;

  @Bindable
  protected SQWallpaper mBean;

  /**
   * The views come in already cast. clContent is an inner container, not the root of the layout.
   */
  protected ItemWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivPeel, TextView tvFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivPeel = ivPeel;
    this.tvFrame = tvFrame;
  }

  /**
   * Implemented by the subclass, which decides how a new bean is applied to the views.
   */
  public abstract void setBean(@Nullable SQWallpaper bean);

  @Nullable
  public SQWallpaper getBean() {
    return mBean;
  }

  /**
   * The parent supplies layout params, and attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWallpaperBinding>inflateInternal(inflater, R.layout.item_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<ItemWallpaperBinding>inflateInternal(inflater, R.layout.item_wallpaper, null, false, component);
  }

  public static ItemWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_wallpaper layout, or the cast fails.
    return (ItemWallpaperBinding)bind(component, view, R.layout.item_wallpaper);
  }
}
