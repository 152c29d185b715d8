/*
 * Declares the binding for the activity_log_off layout: public fields for nine of its views, a
 * bindable LogOffViewModel slot, and static inflate and bind factories that go through
 * ViewDataBinding with the default or a given component. A subclass supplies setViewModel and maps
 * the views.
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

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_setting.viewmodel.LogOffViewModel;

public abstract class ActivityLogOffBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddBg;

  @NonNull
  public final ConstraintLayout clQuestionType;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDeleteTitle;

  @NonNull
  public final TextView tvLogOffCommit;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel; null until set.
   */
  @Bindable
  protected LogOffViewModel mViewModel;

  /**
   * The subclass passes in the views after mapping them; _localFieldCount is the number of
   * observable slots that subclass registers.
   */
  protected ActivityLogOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddBg, ConstraintLayout clQuestionType, ConstraintLayout clTitle,
      ImageView ivBack, TextView tv1, TextView tv2, TextView tvContentTitle,
      TextView tvDeleteTitle, TextView tvLogOffCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddBg = clAddBg;
    this.clQuestionType = clQuestionType;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvContentTitle = tvContentTitle;
    this.tvDeleteTitle = tvDeleteTitle;
    this.tvLogOffCommit = tvLogOffCommit;
  }

  public abstract void setViewModel(@Nullable LogOffViewModel viewModel);

  @Nullable
  public LogOffViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_log_off into root, attaching it only when
    // attachToRoot is true, and returns the binding for the new view.
    return ViewDataBinding.<ActivityLogOffBinding>inflateInternal(inflater, R.layout.activity_log_off, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the view.
    return ViewDataBinding.<ActivityLogOffBinding>inflateInternal(inflater, R.layout.activity_log_off, null, false, component);
  }

  public static ActivityLogOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogOffBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of R.layout.activity_log_off; the result is cast to this
    // type.
    return (ActivityLogOffBinding)bind(component, view, R.layout.activity_log_off);
  }
}
