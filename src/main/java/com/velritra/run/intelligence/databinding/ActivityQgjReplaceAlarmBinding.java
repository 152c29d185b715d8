/*
 * Holds typed references to the twelve views of the activity_qgj_replace_alarm layout, among them
 * a RecyclerView, a LottieAnimationView and several image and text views, plus a bindable
 * QgjReplaceAlarmViewModel. A concrete subclass passes the resolved views to the constructor and
 * implements setViewModel, while getViewModel returns the shared field as is. The static inflate
 * and bind overloads all resolve through ViewDataBinding with R.layout.activity_qgj_replace_alarm.
 * They use the library's default component when none is passed.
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
import com.velritra.run.intelligence.model.qgj.viewmodel.QgjReplaceAlarmViewModel;

public abstract class ActivityQgjReplaceAlarmBinding extends ViewDataBinding {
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

  /**
   * Protected so the subclass's setViewModel can write it; it is null until a model is set, so
   * callers of getViewModel must handle null.
   */
  @Bindable
  protected QgjReplaceAlarmViewModel mViewModel;

  protected ActivityQgjReplaceAlarmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSearch, ImageView ivBack, ImageView ivBgTop,
      ImageView ivLoad, ImageView ivTvNoDeviceTip, LottieAnimationView lavSearch,
      RecyclerView rvDevice, TextView tvStart, TextView tvTime, TextView tvTipContent,
      TextView tvTipTitle, TextView tvTitle) {
    // The twelve view references are final and fixed for the binding's lifetime; only the model
    // can change afterwards.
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

  /**
   * Abstract because storing the model and scheduling a rebind belong to the subclass.
   */
  public abstract void setViewModel(@Nullable QgjReplaceAlarmViewModel viewModel);

  @Nullable
  public QgjReplaceAlarmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQgjReplaceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQgjReplaceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload forwards here with the default component, so this is where the
    // parent and attachToRoot reach the library.
    return ViewDataBinding.<ActivityQgjReplaceAlarmBinding>inflateInternal(inflater, R.layout.activity_qgj_replace_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQgjReplaceAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQgjReplaceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, leaving the caller to place getRoot() in a
    // hierarchy.
    return ViewDataBinding.<ActivityQgjReplaceAlarmBinding>inflateInternal(inflater, R.layout.activity_qgj_replace_alarm, null, false, component);
  }

  public static ActivityQgjReplaceAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQgjReplaceAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by this layout id; the cast assumes view came from
    // activity_qgj_replace_alarm.
    return (ActivityQgjReplaceAlarmBinding)bind(component, view, R.layout.activity_qgj_replace_alarm);
  }
}
