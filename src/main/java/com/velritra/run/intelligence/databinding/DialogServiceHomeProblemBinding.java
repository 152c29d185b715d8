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

/**
 * Data-binding base for dialog_service_home_problem. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogServiceHomeProblemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clStore;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvTip;

  protected DialogServiceHomeProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAddress, ConstraintLayout clStore,
      ImageView ivCancel, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddress = clAddress;
    this.clStore = clStore;
    this.ivCancel = ivCancel;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogServiceHomeProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogServiceHomeProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogServiceHomeProblemBinding>inflateInternal(inflater, R.layout.dialog_service_home_problem, root, attachToRoot, component);
  }

  @NonNull
  public static DialogServiceHomeProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogServiceHomeProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogServiceHomeProblemBinding>inflateInternal(inflater, R.layout.dialog_service_home_problem, null, false, component);
  }

  public static DialogServiceHomeProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogServiceHomeProblemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogServiceHomeProblemBinding)bind(component, view, R.layout.dialog_service_home_problem);
  }
}
