/*
 * Declares the binding for the item_control_garage_flow_fragment layout. It holds the container
 * clMuch, the guidelines glH05 and glV05, and the two text views tvContent and tvMuch as public
 * fields, plus a SimPackageBean.Data variable whose setter a subclass supplies. The static inflate
 * overloads build the layout, bind wraps a view already inflated from it, and getBean returns
 * whatever the subclass's setBean last stored.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;

public abstract class ItemControlGarageFlowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMuch;

  @NonNull
  public final Guideline glH05;

  @NonNull
  public final Guideline glV05;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMuch;

  /**
   * Typed as the nested SimPackageBean.Data, so a caller passes one Data entry rather than the
   * enclosing SimPackageBean. Only a subclass writes it.
   */
  @Bindable
  protected SimPackageBean.Data mBean;

  /**
   * All five views are assigned once here and never replaced, so the fields always point at the
   * bound layout's views. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemControlGarageFlowFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMuch, Guideline glH05, Guideline glV05,
      TextView tvContent, TextView tvMuch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMuch = clMuch;
    this.glH05 = glH05;
    this.glV05 = glV05;
    this.tvContent = tvContent;
    this.tvMuch = tvMuch;
  }

  /**
   * A subclass implements this, and the annotation allows null.
   */
  public abstract void setBean(@Nullable SimPackageBean.Data bean);

  @Nullable
  public SimPackageBean.Data getBean() {
    return mBean;
  }

  @NonNull
  public static ItemControlGarageFlowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemControlGarageFlowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemControlGarageFlowFragmentBinding>inflateInternal(inflater, R.layout.item_control_garage_flow_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemControlGarageFlowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemControlGarageFlowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<ItemControlGarageFlowFragmentBinding>inflateInternal(inflater, R.layout.item_control_garage_flow_fragment, null, false, component);
  }

  public static ItemControlGarageFlowFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemControlGarageFlowFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_control_garage_flow_fragment, because
    // ViewDataBinding.bind picks the binding by that layout id.
    return (ItemControlGarageFlowFragmentBinding)bind(component, view, R.layout.item_control_garage_flow_fragment);
  }
}
