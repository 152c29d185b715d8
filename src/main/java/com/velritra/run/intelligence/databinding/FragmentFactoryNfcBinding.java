/*
 * Binds the layout fragment_factory_nfc, exposing its containers, guidelines, images, list and
 * texts as final fields. It also holds two bindable variables: a FactoryNfcViewModel and a
 * ProxyClick from NfcMethodActivity. Both setters are abstract and are implemented by
 * FragmentFactoryNfcBindingImpl, which evaluates the layout's expressions. The static inflate and
 * bind factories create instances from the layout id.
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
import com.velritra.run.intelligence.model.nfc.activity.NfcMethodActivity;
import com.velritra.run.intelligence.model.nfc.viewmodel.FactoryNfcViewModel;

public abstract class FragmentFactoryNfcBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clNfcBg;

  @NonNull
  public final ConstraintLayout clNfcListBg;

  @NonNull
  public final ConstraintLayout clPhoneBg;

  /**
   * The five guidelines are constraint anchors only; the implementation never binds data to them.
   */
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

  /**
   * The binding gives this RecyclerView no adapter, so the code that owns the binding has to set
   * one.
   */
  @NonNull
  public final RecyclerView rlInitNfc;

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
   * The implementation's setClick stores this without marking anything dirty, so changing it
   * triggers no rebind.
   */
  @Bindable
  protected NfcMethodActivity.ProxyClick mClick;

  /**
   * The implementation's setViewModel writes this, then notifies property listeners and requests a
   * rebind.
   */
  @Bindable
  protected FactoryNfcViewModel mViewModel;

  /**
   * The arguments arrive in exactly this order from the implementation's private constructor,
   * which casts each one from the mapped bindings array.
   */
  protected FragmentFactoryNfcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clNfcBg, ConstraintLayout clNfcListBg,
      ConstraintLayout clPhoneBg, Guideline gl050, Guideline glvNfc050, Guideline glvPhone050,
      Guideline glvvNfc035, Guideline glvvPhone035, ImageView ivNfcBg, ImageView ivPhoneBg,
      RecyclerView rlInitNfc, TextView tvNfcTip, TextView tvNfcTipRm, TextView tvNfvTitle,
      TextView tvPhoneTip, TextView tvPhoneTipRm) {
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
    this.tvNfcTip = tvNfcTip;
    this.tvNfcTipRm = tvNfcTipRm;
    this.tvNfvTitle = tvNfvTitle;
    this.tvPhoneTip = tvPhoneTip;
    this.tvPhoneTipRm = tvPhoneTipRm;
  }

  /**
   * setVariable routes variable id 23 to this setter.
   */
  public abstract void setClick(@Nullable NfcMethodActivity.ProxyClick click);

  @Nullable
  public NfcMethodActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * setVariable routes variable id 106 to this setter, and the implementation passes the same id
   * to notifyPropertyChanged.
   */
  public abstract void setViewModel(@Nullable FactoryNfcViewModel viewModel);

  @Nullable
  public FactoryNfcViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root with the default DataBindingComponent and shares the path of the component
   * overload.
   */
  @NonNull
  public static FragmentFactoryNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFactoryNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFactoryNfcBinding>inflateInternal(inflater, R.layout.fragment_factory_nfc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFactoryNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root view gets no parent layout params, and the caller must attach it.
   */
  @NonNull
  @Deprecated
  public static FragmentFactoryNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFactoryNfcBinding>inflateInternal(inflater, R.layout.fragment_factory_nfc, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_factory_nfc, using the default component.
   */
  @NonNull
  public static FragmentFactoryNfcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFactoryNfcBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFactoryNfcBinding)bind(component, view, R.layout.fragment_factory_nfc);
  }
}
