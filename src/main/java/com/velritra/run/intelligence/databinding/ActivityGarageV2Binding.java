/*
 * Typed holder for the fourteen views of activity_garage_v2 and a bindable GarageV2ViewModel
 * variable. The views include a clearable name field, a car list inside a refresh layout, and
 * several text, image and divider views. Every static inflate and bind overload passes
 * R.layout.activity_garage_v2 to the data binding runtime, which builds the concrete subclass.
 * Callers then supply the model through setViewModel, and the subclass pushes the model's
 * observable state and click handling into these views.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_my_garage.GarageV2ViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class ActivityGarageV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * The subclass attaches the model's text watcher to this field and sets its hint from the
   * selected search type.
   */
  @NonNull
  public final ClearableEditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScan;

  /**
   * The subclass sets its state from the model's list type.
   */
  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvAddDevice;

  /**
   * Its content depends on both the list type and the selected search type.
   */
  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvSearch;

  /**
   * Its state follows the selected search type, and clicks on it are forwarded to the model.
   */
  @NonNull
  public final TextView tvSearchSelectType;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vL;

  @NonNull
  public final View vLine;

  /**
   * Holds the model last passed to setViewModel, or null before that.
   */
  @Bindable
  protected GarageV2ViewModel mViewModel;

  /**
   * Argument order must match the casts the subclass makes from its bindings array.
   * _localFieldCount is the number of observables the subclass may track.
   */
  protected ActivityGarageV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ClearableEditText etName, ImageView ivBack, ImageView ivScan,
      RecyclerView rvCar, SmartRefreshLayout srlList, TextView tvAddDevice, TextView tvNoRecord,
      TextView tvSearch, TextView tvSearchSelectType, TextView tvTip, View vBg, View vL, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivScan = ivScan;
    this.rvCar = rvCar;
    this.srlList = srlList;
    this.tvAddDevice = tvAddDevice;
    this.tvNoRecord = tvNoRecord;
    this.tvSearch = tvSearch;
    this.tvSearchSelectType = tvSearchSelectType;
    this.tvTip = tvTip;
    this.vBg = vBg;
    this.vL = vL;
    this.vLine = vLine;
  }

  /**
   * The concrete binding stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable GarageV2ViewModel viewModel);

  @Nullable
  public GarageV2ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGarageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGarageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGarageV2Binding>inflateInternal(inflater, R.layout.activity_garage_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGarageV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGarageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach the result.
    return ViewDataBinding.<ActivityGarageV2Binding>inflateInternal(inflater, R.layout.activity_garage_v2, null, false, component);
  }

  public static ActivityGarageV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGarageV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_garage_v2 layout, or the cast to this type fails.
    return (ActivityGarageV2Binding)bind(component, view, R.layout.activity_garage_v2);
  }
}
