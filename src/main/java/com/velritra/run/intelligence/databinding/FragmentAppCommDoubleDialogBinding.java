/*
 * Abstract binding for fragment_app_comm_double_dialog that keeps the title, content, cancel and
 * confirm TextViews and two plain Views. It also carries one bindable AppCommDialogViewModel,
 * whose setter a subclass implements. The static inflate and bind methods build an instance from a
 * LayoutInflater or from an inflated view, using DataBindingUtil's default component unless one is
 * given.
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

public abstract class FragmentAppCommDoubleDialogBinding extends ViewDataBinding {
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
   * Null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected AppCommDialogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; views are stored as
   * passed.
   */
  protected FragmentAppCommDoubleDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvContent,
      TextView tvTitle, View vLine1, View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  public abstract void setViewModel(@Nullable AppCommDialogViewModel viewModel);

  @Nullable
  public AppCommDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAppCommDoubleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppCommDoubleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_app_comm_double_dialog under root, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentAppCommDoubleDialogBinding>inflateInternal(inflater, R.layout.fragment_app_comm_double_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppCommDoubleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppCommDoubleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree unattached.
    return ViewDataBinding.<FragmentAppCommDoubleDialogBinding>inflateInternal(inflater, R.layout.fragment_app_comm_double_dialog, null, false, component);
  }

  public static FragmentAppCommDoubleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppCommDoubleDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_app_comm_double_dialog tree.
    return (FragmentAppCommDoubleDialogBinding)bind(component, view, R.layout.fragment_app_comm_double_dialog);
  }
}
