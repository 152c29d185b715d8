/*
 * Declares the view references and factory methods for the fragment_uncontrol layout. The views
 * are five guidelines, background and bike images, a NestedScrollView, a SmartRefreshLayout, a
 * text view, two images named tvMore and tvMsg, and a plain view vBind. Two bindable models go
 * with them, a HomeViewModel and an UnControlViewModel. All the static inflate and bind overloads
 * reach ViewDataBinding with R.layout.fragment_uncontrol, and a concrete subclass supplies both
 * setters and the views passed to the constructor.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.UnControlViewModel;

public abstract class FragmentUncontrolBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gh050;

  @NonNull
  public final Guideline gh060;

  @NonNull
  public final Guideline gh065;

  @NonNull
  public final Guideline gl01;

  @NonNull
  public final Guideline gl050;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEvbike;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvEvbikeSelect;

  /**
   * Typed ImageView despite the tv prefix, as is tvMsg below, so code using these two must treat
   * them as images rather than text.
   */
  @NonNull
  public final ImageView tvMore;

  @NonNull
  public final ImageView tvMsg;

  @NonNull
  public final View vBind;

  /**
   * Last value given to setHomeViewModel; null until set and returned unchanged by
   * getHomeViewModel.
   */
  @Bindable
  protected HomeViewModel mHomeViewModel;

  /**
   * Last value given to setViewModel. It is independent of mHomeViewModel, so either may be null
   * while the other is set.
   */
  @Bindable
  protected UnControlViewModel mViewModel;

  /**
   * Takes views already located by the subclass; every view field is final, so the set of views is
   * fixed for the binding's life.
   */
  protected FragmentUncontrolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline gh050, Guideline gh060, Guideline gh065, Guideline gl01, Guideline gl050,
      ImageView ivBg, ImageView ivEvbike, NestedScrollView nsvContent, SmartRefreshLayout srlList,
      TextView tvEvbikeSelect, ImageView tvMore, ImageView tvMsg, View vBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gh050 = gh050;
    this.gh060 = gh060;
    this.gh065 = gh065;
    this.gl01 = gl01;
    this.gl050 = gl050;
    this.ivBg = ivBg;
    this.ivEvbike = ivEvbike;
    this.nsvContent = nsvContent;
    this.srlList = srlList;
    this.tvEvbikeSelect = tvEvbikeSelect;
    this.tvMore = tvMore;
    this.tvMsg = tvMsg;
    this.vBind = vBind;
  }

  /**
   * Implemented by the subclass; this class only exposes the stored value through the matching
   * getter.
   */
  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  @Nullable
  public HomeViewModel getHomeViewModel() {
    return mHomeViewModel;
  }

  public abstract void setViewModel(@Nullable UnControlViewModel viewModel);

  @Nullable
  public UnControlViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; attachToParent behaves as it does in
   * LayoutInflater.
   */
  @NonNull
  public static FragmentUncontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUncontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentUncontrolBinding>inflateInternal(inflater, R.layout.fragment_uncontrol, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentUncontrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root comes back unattached.
   */
  @NonNull
  @Deprecated
  public static FragmentUncontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUncontrolBinding>inflateInternal(inflater, R.layout.fragment_uncontrol, null, false, component);
  }

  public static FragmentUncontrolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_uncontrol and casts the result to this type.
   */
  @Deprecated
  public static FragmentUncontrolBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUncontrolBinding)bind(component, view, R.layout.fragment_uncontrol);
  }
}
