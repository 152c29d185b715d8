package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.dialog.ShareDialogViewModel;

/**
 * Base type for dialog_share. It exposes the layout's views as final fields and holds the view model
 * that the subclass binds.
 */
public abstract class DialogShareBinding extends ViewDataBinding {
  public final ImageView ivCancel;

  public final TextView tvShareSina;

  public final TextView tvShareWechaMoments;

  public final TextView tvShareWechat;

  @Bindable
  protected ShareDialogViewModel mViewModel;

  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, TextView tvShareSina, TextView tvShareWechaMoments, TextView tvShareWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tvShareSina = tvShareSina;
    this.tvShareWechaMoments = tvShareWechaMoments;
    this.tvShareWechat = tvShareWechat;
  }

  public static DialogShareBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  public static DialogShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(View view, Object component) {
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }

  public ShareDialogViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(ShareDialogViewModel viewModel);
}
