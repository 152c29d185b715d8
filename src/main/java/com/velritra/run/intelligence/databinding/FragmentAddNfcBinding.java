/*
 * Holds typed references to the fragment_add_nfc layout's views, plus two bindable variables: a
 * click proxy and a view model. The static inflate and bind methods build an instance through
 * ViewDataBinding, either from a LayoutInflater or from a view that is already inflated. They use
 * DataBindingUtil's default component unless a component is passed. A subclass fills the view
 * fields through the protected constructor and implements both setters. Callers set the click
 * proxy and view model after inflating, so the subclass can push their values into the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.nfc.fragment.AddNfcFragment;
import com.velritra.run.intelligence.model.nfc.viewmodel.AddNfcViewModel;

public abstract class FragmentAddNfcBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clNfcBg;

  @NonNull
  public final ConstraintLayout clNfcListBg;

  @NonNull
  public final ConstraintLayout clPhoneBg;

  @NonNull
  public final Guideline gl050;

  @NonNull
  public final Guideline glvNfc050;

  @NonNull
  public final Guideline glvPhone050;

  @NonNull
  public final Guideline glvvNfc035;

  @NonNull
  public final Guideline glvvPhone035;

  @NonNull
  public final ImageView ivNfcBg;

  @NonNull
  public final ImageView ivPhoneBg;

  @NonNull
  public final RecyclerView rlInitNfc;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvNfcTip;

  @NonNull
  public final TextView tvNfcTipRm;

  @NonNull
  public final TextView tvNfvTitle;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final TextView tvPhoneTipRm;

  /**
   * Written only through the subclass's setClick and returned as stored by getClick, so it is null
   * until set.
   */
  @Bindable
  protected AddNfcFragment.ProxyClick mClick;

  /**
   * Same contract as mClick: null until setViewModel is called.
   */
  @Bindable
  protected AddNfcViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track for this layout; each
   * view argument is stored as passed.
   */
  protected FragmentAddNfcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clNfcBg, ConstraintLayout clNfcListBg,
      ConstraintLayout clPhoneBg, Guideline gl050, Guideline glvNfc050, Guideline glvPhone050,
      Guideline glvvNfc035, Guideline glvvPhone035, ImageView ivNfcBg, ImageView ivPhoneBg,
      RecyclerView rlInitNfc, TextView tvClear, TextView tvNfcTip, TextView tvNfcTipRm,
      TextView tvNfvTitle, TextView tvPhoneTip, TextView tvPhoneTipRm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clNfcBg = clNfcBg;
    this.clNfcListBg = clNfcListBg;
    this.clPhoneBg = clPhoneBg;
    this.gl050 = gl050;
    this.glvNfc050 = glvNfc050;
    this.glvPhone050 = glvPhone050;
    this.glvvNfc035 = glvvNfc035;
    this.glvvPhone035 = glvvPhone035;
    this.ivNfcBg = ivNfcBg;
    this.ivPhoneBg = ivPhoneBg;
    this.rlInitNfc = rlInitNfc;
    this.tvClear = tvClear;
    this.tvNfcTip = tvNfcTip;
    this.tvNfcTipRm = tvNfcTipRm;
    this.tvNfvTitle = tvNfvTitle;
    this.tvPhoneTip = tvPhoneTip;
    this.tvPhoneTipRm = tvPhoneTipRm;
  }

  public abstract void setClick(@Nullable AddNfcFragment.ProxyClick click);

  @Nullable
  public AddNfcFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable AddNfcViewModel viewModel);

  @Nullable
  public AddNfcViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so the result matches the component overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_add_nfc under root, attaching it only when
    // attachToRoot is true, and returns the binding for the new view tree.
    return ViewDataBinding.<FragmentAddNfcBinding>inflateInternal(inflater, R.layout.fragment_add_nfc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree is inflated standalone and left for the caller to
    // attach.
    return ViewDataBinding.<FragmentAddNfcBinding>inflateInternal(inflater, R.layout.fragment_add_nfc, null, false, component);
  }

  public static FragmentAddNfcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddNfcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_add_nfc tree.
    return (FragmentAddNfcBinding)bind(component, view, R.layout.fragment_add_nfc);
  }
}
