/*
 * Holds typed references to the views of the dialog_uncontrol_to_intelligence layout and offers
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every factory goes through ViewDataBinding, which returns the concrete subclass; that subclass
 * fills the final view fields through the protected constructor. The class declares no variables
 * or setters, so callers only read the view fields, for example to set texts or click listeners.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Abstract, so instances come only from the inflate and bind factories, which return the subclass
 * that supplies each view to the constructor.
 */
public abstract class DialogUncontrolToIntelligenceBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned afterwards.
   */
  @NonNull
  public final ConstraintLayout clBle;

  @NonNull
  public final ConstraintLayout clFg;

  @NonNull
  public final Guideline gl05;

  @NonNull
  public final ImageView ivBle;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSensitiveSet;

  @NonNull
  public final ImageView ivTipControlMascot;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final TextView tvBleTime;

  @NonNull
  public final TextView tvBleTip;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSensitiveSet;

  @NonNull
  public final TextView tvSensitiveSetTime;

  @NonNull
  public final TextView tvSensitiveSetTip;

  @NonNull
  public final TextView tvTip;

  /**
   * The view parameters must arrive in exactly this order; swapping two arguments of the same type
   * still compiles but binds the wrong view to a field.
   */
  protected DialogUncontrolToIntelligenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBle, ConstraintLayout clFg, Guideline gl05,
      ImageView ivBle, ImageView ivCancel, ImageView ivSensitiveSet, ImageView ivTipControlMascot,
      TextView tvBle, TextView tvBleTime, TextView tvBleTip, TextView tvMsg, TextView tvSensitiveSet,
      TextView tvSensitiveSetTime, TextView tvSensitiveSetTip, TextView tvTip) {
    // _localFieldCount sizes the parent's table of observed fields, and the subclass in this
    // document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBle = clBle;
    this.clFg = clFg;
    this.gl05 = gl05;
    this.ivBle = ivBle;
    this.ivCancel = ivCancel;
    this.ivSensitiveSet = ivSensitiveSet;
    this.ivTipControlMascot = ivTipControlMascot;
    this.tvBle = tvBle;
    this.tvBleTime = tvBleTime;
    this.tvBleTip = tvBleTip;
    this.tvMsg = tvMsg;
    this.tvSensitiveSet = tvSensitiveSet;
    this.tvSensitiveSetTime = tvSensitiveSetTime;
    this.tvSensitiveSetTip = tvSensitiveSetTip;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogUncontrolToIntelligenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; with attachToRoot false, root only
    // supplies layout parameters, and with true the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUncontrolToIntelligenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and builds the binding for it, so the type
    // argument fixes the return type and no cast is needed here.
    return ViewDataBinding.<DialogUncontrolToIntelligenceBinding>inflateInternal(inflater, R.layout.dialog_uncontrol_to_intelligence, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUncontrolToIntelligenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUncontrolToIntelligenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a window or
    // hierarchy itself.
    return ViewDataBinding.<DialogUncontrolToIntelligenceBinding>inflateInternal(inflater, R.layout.dialog_uncontrol_to_intelligence, null, false, component);
  }

  /**
   * For a view inflated elsewhere; view is expected to be the root of this layout.
   */
  public static DialogUncontrolToIntelligenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUncontrolToIntelligenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, and the cast assumes that this layout id
    // maps to this type.
    return (DialogUncontrolToIntelligenceBinding)bind(component, view, R.layout.dialog_uncontrol_to_intelligence);
  }
}
