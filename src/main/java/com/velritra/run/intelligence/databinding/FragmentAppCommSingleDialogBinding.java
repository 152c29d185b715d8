/*
 * Gives typed access to the views of the fragment_app_comm_single_dialog layout (three TextViews
 * and one plain View) and to the AppCommDialogViewModel bound to it. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The data binding library then hands
 * back an instance of a concrete subclass, and that subclass supplies setViewModel. getViewModel
 * reports whatever that subclass last stored in mViewModel.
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
import com.velritra.run.intelligence.view.dialog.AppCommDialogViewModel;

public abstract class FragmentAppCommSingleDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine1;

  /**
   * Stays null until setViewModel is called; the subclass writes it and then schedules a rebind.
   */
  @Bindable
  protected AppCommDialogViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount is how many observable
   * fields the subclass watches and goes straight to ViewDataBinding.
   */
  protected FragmentAppCommSingleDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvConfirm, TextView tvContent, TextView tvTitle, View vLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
  }

  public abstract void setViewModel(@Nullable AppCommDialogViewModel viewModel);

  @Nullable
  public AppCommDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAppCommSingleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppCommSingleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; root can still supply layout
    // parameters for the new view when attachToRoot is false.
    return ViewDataBinding.<FragmentAppCommSingleDialogBinding>inflateInternal(inflater, R.layout.fragment_app_comm_single_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppCommSingleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppCommSingleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentAppCommSingleDialogBinding>inflateInternal(inflater, R.layout.fragment_app_comm_single_dialog, null, false, component);
  }

  public static FragmentAppCommSingleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppCommSingleDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAppCommSingleDialogBinding)bind(component, view, R.layout.fragment_app_comm_single_dialog);
  }
}
