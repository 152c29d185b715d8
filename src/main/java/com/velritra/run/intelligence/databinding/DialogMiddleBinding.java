/*
 * Declares the binding for the dialog_middle layout, which exposes title, content, cancel and
 * confirm TextViews plus two plain Views and carries one bindable MiddleDialogViewModel. A
 * subclass fills the views through the protected constructor and implements setViewModel, and
 * getViewModel returns whatever was last set. The factories without a component take
 * DataBindingUtil's default one and forward to the deprecated overloads, which pass
 * R.layout.dialog_middle to inflateInternal or bind.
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
import com.velritra.run.intelligence.view.dialog.MiddleDialogViewModel;

public abstract class DialogMiddleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Written by the subclass's setViewModel and read by getViewModel and by the subclass's binding
   * pass and click handlers; it is null until a view model is set.
   */
  @Bindable
  protected MiddleDialogViewModel mViewModel;

  /**
   * DialogMiddleBindingImpl passes 5 for _localFieldCount, one slot per observable field it
   * watches on the view model.
   */
  protected DialogMiddleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle, View vLine1,
      View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @NonNull
  public static DialogMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMiddleBinding>inflateInternal(inflater, R.layout.dialog_middle, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMiddleBinding>inflateInternal(inflater, R.layout.dialog_middle, null, false, component);
  }

  public static DialogMiddleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMiddleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMiddleBinding)bind(component, view, R.layout.dialog_middle);
  }

  /**
   * The implementation stores the model in mViewModel, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable MiddleDialogViewModel viewModel);

  @Nullable
  public MiddleDialogViewModel getViewModel() {
    return mViewModel;
  }
}
