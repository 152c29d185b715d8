package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.velritra.run.intelligence.R;

public abstract class ItemAddPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAddPhoto;

  protected ItemAddPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnAddPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPhoto = btnAddPhoto;
  }

  @NonNull
  public static ItemAddPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddPhotoViewBinding>inflateInternal(inflater, R.layout.item_add_photo_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAddPhotoViewBinding>inflateInternal(inflater, R.layout.item_add_photo_view, null, false, component);
  }

  public static ItemAddPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddPhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddPhotoViewBinding)bind(component, view, R.layout.item_add_photo_view);
  }
}
