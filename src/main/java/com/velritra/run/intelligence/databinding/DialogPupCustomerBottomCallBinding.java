/*
 * Holds typed references to the views of the dialog_pup_customer_bottom_call layout and the static
 * ways to create or attach them. The layout's fields form two groups with matching names: clApp,
 * ivApp and the tvApp/tvCallApp text views on one side, and clSale, ivSale and their
 * tvSale/tvCallSale counterparts on the other. There are also a guideline and a cancel image.
 * inflate builds the layout resource, and bind wraps an existing tree. Both go through AndroidX
 * ViewDataBinding, which supplies the fourteen views to the protected constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogPupCustomerBottomCallBinding extends ViewDataBinding {
  /**
   * Every view field is final and annotated non-null. Each one is set exactly once, in the
   * constructor, from the view the library located.
   */
  @NonNull
  public final ConstraintLayout clApp;

  @NonNull
  public final ConstraintLayout clSale;

  @NonNull
  public final Guideline gl05;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSale;

  @NonNull
  public final TextView tvAppPhone;

  @NonNull
  public final TextView tvAppTip;

  @NonNull
  public final TextView tvAppWorkTime;

  @NonNull
  public final TextView tvCallAppPhone;

  @NonNull
  public final TextView tvCallSalePhone;

  @NonNull
  public final TextView tvSalePhone;

  @NonNull
  public final TextView tvSaleTip;

  @NonNull
  public final TextView tvSaleWorkTime;

  /**
   * The fourteen view parameters are in name order, matching the field declarations, so the App
   * and Sale views are interleaved by name rather than grouped. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected DialogPupCustomerBottomCallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clApp, ConstraintLayout clSale, Guideline gl05,
      ImageView ivApp, ImageView ivCancel, ImageView ivSale, TextView tvAppPhone, TextView tvAppTip,
      TextView tvAppWorkTime, TextView tvCallAppPhone, TextView tvCallSalePhone,
      TextView tvSalePhone, TextView tvSaleTip, TextView tvSaleWorkTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clApp = clApp;
    this.clSale = clSale;
    this.gl05 = gl05;
    this.ivApp = ivApp;
    this.ivCancel = ivCancel;
    this.ivSale = ivSale;
    this.tvAppPhone = tvAppPhone;
    this.tvAppTip = tvAppTip;
    this.tvAppWorkTime = tvAppWorkTime;
    this.tvCallAppPhone = tvCallAppPhone;
    this.tvCallSalePhone = tvCallSalePhone;
    this.tvSalePhone = tvSalePhone;
    this.tvSaleTip = tvSaleTip;
    this.tvSaleWorkTime = tvSaleWorkTime;
  }

  @NonNull
  public static DialogPupCustomerBottomCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. With attachToRoot false, a non-null root only
    // contributes layout parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPupCustomerBottomCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id is fixed to dialog_pup_customer_bottom_call, so this type always describes
    // that layout whichever overload is used.
    return ViewDataBinding.<DialogPupCustomerBottomCallBinding>inflateInternal(inflater, R.layout.dialog_pup_customer_bottom_call, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPupCustomerBottomCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy before
    // it is shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPupCustomerBottomCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPupCustomerBottomCallBinding>inflateInternal(inflater, R.layout.dialog_pup_customer_bottom_call, null, false, component);
  }

  public static DialogPupCustomerBottomCallBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout. The layout id lets the library build
    // the matching binding, and the cast narrows its result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPupCustomerBottomCallBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPupCustomerBottomCallBinding)bind(component, view, R.layout.dialog_pup_customer_bottom_call);
  }
}
