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
import com.amap.api.maps.MapView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.LocationErrorViewModel;

public abstract class ActivityLocationErrorBinding extends ViewDataBinding {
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
  public final ImageView locationErrorBackBtn;

  @NonNull
  public final MapView locationErrorMapView;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvLocationErrorCommit;

  @Bindable
  protected LocationErrorViewModel mViewModel;

  protected ActivityLocationErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnAddPhoto, ConstraintLayout clAddBg, ConstraintLayout clTitle, ImageView itemPhotoView1, ImageView itemPhotoView2, ImageView itemPhotoView3, ImageView locationErrorBackBtn, MapView locationErrorMapView, TextView tvContentLength, TextView tvLocationErrorCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPhoto = btnAddPhoto;
    this.clAddBg = clAddBg;
    this.clTitle = clTitle;
    this.itemPhotoView1 = itemPhotoView1;
    this.itemPhotoView2 = itemPhotoView2;
    this.itemPhotoView3 = itemPhotoView3;
    this.locationErrorBackBtn = locationErrorBackBtn;
    this.locationErrorMapView = locationErrorMapView;
    this.tvContentLength = tvContentLength;
    this.tvLocationErrorCommit = tvLocationErrorCommit;
  }

  public abstract void setViewModel(@Nullable LocationErrorViewModel viewModel);

  @Nullable
  public LocationErrorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLocationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationErrorBinding>inflateInternal(inflater, R.layout.activity_location_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationErrorBinding>inflateInternal(inflater, R.layout.activity_location_error, null, false, component);
  }

  public static ActivityLocationErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocationErrorBinding)bind(component, view, R.layout.activity_location_error);
  }
}
