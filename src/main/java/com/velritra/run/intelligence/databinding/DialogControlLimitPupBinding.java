package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.dialog.ControlLimitViewModel;

/**
 * Base type for dialog_control_limit_pup. It exposes the layout's views as final fields and holds the view model
 * that the subclass binds.
 */
public abstract class DialogControlLimitPupBinding extends ViewDataBinding {
  public final TextView tvControlLimit;

  @Bindable
  protected ControlLimitViewModel mViewModel;

  protected DialogControlLimitPupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvControlLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvControlLimit = tvControlLimit;
  }

  public static DialogControlLimitPupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogControlLimitPupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogControlLimitPupBinding>inflateInternal(inflater, R.layout.dialog_control_limit_pup, root, attachToRoot, component);
  }

  public static DialogControlLimitPupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogControlLimitPupBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogControlLimitPupBinding>inflateInternal(inflater, R.layout.dialog_control_limit_pup, null, false, component);
  }

  public static DialogControlLimitPupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogControlLimitPupBinding bind(View view, Object component) {
    return (DialogControlLimitPupBinding)bind(component, view, R.layout.dialog_control_limit_pup);
  }

  public ControlLimitViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ControlLimitViewModel viewModel);
}
