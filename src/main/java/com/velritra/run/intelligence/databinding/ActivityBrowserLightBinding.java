/*
 * Holds typed references to the views of the activity_browser_light layout, including the SDK
 * WebView and a RelativeLayout title bar. It declares no view model or other bindable variable, so
 * callers use it purely for view access. Instances come from the static inflate and bind
 * factories, which resolve R.layout.activity_browser_light to a concrete binding that supplies the
 * located views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityBrowserLightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView browserBackBtn;

  @NonNull
  public final WebView browserWebview;

  /**
   * In this layout the field is a RelativeLayout, unlike the ConstraintLayout held by the field of
   * the same name in the activity_browser binding.
   */
  @NonNull
  public final RelativeLayout clTitle;

  @NonNull
  public final ImageView set;

  @NonNull
  public final TextView webTitle;

  /**
   * With no bindable field, the constructor only stores views and passes the observed-field count
   * on to ViewDataBinding.
   */
  protected ActivityBrowserLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView browserBackBtn, WebView browserWebview, RelativeLayout clTitle, ImageView set,
      TextView webTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browserBackBtn = browserBackBtn;
    this.browserWebview = browserWebview;
    this.clTitle = clTitle;
    this.set = set;
    this.webTitle = webTitle;
  }

  /**
   * With attachToRoot true, the inflated root is added to root at once; with false, root only
   * lends layout parameters.
   */
  @NonNull
  public static ActivityBrowserLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowserLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowserLightBinding>inflateInternal(inflater, R.layout.activity_browser_light, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static ActivityBrowserLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowserLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowserLightBinding>inflateInternal(inflater, R.layout.activity_browser_light, null, false, component);
  }

  public static ActivityBrowserLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of a view inflated from activity_browser_light; nothing is inflated, and the
   * result is cast to this type.
   */
  @Deprecated
  public static ActivityBrowserLightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBrowserLightBinding)bind(component, view, R.layout.activity_browser_light);
  }
}
