package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.velritra.run.intelligence.R;

public abstract class MakerInfoWindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoWindowContent;

  protected MakerInfoWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView infoWindowContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoWindowContent = infoWindowContent;
  }

  @NonNull
  public static MakerInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MakerInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MakerInfoWindowBinding>inflateInternal(inflater, R.layout.maker_info_window, root, attachToRoot, component);
  }

  @NonNull
  public static MakerInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MakerInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MakerInfoWindowBinding>inflateInternal(inflater, R.layout.maker_info_window, null, false, component);
  }

  public static MakerInfoWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MakerInfoWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (MakerInfoWindowBinding)bind(component, view, R.layout.maker_info_window);
  }
}
