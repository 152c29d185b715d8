/*
 * Exposes typed references to the views of the fragment_circle layout together with a bindable
 * CircleViewModel. The static inflate and bind overloads all route into ViewDataBinding with
 * R.layout.fragment_circle and return the concrete subclass that fills these fields. The model is
 * kept in mViewModel for getViewModel, and setting it is left abstract.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.viewmodel.CircleViewModel;
import com.velritra.run.intelligence.view.ScrollWebView;

public abstract class FragmentCircleBinding extends ViewDataBinding {
  @NonNull
  public final ScrollWebView browserWebview;

  @NonNull
  public final ImageView ivUnload;

  @NonNull
  public final LottieAnimationView lavLoad;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvLoadAgain;

  @NonNull
  public final TextView tvUnload;

  /**
   * Stays null until setViewModel stores a model.
   */
  @Bindable
  protected CircleViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will watch; the views are
   * assigned once and never replaced.
   */
  protected FragmentCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollWebView browserWebview, ImageView ivUnload, LottieAnimationView lavLoad,
      SmartRefreshLayout srlList, TextView tvLoad, TextView tvLoadAgain, TextView tvUnload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browserWebview = browserWebview;
    this.ivUnload = ivUnload;
    this.lavLoad = lavLoad;
    this.srlList = srlList;
    this.tvLoad = tvLoad;
    this.tvLoadAgain = tvLoadAgain;
    this.tvUnload = tvUnload;
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the root is added to root or root
    // only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleBinding>inflateInternal(inflater, R.layout.fragment_circle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root is detached, and the caller must add it to a container.
    return ViewDataBinding.<FragmentCircleBinding>inflateInternal(inflater, R.layout.fragment_circle, null, false, component);
  }

  public static FragmentCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_circle for this cast to hold.
    return (FragmentCircleBinding)bind(component, view, R.layout.fragment_circle);
  }

  @Nullable
  public CircleViewModel getViewModel() {
    // Returns null when no view model has been set.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CircleViewModel viewModel);
}
