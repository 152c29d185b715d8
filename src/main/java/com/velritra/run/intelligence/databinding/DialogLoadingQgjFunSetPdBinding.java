/*
 * Holds the two id-bearing views of the dialog_loading_qgj_fun_set_pd layout, a SpinKitView and a
 * TextView, and provides the static inflate and bind factories for it. All of them reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_loading_qgj_fun_set_pd, and the overloads without a component add
 * DataBindingUtil.getDefaultComponent().
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.velritra.run.intelligence.R;

public abstract class DialogLoadingQgjFunSetPdBinding extends ViewDataBinding {
  @NonNull
  public final SpinKitView pbLoad;

  @NonNull
  public final TextView tvTip;

  /**
   * Called with views already found by a concrete subclass; both are stored once and never
   * replaced.
   */
  protected DialogLoadingQgjFunSetPdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SpinKitView pbLoad, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoad = pbLoad;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogLoadingQgjFunSetPdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; a null root leaves the top view without
    // parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingQgjFunSetPdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingQgjFunSetPdBinding>inflateInternal(inflater, R.layout.dialog_loading_qgj_fun_set_pd, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingQgjFunSetPdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingQgjFunSetPdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller decides later where the inflated view goes.
    return ViewDataBinding.<DialogLoadingQgjFunSetPdBinding>inflateInternal(inflater, R.layout.dialog_loading_qgj_fun_set_pd, null, false, component);
  }

  public static DialogLoadingQgjFunSetPdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingQgjFunSetPdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class for the view, so the cast holds only for a view
    // inflated from this layout.
    return (DialogLoadingQgjFunSetPdBinding)bind(component, view, R.layout.dialog_loading_qgj_fun_set_pd);
  }
}
