/*
 * Exposes the views of the activity_ble_unconnect layout as typed, non-null fields and offers
 * static factories that either inflate that layout or bind an existing view to it through Data
 * Binding. A concrete subclass, ActivityBleUnconnectBindingImpl, hands the resolved views to the
 * protected constructor and implements setViewModel. Callers read views straight from the fields
 * and read the BleUnConnectViewModel back through getViewModel. The factories without a component
 * parameter pass DataBindingUtil's default component to the deprecated overloads. Each inflate
 * overload ends in inflateInternal and each bind overload in the base bind, all with the same
 * layout resource id.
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
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_ble.viewmodel.BleUnConnectViewModel;

public abstract class ActivityBleUnconnectBinding extends ViewDataBinding {
  /**
   * Title bar container; like every view field here it is final and assigned exactly once, in the
   * constructor.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv1Content;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2Content;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv3Content;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv4Content;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv5Content;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv6Content;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv7Content;

  @NonNull
  public final TextView tvBindShow;

  @NonNull
  public final TextView tvConnectAgain;

  @NonNull
  public final TextView tvTag;

  /**
   * Six plain View fields, v1 to v6, one fewer than the seven tv/tvContent pairs, so code that
   * walks the pairs must not assume a matching v7.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View v6;

  @Bindable
  protected BleUnConnectViewModel mViewModel;

  /**
   * Stores each view the subclass already resolved; _localFieldCount tells ViewDataBinding how
   * many observable slots to reserve, and the subclass passes 0.
   */
  protected ActivityBleUnconnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, TextView tv1, TextView tv1Content, TextView tv2,
      TextView tv2Content, TextView tv3, TextView tv3Content, TextView tv4, TextView tv4Content,
      TextView tv5, TextView tv5Content, TextView tv6, TextView tv6Content, TextView tv7,
      TextView tv7Content, TextView tvBindShow, TextView tvConnectAgain, TextView tvTag, View v1,
      View v2, View v3, View v4, View v5, View v6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tv1 = tv1;
    this.tv1Content = tv1Content;
    this.tv2 = tv2;
    this.tv2Content = tv2Content;
    this.tv3 = tv3;
    this.tv3Content = tv3Content;
    this.tv4 = tv4;
    this.tv4Content = tv4Content;
    this.tv5 = tv5;
    this.tv5Content = tv5Content;
    this.tv6 = tv6;
    this.tv6Content = tv6Content;
    this.tv7 = tv7;
    this.tv7Content = tv7Content;
    this.tvBindShow = tvBindShow;
    this.tvConnectAgain = tvConnectAgain;
    this.tvTag = tvTag;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.v6 = v6;
  }

  /**
   * Implemented by the subclass; null is accepted and simply replaces the stored view model.
   */
  public abstract void setViewModel(@Nullable BleUnConnectViewModel viewModel);

  @Nullable
  public BleUnConnectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBleUnconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was set for the whole
    // app.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleUnconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attachToRoot false means the returned root is not added to any view group
    // and gets no layout params from one.
    return ViewDataBinding.<ActivityBleUnconnectBinding>inflateInternal(inflater, R.layout.activity_ble_unconnect, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityBleUnconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, so root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleUnconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityBleUnconnectBinding>inflateInternal(inflater, R.layout.activity_ble_unconnect, root, attachToRoot, _bindingComponent);
  }

  /**
   * view is expected to be the root of an inflated activity_ble_unconnect layout; the default
   * component is supplied as in inflate.
   */
  public static ActivityBleUnconnectBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   */
  @Deprecated
  public static ActivityBleUnconnectBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Delegates to ViewDataBinding's bind with this layout id and casts the result to this type.
    return (ActivityBleUnconnectBinding)bind(_bindingComponent, view, R.layout.activity_ble_unconnect);
  }
}
