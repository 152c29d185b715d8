/*
 * Holds typed references to the views of the dialog_bottom_fimaly_uninvalid layout, which are
 * three TextViews and two plain Views, plus the bindable FimalyUnInvalidBottomViewModel. Static
 * factories inflate or bind that layout through ViewDataBinding with that single layout resource.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.dialog.FimalyUnInvalidBottomViewModel;

public abstract class DialogBottomFimalyUninvalidBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCanel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Returned by getViewModel; setViewModel is abstract, so the concrete binding decides how a new
   * value triggers a rebind.
   */
  @Bindable
  protected FimalyUnInvalidBottomViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the concrete binding will register; the
   * views arrive in the same order as the fields.
   */
  protected DialogBottomFimalyUninvalidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCanel, TextView tvDelete, TextView tvInvalid, View v1,
      View v2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCanel = tvCanel;
    this.tvDelete = tvDelete;
    this.tvInvalid = tvInvalid;
    this.v1 = v1;
    this.v2 = v2;
  }

  public abstract void setViewModel(@Nullable FimalyUnInvalidBottomViewModel viewModel);

  @Nullable
  public FimalyUnInvalidBottomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBottomFimalyUninvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomFimalyUninvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return ViewDataBinding.<DialogBottomFimalyUninvalidBinding>inflateInternal(inflater, R.layout.dialog_bottom_fimaly_uninvalid, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomFimalyUninvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomFimalyUninvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attachment means the inflated root view gets no layout params from a
    // parent.
    return ViewDataBinding.<DialogBottomFimalyUninvalidBinding>inflateInternal(inflater, R.layout.dialog_bottom_fimaly_uninvalid, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static DialogBottomFimalyUninvalidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomFimalyUninvalidBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogBottomFimalyUninvalidBinding)bind(component, view, R.layout.dialog_bottom_fimaly_uninvalid);
  }
}
