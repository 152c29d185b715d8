/*
 * Declares the view fields and view-model slot for bindings of the dialog_bottom_three_select
 * layout, plus static factories that inflate the layout or attach to a view already inflated from
 * it. Callers get the concrete binding through inflate or bind, then call setViewModel so three
 * text views show its strings and four route clicks to it.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.dialog.BottomThreeSelectViewModel;

public abstract class DialogBottomThreeSelectBinding extends ViewDataBinding {
  public final TextView tv1;

  public final TextView tv2;

  public final TextView tv3;

  public final TextView tvCanel;

  public final View v1;

  public final View v2;

  public final View v3;

  @Bindable
  protected BottomThreeSelectViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the concrete binding watches; the seven
   * views arrive already located in the inflated layout.
   */
  protected DialogBottomThreeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv1, TextView tv2, TextView tv3, TextView tvCanel, View v1, View v2, View v3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCanel = tvCanel;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  public static DialogBottomThreeSelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; root supplies layout parameters and
    // attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomThreeSelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_three_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root
   * itself.
   */
  public static DialogBottomThreeSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomThreeSelectBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogBottomThreeSelectBinding>inflateInternal(inflater, R.layout.dialog_bottom_three_select, null, false, component);
  }

  /**
   * Expects a view already inflated from dialog_bottom_three_select; the result is cast to this
   * type.
   */
  public static DialogBottomThreeSelectBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomThreeSelectBinding bind(View view, Object component) {
    return (DialogBottomThreeSelectBinding)bind(component, view, R.layout.dialog_bottom_three_select);
  }

  public BottomThreeSelectViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(BottomThreeSelectViewModel viewModel);
}
