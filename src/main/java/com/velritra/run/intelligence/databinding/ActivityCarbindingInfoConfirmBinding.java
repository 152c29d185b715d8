/*
 * Holds typed references to the views of activity_carbinding_info_confirm, two image views and
 * many text views, plus a bindable BindCarInfoViewModel slot. It offers static entry points that
 * inflate that layout or wrap a view tree inflated from it. Every entry point ends in a
 * ViewDataBinding helper given R.layout.activity_carbinding_info_confirm, and the overloads
 * without a component first add DataBindingUtil's default one. A subclass fills the final fields
 * once in its constructor and supplies setViewModel, which is where the model reaches the views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindCarInfoViewModel;

public abstract class ActivityCarbindingInfoConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBindCar;

  @NonNull
  public final RelativeLayout clTitle;

  /**
   * Typed as an ImageView here, while ActivityCarbindingInfoBinding declares ivBack as a
   * LinearLayout; code that handles both bindings cannot share one field type.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView tvBuyDate;

  @NonNull
  public final TextView tvCarCategory;

  @NonNull
  public final TextView tvCarCode;

  @NonNull
  public final TextView tvCarColor;

  @NonNull
  public final TextView tvCarConfig;

  @NonNull
  public final TextView tvCarElectricNumber;

  @NonNull
  public final TextView tvCarFrameNumber;

  @NonNull
  public final TextView tvCarGroupNumber;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarSize;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvSellerPhone;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopPhone;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Protected so a subclass can read it while binding.
   */
  @Bindable
  protected BindCarInfoViewModel mViewModel;

  /**
   * Parameters are matched by position, so a subclass must pass the twenty-one views in exactly
   * this order.
   */
  protected ActivityCarbindingInfoConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBindCar, RelativeLayout clTitle, ImageView ivBack,
      ImageView ivCar, TextView tvBuyDate, TextView tvCarCategory, TextView tvCarCode,
      TextView tvCarColor, TextView tvCarConfig, TextView tvCarElectricNumber,
      TextView tvCarFrameNumber, TextView tvCarGroupNumber, TextView tvCarName, TextView tvCarSize,
      TextView tvSellerName, TextView tvSellerPhone, TextView tvShopAddress, TextView tvShopName,
      TextView tvShopPhone, TextView tvUserName, TextView tvUserPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBindCar = btnBindCar;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivCar = ivCar;
    this.tvBuyDate = tvBuyDate;
    this.tvCarCategory = tvCarCategory;
    this.tvCarCode = tvCarCode;
    this.tvCarColor = tvCarColor;
    this.tvCarConfig = tvCarConfig;
    this.tvCarElectricNumber = tvCarElectricNumber;
    this.tvCarFrameNumber = tvCarFrameNumber;
    this.tvCarGroupNumber = tvCarGroupNumber;
    this.tvCarName = tvCarName;
    this.tvCarSize = tvCarSize;
    this.tvSellerName = tvSellerName;
    this.tvSellerPhone = tvSellerPhone;
    this.tvShopAddress = tvShopAddress;
    this.tvShopName = tvShopName;
    this.tvShopPhone = tvShopPhone;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  /**
   * Abstract: each concrete binding decides how storing the model flags its views for a rebind.
   */
  public abstract void setViewModel(@Nullable BindCarInfoViewModel viewModel);

  @Nullable
  public BindCarInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCarbindingInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarbindingInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarbindingInfoConfirmBinding>inflateInternal(inflater, R.layout.activity_carbinding_info_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarbindingInfoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarbindingInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarbindingInfoConfirmBinding>inflateInternal(inflater, R.layout.activity_carbinding_info_confirm, null, false, component);
  }

  public static ActivityCarbindingInfoConfirmBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_carbinding_info_confirm instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarbindingInfoConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base bind call choose the binding that fits this layout before the
    // cast.
    return (ActivityCarbindingInfoConfirmBinding)bind(component, view, R.layout.activity_carbinding_info_confirm);
  }
}
