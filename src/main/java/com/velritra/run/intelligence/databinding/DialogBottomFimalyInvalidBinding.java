/*
 * Holds typed references to the views of the dialog_bottom_fimaly_invalid layout, which are seven
 * TextViews and six plain Views, plus the bindable view model. Static factories inflate or bind
 * that layout. All of them lead to ViewDataBinding.inflateInternal or bind with the same layout
 * resource. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
import com.velritra.run.intelligence.view.dialog.FimalyInvalidBottomViewModel;

public abstract class DialogBottomFimalyInvalidBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvCanel;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View v6;

  /**
   * Read by getViewModel; it is assigned only through the abstract setViewModel, which subclasses
   * implement to also schedule a rebind.
   */
  @Bindable
  protected FimalyInvalidBottomViewModel mViewModel;

  /**
   * The view arguments come in layout order. _localFieldCount tells the base class how many
   * observable fields the concrete binding will watch.
   */
  protected DialogBottomFimalyInvalidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
      TextView tv6, TextView tvCanel, View v1, View v2, View v3, View v4, View v5, View v6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvCanel = tvCanel;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.v6 = v6;
  }

  public abstract void setViewModel(@Nullable FimalyInvalidBottomViewModel viewModel);

  @Nullable
  public FimalyInvalidBottomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogBottomFimalyInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only to build layout params for the inflated root
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomFimalyInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomFimalyInvalidBinding>inflateInternal(inflater, R.layout.dialog_bottom_fimaly_invalid, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomFimalyInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and no attachment, so the inflated root view gets no layout params
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomFimalyInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomFimalyInvalidBinding>inflateInternal(inflater, R.layout.dialog_bottom_fimaly_invalid, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static DialogBottomFimalyInvalidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomFimalyInvalidBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogBottomFimalyInvalidBinding)bind(component, view, R.layout.dialog_bottom_fimaly_invalid);
  }
}
