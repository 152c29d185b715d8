package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Data-binding base for dialog_flowiv_flow_exceed. Each view field is final and filled once by the
 * generated subclass's constructor.
 */
public abstract class DialogFlowivFlowExceedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivContent;

  protected DialogFlowivFlowExceedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, ImageView ivContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivContent = ivContent;
  }

  @NonNull
  public static DialogFlowivFlowExceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFlowivFlowExceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFlowivFlowExceedBinding>inflateInternal(inflater, R.layout.dialog_flowiv_flow_exceed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFlowivFlowExceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFlowivFlowExceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFlowivFlowExceedBinding>inflateInternal(inflater, R.layout.dialog_flowiv_flow_exceed, null, false, component);
  }

  public static DialogFlowivFlowExceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFlowivFlowExceedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFlowivFlowExceedBinding)bind(component, view, R.layout.dialog_flowiv_flow_exceed);
  }
}
