/*
 * Abstract base for the after-sale service screen binding. It holds final references to the
 * layout's web view, refresh layout, Lottie animation and load/unload views, a bindable
 * ServiceAfterSaleViewModel, and static factories for the activity_service_after_sale layout. The
 * overloads without a component pass DataBindingUtil's default one to the deprecated overloads,
 * which call inflateInternal or ViewDataBinding.bind. setViewModel is left to a subclass.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.after_sale.ServiceAfterSaleViewModel;
import com.velritra.run.intelligence.view.ScrollWebView;

public abstract class ActivityServiceAfterSaleBinding extends ViewDataBinding {

  public final ScrollWebView browserWebview;

  public final ImageView ivUnload;

  public final LottieAnimationView lavLoad;

  public final SmartRefreshLayout srlList;

  public final TextView tvLoad;

  public final TextView tvLoadAgain;

  public final TextView tvUnload;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected ServiceAfterSaleViewModel mViewModel;

  protected ActivityServiceAfterSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollWebView browserWebview, ImageView ivUnload,
      LottieAnimationView lavLoad, SmartRefreshLayout srlList, TextView tvLoad, TextView tvLoadAgain,
      TextView tvUnload) {
    // _localFieldCount is how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.browserWebview = browserWebview;
    this.ivUnload = ivUnload;
    this.lavLoad = lavLoad;
    this.srlList = srlList;
    this.tvLoad = tvLoad;
    this.tvLoadAgain = tvLoadAgain;
    this.tvUnload = tvUnload;
  }

  public abstract void setViewModel(ServiceAfterSaleViewModel viewModel);

  public ServiceAfterSaleViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityServiceAfterSaleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceAfterSaleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityServiceAfterSaleBinding>inflateInternal(inflater, R.layout.activity_service_after_sale, root, attachToRoot, component);
  }

  public static ActivityServiceAfterSaleBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceAfterSaleBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityServiceAfterSaleBinding>inflateInternal(inflater, R.layout.activity_service_after_sale, null, false, component);
  }

  public static ActivityServiceAfterSaleBinding bind(View view) {
    // view must be the root of an activity_service_after_sale layout; the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceAfterSaleBinding bind(View view, Object component) {
    return (ActivityServiceAfterSaleBinding)bind(component, view, R.layout.activity_service_after_sale);
  }
}
