/*
 * Declares the binding type for the activity_pile_pay_price layout: it holds nine view references
 * and a PilePayPriceViewModel, and its static inflate and bind methods hand the layout resource to
 * ViewDataBinding, which returns the matching concrete binding. Setting the model is left to the
 * concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.charging_station.pay.price.PilePayPriceViewModel;

public abstract class ActivityPilePayPriceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final RecyclerView rvPiles;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View v1;

  /**
   * Read by getViewModel; only a subclass writes it, through setViewModel.
   */
  @Bindable
  protected PilePayPriceViewModel mViewModel;

  /**
   * Stores each view reference once; _localFieldCount goes to the base class to say how many
   * observables the subclass may watch.
   */
  protected ActivityPilePayPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBgTop, ImageView ivTime, RecyclerView rvPiles, TextView tv1,
      TextView tv2, TextView tv3, TextView tvTime, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivTime = ivTime;
    this.rvPiles = rvPiles;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvTime = tvTime;
    this.v1 = v1;
  }

  @NonNull
  public static ActivityPilePayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPilePayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_pile_pay_price into root, attaching only when attachToRoot is
    // true; component is typed Object and passed straight to inflateInternal.
    return ViewDataBinding.<ActivityPilePayPriceBinding>inflateInternal(inflater, R.layout.activity_pile_pay_price, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPilePayPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPilePayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the returned root view has no parent.
    return ViewDataBinding.<ActivityPilePayPriceBinding>inflateInternal(inflater, R.layout.activity_pile_pay_price, null, false, component);
  }

  public static ActivityPilePayPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPilePayPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout; the cast
    // assumes the view came from activity_pile_pay_price.
    return (ActivityPilePayPriceBinding)bind(component, view, R.layout.activity_pile_pay_price);
  }

  @Nullable
  public PilePayPriceViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PilePayPriceViewModel viewModel);
}
