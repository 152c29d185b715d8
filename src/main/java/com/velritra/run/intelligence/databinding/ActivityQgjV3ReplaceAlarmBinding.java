/*
 * Declares typed handles for the views of the activity_qgj_v3_replace_alarm layout and a slot for
 * its QgjV3ReplaceAlarmViewModel. It also offers static factories that inflate that layout or wrap
 * a root that is already inflated. Each inflate and bind overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin, and that twin calls
 * ViewDataBinding with the layout id. The twelve view fields are final and set once in the
 * constructor. mViewModel is written only through the abstract setViewModel, which
 * ActivityQgjV3ReplaceAlarmBindingImpl implements so that it also schedules a rebind.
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

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.qgj.replace_alarm_v3.QgjV3ReplaceAlarmViewModel;

public abstract class ActivityQgjV3ReplaceAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final ImageView ivTvNoDeviceTip;

  @NonNull
  public final LottieAnimationView lavSearch;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected QgjV3ReplaceAlarmViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register
   * listeners for; the views arrive already cast from the subclass's binding array.
   */
  protected ActivityQgjV3ReplaceAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, ImageView ivBack, ImageView ivBgTop, ImageView ivLoad,
      ImageView ivTvNoDeviceTip, LottieAnimationView lavSearch, RecyclerView rvDevice, TextView tvStart,
      TextView tvTime, TextView tvTipContent, TextView tvTipTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.ivBack = ivBack;
    this.ivBgTop = ivBgTop;
    this.ivLoad = ivLoad;
    this.ivTvNoDeviceTip = ivTvNoDeviceTip;
    this.lavSearch = lavSearch;
    this.rvDevice = rvDevice;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable QgjV3ReplaceAlarmViewModel viewModel);

  @Nullable
  public QgjV3ReplaceAlarmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQgjV3ReplaceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQgjV3ReplaceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is returned
    // unattached.
    return ViewDataBinding.<ActivityQgjV3ReplaceAlarmBinding>inflateInternal(inflater, R.layout.activity_qgj_v3_replace_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQgjV3ReplaceAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQgjV3ReplaceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout root gets no layout parameters from a container and is
    // returned detached.
    return ViewDataBinding.<ActivityQgjV3ReplaceAlarmBinding>inflateInternal(inflater, R.layout.activity_qgj_v3_replace_alarm, null, false, component);
  }

  @NonNull
  public static ActivityQgjV3ReplaceAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQgjV3ReplaceAlarmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_qgj_v3_replace_alarm for this cast to hold, because
    // bind builds the binding registered for that layout id.
    return (ActivityQgjV3ReplaceAlarmBinding)bind(component, view, R.layout.activity_qgj_v3_replace_alarm);
  }
}
