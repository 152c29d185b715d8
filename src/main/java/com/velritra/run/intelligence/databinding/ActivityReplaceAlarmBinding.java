/*
 * Declares the typed binding for the replace-alarm layout: twelve public view references taken
 * from the inflated layout, a bindable ReplaceAlarmViewModel slot, and static inflate and bind
 * entry points. A concrete subclass supplies setViewModel and the view-update logic. Callers get
 * an instance through inflate or bind and then hand it a view model.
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
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.ReplaceAlarmViewModel;

public abstract class ActivityReplaceAlarmBinding extends ViewDataBinding {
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
  protected ReplaceAlarmViewModel mViewModel;

  protected ActivityReplaceAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, ImageView ivBack, ImageView ivBgTop, ImageView ivLoad,
      ImageView ivTvNoDeviceTip, LottieAnimationView lavSearch, RecyclerView rvDevice,
      TextView tvStart, TextView tvTime, TextView tvTipContent, TextView tvTipTitle,
      TextView tvTitle) {
    // _localFieldCount sets how many observable fields the binding can watch at the same time.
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
   * Implementations store the view model, mark it dirty and schedule a rebind instead of updating
   * the views immediately.
   */
  public abstract void setViewModel(@Nullable ReplaceAlarmViewModel viewModel);

  @Nullable
  public ReplaceAlarmViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReplaceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplaceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_replace_alarm and builds the binding for it; when
    // attachToRoot is false, the parent is only used for layout params.
    return ViewDataBinding.<ActivityReplaceAlarmBinding>inflateInternal(inflater, R.layout.activity_replace_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReplaceAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplaceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is detached and gets
    // no parent layout params.
    return ViewDataBinding.<ActivityReplaceAlarmBinding>inflateInternal(inflater, R.layout.activity_replace_alarm, null, false, component);
  }

  public static ActivityReplaceAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplaceAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from activity_replace_alarm and casts the result
    // to this type.
    return (ActivityReplaceAlarmBinding)bind(component, view, R.layout.activity_replace_alarm);
  }
}
