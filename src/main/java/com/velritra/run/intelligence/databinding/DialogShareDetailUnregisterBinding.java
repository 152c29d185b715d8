package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.dialog.ShareDetailUnRegisterDialogViewModel;

/**
 * Base type for dialog_share_detail_unregister. It exposes the layout's views as final fields and holds the view model
 * that the subclass binds.
 */
public abstract class DialogShareDetailUnregisterBinding extends ViewDataBinding {
  public final TextView tvCancel;

  public final TextView tvContent;

  @Bindable
  protected ShareDetailUnRegisterDialogViewModel mViewModel;

  protected DialogShareDetailUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  public static DialogShareDetailUnregisterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareDetailUnregisterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogShareDetailUnregisterBinding>inflateInternal(inflater, R.layout.dialog_share_detail_unregister, root, attachToRoot, component);
  }

  public static DialogShareDetailUnregisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareDetailUnregisterBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogShareDetailUnregisterBinding>inflateInternal(inflater, R.layout.dialog_share_detail_unregister, null, false, component);
  }

  public static DialogShareDetailUnregisterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareDetailUnregisterBinding bind(View view, Object component) {
    return (DialogShareDetailUnregisterBinding)bind(component, view, R.layout.dialog_share_detail_unregister);
  }

  public ShareDetailUnRegisterDialogViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ShareDetailUnRegisterDialogViewModel viewModel);
}
