/*
 * Declares typed view handles and a view-model slot for the activity_jlfbxw_replace_alarm layout,
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. Every factory ends in ViewDataBinding's inflateInternal or bind with that one layout id,
 * filling in DataBindingUtil's default component when the caller gives none. A concrete subclass
 * passes in the views through the constructor and implements setViewModel, which is where a stored
 * model actually refreshes the views.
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
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.replace_alarm.JlfbxwReplaceAlarmViewModel;

public abstract class ActivityJlfbxwReplaceAlarmBinding extends ViewDataBinding {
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
  protected JlfbxwReplaceAlarmViewModel mViewModel;

  /**
   * Views are positional and several share the ImageView or TextView type, so a subclass that
   * swaps two such arguments still compiles but wires the wrong view to a field; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ActivityJlfbxwReplaceAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, ImageView ivBack, ImageView ivBgTop, ImageView ivLoad,
      ImageView ivTvNoDeviceTip, LottieAnimationView lavSearch, RecyclerView rvDevice,
      TextView tvStart, TextView tvTime, TextView tvTipContent, TextView tvTipTitle,
      TextView tvTitle) {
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
   * Abstract so the subclass can mark the binding dirty and schedule a rebind along with storing
   * the model; assigning mViewModel directly would refresh no view.
   */
  public abstract void setViewModel(@Nullable JlfbxwReplaceAlarmViewModel viewModel);

  /**
   * Returns the last model handed to setViewModel, or null before one is set.
   */
  @Nullable
  public JlfbxwReplaceAlarmViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component; with attachToRoot true the inflated layout
   * is added to root.
   */
  @NonNull
  public static ActivityJlfbxwReplaceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the default-component overloads with a root delegate to.
   */
  @NonNull
  @Deprecated
  public static ActivityJlfbxwReplaceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJlfbxwReplaceAlarmBinding>inflateInternal(inflater, R.layout.activity_jlfbxw_replace_alarm, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false, so no
   * container layout params are applied.
   */
  @NonNull
  public static ActivityJlfbxwReplaceAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJlfbxwReplaceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJlfbxwReplaceAlarmBinding>inflateInternal(inflater, R.layout.activity_jlfbxw_replace_alarm, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityJlfbxwReplaceAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJlfbxwReplaceAlarmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityJlfbxwReplaceAlarmBinding)bind(component, view, R.layout.activity_jlfbxw_replace_alarm);
  }
}
