/*
 * Declares the view references and factory methods for the shop fragment layout: a web view, a
 * Lottie loading animation, a refresh layout and the load, retry and unload views, plus a bindable
 * ShopViewModel. All the static inflate and bind overloads reach ViewDataBinding with
 * R.layout.fragment_shop. The concrete subclass supplies setViewModel and the views passed to the
 * constructor.
 */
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.viewmodel.ShopViewModel;

public abstract class FragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final WebView browserWebview;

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
   * Holds the last model passed to setViewModel; getViewModel returns it unchanged, and it is null
   * until set.
   */
  @Bindable
  protected ShopViewModel mViewModel;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observable
   * slots that subclass uses.
   */
  protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView browserWebview, ImageView ivUnload, LottieAnimationView lavLoad,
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

  public abstract void setViewModel(@Nullable ShopViewModel viewModel);

  @Nullable
  public ShopViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; attachToParent decides, as with LayoutInflater,
   * whether the root is added to parent.
   */
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root comes back unattached.
   */
  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }

  public static FragmentShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_shop and casts the result to this type.
   */
  @Deprecated
  public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
  }
}
