/*
 * Exposes the views of the dialog_know_tip layout as typed final fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory ends in a ViewDataBinding helper given R.layout.dialog_know_tip, so the concrete binding
 * it returns belongs to this layout. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the overload that takes one.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogKnowTipBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl05;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivTipControlMascot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  /**
   * Only the subclass calls this, after it has found every view; _localFieldCount tells the base
   * class how many observable fields it must watch.
   */
  protected DialogKnowTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline gl05, ImageView ivCancel, ImageView ivTipControlMascot, TextView tvContent,
      TextView tvSubmit, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl05 = gl05;
    this.ivCancel = ivCancel;
    this.ivTipControlMascot = ivTipControlMascot;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogKnowTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, a non-null root only
    // supplies layout params for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKnowTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogKnowTipBinding>inflateInternal(inflater, R.layout.dialog_know_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogKnowTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKnowTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so parent-dependent layout attributes on the top view
    // are not resolved here.
    return ViewDataBinding.<DialogKnowTipBinding>inflateInternal(inflater, R.layout.dialog_know_tip, null, false, component);
  }

  public static DialogKnowTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogKnowTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogKnowTipBinding)bind(component, view, R.layout.dialog_know_tip);
  }
}
