/*
 * Gives typed access to the 37 id-bearing views of the dialog_led_mode_set layout: seven
 * ConstraintLayouts, six image views, five NiftySlider controls, four radio buttons with a
 * RadioGroup, thirteen text views and a plain View. Its static factories inflate that layout or
 * attach to an already inflated view, always through ViewDataBinding helpers keyed by
 * R.layout.dialog_led_mode_set, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The binding holds references only; it sets no text,
 * slider value or checked state itself.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornevan.slider.NiftySlider;
import com.velritra.run.intelligence.R;

public abstract class DialogLedModeSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout cl5;

  @NonNull
  public final ConstraintLayout cl6;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView iv1Count;

  @NonNull
  public final ImageView iv1Speed;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivNsbg1;

  @NonNull
  public final ImageView ivNsbg2;

  @NonNull
  public final ImageView ivNsbg3;

  /**
   * niftySlider1, niftySlider2 and ns1 to ns3 share one type, so nothing but the constructor's
   * argument order tells them apart.
   */
  @NonNull
  public final NiftySlider niftySlider1;

  @NonNull
  public final NiftySlider niftySlider2;

  @NonNull
  public final NiftySlider ns1;

  @NonNull
  public final NiftySlider ns2;

  @NonNull
  public final NiftySlider ns3;

  /**
   * The binding keeps rb1 to rb4 and rgMode as separate fields and does not relate them; any
   * grouping comes from the layout.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv1Count;

  @NonNull
  public final TextView tv1Speed;

  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvC1Color;

  @NonNull
  public final TextView tvC2;

  @NonNull
  public final TextView tvC2Color;

  @NonNull
  public final TextView tvC3;

  @NonNull
  public final TextView tvC3Color;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View v1;

  /**
   * Takes the 37 views in field order; many share a type, so passing two of them swapped would
   * compile yet wire the wrong view to a field.
   */
  protected DialogLedModeSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3, ConstraintLayout cl4,
      ConstraintLayout cl5, ConstraintLayout cl6, ConstraintLayout clContent, ImageView iv1Count,
      ImageView iv1Speed, ImageView ivCancel, ImageView ivNsbg1, ImageView ivNsbg2,
      ImageView ivNsbg3, NiftySlider niftySlider1, NiftySlider niftySlider2, NiftySlider ns1,
      NiftySlider ns2, NiftySlider ns3, RadioButton rb1, RadioButton rb2, RadioButton rb3,
      RadioButton rb4, RadioGroup rgMode, TextView tv11, TextView tv12, TextView tv13,
      TextView tv1Count, TextView tv1Speed, TextView tvC1, TextView tvC1Color, TextView tvC2,
      TextView tvC2Color, TextView tvC3, TextView tvC3Color, TextView tvSubmit, TextView tvTip,
      View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.cl6 = cl6;
    this.clContent = clContent;
    this.iv1Count = iv1Count;
    this.iv1Speed = iv1Speed;
    this.ivCancel = ivCancel;
    this.ivNsbg1 = ivNsbg1;
    this.ivNsbg2 = ivNsbg2;
    this.ivNsbg3 = ivNsbg3;
    this.niftySlider1 = niftySlider1;
    this.niftySlider2 = niftySlider2;
    this.ns1 = ns1;
    this.ns2 = ns2;
    this.ns3 = ns3;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rgMode = rgMode;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv1Count = tv1Count;
    this.tv1Speed = tv1Speed;
    this.tvC1 = tvC1;
    this.tvC1Color = tvC1Color;
    this.tvC2 = tvC2;
    this.tvC2Color = tvC2Color;
    this.tvC3 = tvC3;
    this.tvC3Color = tvC3Color;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.v1 = v1;
  }

  @NonNull
  public static DialogLedModeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, a non-null root only lends
    // layout params to the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLedModeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the helper creates, which is why the generic
    // result can be typed as DialogLedModeSetBinding.
    return ViewDataBinding.<DialogLedModeSetBinding>inflateInternal(inflater, R.layout.dialog_led_mode_set, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLedModeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the top view's parent-dependent attributes stay
    // unresolved until it is added elsewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLedModeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLedModeSetBinding>inflateInternal(inflater, R.layout.dialog_led_mode_set, null, false, component);
  }

  public static DialogLedModeSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLedModeSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a dialog_led_mode_set tree; the layout id keys the lookup, which is
    // why the cast holds.
    return (DialogLedModeSetBinding)bind(component, view, R.layout.dialog_led_mode_set);
  }
}
