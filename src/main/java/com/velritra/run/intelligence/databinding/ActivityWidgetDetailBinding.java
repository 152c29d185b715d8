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

/**
 * Data-binding base for activity_widget_detail. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class ActivityWidgetDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  protected ActivityWidgetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetDetailBinding>inflateInternal(inflater, R.layout.activity_widget_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetDetailBinding>inflateInternal(inflater, R.layout.activity_widget_detail, null, false, component);
  }

  public static ActivityWidgetDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidgetDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWidgetDetailBinding)bind(component, view, R.layout.activity_widget_detail);
  }
}
