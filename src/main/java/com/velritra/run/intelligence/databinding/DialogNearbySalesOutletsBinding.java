package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.dialog.NearbySalesOutletsDialogViewModel;

/**
 * Base type for dialog_nearby_sales_outlets. It exposes the layout's views as final fields and holds the view model
 * that the subclass binds.
 */
public abstract class DialogNearbySalesOutletsBinding extends ViewDataBinding {
  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvContent;

  public final TextView tvHelp;

  @Bindable
  protected NearbySalesOutletsDialogViewModel mViewModel;

  protected DialogNearbySalesOutletsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvHelp = tvHelp;
  }

  public static DialogNearbySalesOutletsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNearbySalesOutletsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogNearbySalesOutletsBinding>inflateInternal(inflater, R.layout.dialog_nearby_sales_outlets, root, attachToRoot, component);
  }

  public static DialogNearbySalesOutletsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNearbySalesOutletsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogNearbySalesOutletsBinding>inflateInternal(inflater, R.layout.dialog_nearby_sales_outlets, null, false, component);
  }

  public static DialogNearbySalesOutletsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNearbySalesOutletsBinding bind(View view, Object component) {
    return (DialogNearbySalesOutletsBinding)bind(component, view, R.layout.dialog_nearby_sales_outlets);
  }

  public NearbySalesOutletsDialogViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(NearbySalesOutletsDialogViewModel viewModel);
}
