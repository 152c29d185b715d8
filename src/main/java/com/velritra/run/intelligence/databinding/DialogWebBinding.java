package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.login.dialog.WebViewModel;

/**
 * Binding for dialog_web: the captcha web page, its loading animation and the load-failure views,
 * with a WebViewModel.
 */
public abstract class DialogWebBinding extends ViewDataBinding {
  @NonNull
  public final WebView browserWebview;

  @NonNull
  public final ImageView ivUnload;

  @NonNull
  public final LottieAnimationView lavLoad;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvLoadAgain;

  @NonNull
  public final TextView tvUnload;

  @Bindable
  protected WebViewModel mModel;

  protected DialogWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView browserWebview, ImageView ivUnload, LottieAnimationView lavLoad,
      TextView tvLoad, TextView tvLoadAgain, TextView tvUnload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browserWebview = browserWebview;
    this.ivUnload = ivUnload;
    this.lavLoad = lavLoad;
    this.tvLoad = tvLoad;
    this.tvLoadAgain = tvLoadAgain;
    this.tvUnload = tvUnload;
  }

  public abstract void setModel(@Nullable WebViewModel model);

  @Nullable
  public WebViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWebBinding>inflateInternal(inflater, R.layout.dialog_web, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWebBinding>inflateInternal(inflater, R.layout.dialog_web, null, false, component);
  }

  public static DialogWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWebBinding)bind(component, view, R.layout.dialog_web);
  }
}
