/*
 * Holds typed references to the views of the activity_browser layout, together with the
 * BrowserViewModel bound to it. The WebView field uses the imported SDK class rather than the
 * platform one. Instances come from the static inflate and bind factories, which resolve
 * R.layout.activity_browser to a concrete binding. setViewModel is left to that binding, and
 * getViewModel returns whatever it last stored.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.browser.viewmodel.BrowserViewModel;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityBrowserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView browserBackBtn;

  /**
   * Typed as the SDK WebView, so callers get that class's API, not the API of
   * android.webkit.WebView.
   */
  @NonNull
  public final WebView browserWebview;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView securityLocationTitleTv;

  /**
   * Stays null until setViewModel runs; getViewModel then returns the same reference, including
   * null if null was set.
   */
  @Bindable
  protected BrowserViewModel mViewModel;

  protected ActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView browserBackBtn, WebView browserWebview, ConstraintLayout clTitle, ProgressBar pb,
      TextView securityLocationTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browserBackBtn = browserBackBtn;
    this.browserWebview = browserWebview;
    this.clTitle = clTitle;
    this.pb = pb;
    this.securityLocationTitleTv = securityLocationTitleTv;
  }

  public abstract void setViewModel(@Nullable BrowserViewModel viewModel);

  @Nullable
  public BrowserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All four inflate variants end in inflateInternal with R.layout.activity_browser. The
   * deprecated ones let a caller pass its own binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowserBinding>inflateInternal(inflater, R.layout.activity_browser, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the root view carries no container layout
   * parameters until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowserBinding>inflateInternal(inflater, R.layout.activity_browser, null, false, component);
  }

  public static ActivityBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of a view inflated from activity_browser; the layout id given here selects
   * which binding is built before the cast.
   */
  @Deprecated
  public static ActivityBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBrowserBinding)bind(component, view, R.layout.activity_browser);
  }
}
