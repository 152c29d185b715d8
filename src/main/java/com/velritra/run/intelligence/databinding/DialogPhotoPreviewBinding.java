/*
 * Declares the typed view holder for the dialog_photo_preview layout. It exposes the close and
 * photo ImageViews as final fields and a bindable photo URL. Its static factories either inflate
 * that layout or wrap a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, so the base class can supply
 * the concrete subclass whose setter pushes the URL to the view.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogPhotoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Holds the last URL passed to setPhotoUrl, and getPhotoUrl reads it back; it stays null until
   * the setter runs.
   */
  @Bindable
  protected String mPhotoUrl;

  protected DialogPhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
  }

  public abstract void setPhotoUrl(String photoUrl);

  public String getPhotoUrl() {
    return mPhotoUrl;
  }

  @NonNull
  public static DialogPhotoPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Resolves the app-wide default component, which may be null, and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPhotoPreviewBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPhotoPreviewBinding>inflateInternal(inflater, R.layout.dialog_photo_preview, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPhotoPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPhotoPreviewBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must place it in a container or window.
    return ViewDataBinding.<DialogPhotoPreviewBinding>inflateInternal(inflater, R.layout.dialog_photo_preview, null, false, component);
  }

  public static DialogPhotoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPhotoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_photo_preview; the layout id tells the base class
    // which binding to build.
    return (DialogPhotoPreviewBinding)bind(component, view, R.layout.dialog_photo_preview);
  }
}
