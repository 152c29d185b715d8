/*
 * Declares the binding for the activity_flow_notice layout. It exposes five views as final fields
 * and has no bindable variables, so it has no getters or setters. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, using the
 * default component when none is passed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class ActivityFlowNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvEnd;

  /**
   * The argument order must match the subclass call, which passes 0 for _localFieldCount because
   * nothing is observed.
   */
  protected ActivityFlowNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ConstraintLayout clTitle, TextView titleTv, TextView tv1, TextView tvEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.clTitle = clTitle;
    this.titleTv = titleTv;
    this.tv1 = tv1;
    this.tvEnd = tvEnd;
  }

  @NonNull
  public static ActivityFlowNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlowNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlowNoticeBinding>inflateInternal(inflater, R.layout.activity_flow_notice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and with attachToRoot false, so the caller must add the returned root
   * to a container itself.
   */
  @NonNull
  public static ActivityFlowNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlowNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFlowNoticeBinding>inflateInternal(inflater, R.layout.activity_flow_notice, null, false, component);
  }

  /**
   * Attaches to an existing view of this layout instead of inflating a new one.
   */
  public static ActivityFlowNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlowNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFlowNoticeBinding)bind(component, view, R.layout.activity_flow_notice);
  }
}
