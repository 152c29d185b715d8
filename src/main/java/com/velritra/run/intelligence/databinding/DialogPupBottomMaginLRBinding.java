/*
 * Declares the typed view holder for the dialog_pup_bottom_magin_l_r layout, exposing a guideline
 * and three text views for content, submit and cancel as final fields. It has no bindable
 * variables. Every static inflate and bind factory hands this layout's id to ViewDataBinding,
 * which creates the concrete binding and fills the fields through the protected constructor.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogPupBottomMaginLRBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl05;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The subclass must pass views in this parameter order; the three TextView arguments share a
   * type, so a swap would compile and wire the wrong views.
   */
  protected DialogPupBottomMaginLRBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline gl05, TextView tvCancel, TextView tvContent,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl05 = gl05;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogPupBottomMaginLRBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component, which may be null when none was installed, and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPupBottomMaginLRBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogPupBottomMaginLRBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_magin_l_r, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPupBottomMaginLRBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPupBottomMaginLRBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root detached with unresolved layout parameters, so the
    // caller must attach it.
    return ViewDataBinding.<DialogPupBottomMaginLRBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_magin_l_r, null, false, component);
  }

  public static DialogPupBottomMaginLRBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPupBottomMaginLRBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_pup_bottom_magin_l_r instead of inflating a new
    // tree.
    return (DialogPupBottomMaginLRBinding)bind(component, view, R.layout.dialog_pup_bottom_magin_l_r);
  }
}
