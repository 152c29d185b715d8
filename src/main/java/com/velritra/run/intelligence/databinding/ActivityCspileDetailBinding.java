/*
 * Declares the views of the activity_cspile_detail layout as public final fields and holds a
 * CSPileDetailViewModel for a subclass to bind. Each static inflate and bind method resolves to
 * R.layout.activity_cspile_detail through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil's default component. setViewModel is abstract, so storing the model and
 * triggering a rebind are left to the subclass, while getViewModel only returns the stored field.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.charging_station.CSPileDetailViewModel;

public abstract class ActivityCspileDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStart;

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
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View v1;

  /**
   * Protected and not set anywhere in this class, so it stays null until a subclass writes it.
   */
  @Bindable
  protected CSPileDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The view arguments are stored exactly as given.
   */
  protected ActivityCspileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStart, ImageView ivBack, ImageView ivBgTop, ImageView ivTime,
      RecyclerView rvPiles, TextView tv1, TextView tv2, TextView tv3, TextView tvStart,
      TextView tvTime, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStart = clStart;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivTime = ivTime;
    this.rvPiles = rvPiles;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.v1 = v1;
  }

  public abstract void setViewModel(@Nullable CSPileDetailViewModel viewModel);

  @Nullable
  public CSPileDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCspileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCspileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back detached.
    return ViewDataBinding.<ActivityCspileDetailBinding>inflateInternal(inflater, R.layout.activity_cspile_detail, null, false, component);
  }

  @NonNull
  public static ActivityCspileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCspileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCspileDetailBinding>inflateInternal(inflater, R.layout.activity_cspile_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCspileDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCspileDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for view against activity_cspile_detail through the base class and casts
    // the result to this type.
    return (ActivityCspileDetailBinding)bind(component, view, R.layout.activity_cspile_detail);
  }
}
