/*
 * Declares the binding for the dialog_loading_tip layout: a SpinKitView spinner and a tip
 * TextView, held as public final fields that a subclass fills through the protected constructor.
 * The inflate overloads without a component fetch DataBindingUtil's default component and forward
 * to the deprecated overloads, which pass the layout id to inflateInternal. bind builds the
 * binding over a view that was already inflated from the same layout.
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

public abstract class DialogLoadingTipBinding extends ViewDataBinding {
  @NonNull
  public final SpinKitView pbLoad;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount sizes the observable slots the subclass tracks; DialogLoadingTipBindingImpl
   * passes 0.
   */
  protected DialogLoadingTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpinKitView pbLoad, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoad = pbLoad;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogLoadingTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingTipBinding>inflateInternal(inflater, R.layout.dialog_loading_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back unattached and gets
    // no layout params from a parent.
    return ViewDataBinding.<DialogLoadingTipBinding>inflateInternal(inflater, R.layout.dialog_loading_tip, null, false, component);
  }

  public static DialogLoadingTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoadingTipBinding)bind(component, view, R.layout.dialog_loading_tip);
  }
}
