/*
 * Declares the binding for the dialog_loading_with_no_bg layout, whose only exposed view is the
 * SpinKitView spinner held in pbLoad. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which hand the
 * layout id to inflateInternal. bind wraps a view already inflated from that layout, and a
 * subclass supplies the spinner through the protected constructor.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.velritra.run.intelligence.R;

public abstract class DialogLoadingWithNoBgBinding extends ViewDataBinding {
  @NonNull
  public final SpinKitView pbLoad;

  /**
   * The subclass DialogLoadingWithNoBgBindingImpl passes 0 for _localFieldCount, since it observes
   * no fields.
   */
  protected DialogLoadingWithNoBgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SpinKitView pbLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoad = pbLoad;
  }

  @NonNull
  public static DialogLoadingWithNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root supplies layout params even when attachToRoot is false; when it is true, the inflated
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingWithNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingWithNoBgBinding>inflateInternal(inflater, R.layout.dialog_loading_with_no_bg, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingWithNoBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingWithNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingWithNoBgBinding>inflateInternal(inflater, R.layout.dialog_loading_with_no_bg, null, false, component);
  }

  public static DialogLoadingWithNoBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingWithNoBgBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoadingWithNoBgBinding)bind(component, view, R.layout.dialog_loading_with_no_bg);
  }
}
