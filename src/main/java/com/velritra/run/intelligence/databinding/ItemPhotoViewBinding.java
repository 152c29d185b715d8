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
import java.lang.String;

public abstract class ItemPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemPhotoView;

  @Bindable
  protected String mPhotoUrl;

  protected ItemPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemPhotoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPhotoView = itemPhotoView;
  }

  public abstract void setPhotoUrl(@Nullable String photoUrl);

  @Nullable
  public String getPhotoUrl() {
    return mPhotoUrl;
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoViewBinding>inflateInternal(inflater, R.layout.item_photo_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoViewBinding>inflateInternal(inflater, R.layout.item_photo_view, null, false, component);
  }

  public static ItemPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPhotoViewBinding)bind(component, view, R.layout.item_photo_view);
  }
}
