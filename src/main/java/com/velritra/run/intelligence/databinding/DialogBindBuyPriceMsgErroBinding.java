/*
 * Declares the typed view fields and static entry points for the dialog_bind_buy_price_msg_erro
 * data-binding layout: a Guideline, an image and two text views. Every inflate overload passes
 * R.layout.dialog_bind_buy_price_msg_erro to ViewDataBinding.inflateInternal, and bind passes it
 * to ViewDataBinding.bind. The library then builds the concrete subclass,
 * DialogBindBuyPriceMsgErroBindingImpl in this document, and that subclass fills these fields.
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

public abstract class DialogBindBuyPriceMsgErroBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl050;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount sizes the base class's tracking of observable fields. The subclass passes 0
   * because this layout observes nothing.
   */
  protected DialogBindBuyPriceMsgErroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline gl050, ImageView ivContent, TextView tvKnow,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl050 = gl050;
    this.ivContent = ivContent;
    this.tvKnow = tvKnow;
    this.tvName = tvName;
  }

  @NonNull
  public static DialogBindBuyPriceMsgErroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default binding component, so callers without a custom component use
    // this overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindBuyPriceMsgErroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and binding happen in one call. Unlike the ViewBinding classes above,
    // attachToParent goes straight to the library instead of triggering a manual addView.
    return ViewDataBinding.<DialogBindBuyPriceMsgErroBinding>inflateInternal(inflater, R.layout.dialog_bind_buy_price_msg_erro, parent, attachToParent, component);
  }

  @NonNull
  public static DialogBindBuyPriceMsgErroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindBuyPriceMsgErroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload, but always with a null parent and false.
    return ViewDataBinding.<DialogBindBuyPriceMsgErroBinding>inflateInternal(inflater, R.layout.dialog_bind_buy_price_msg_erro, null, false, component);
  }

  @NonNull
  public static DialogBindBuyPriceMsgErroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBindBuyPriceMsgErroBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The cast assumes the
    // view really was inflated from dialog_bind_buy_price_msg_erro.
    return (DialogBindBuyPriceMsgErroBinding)bind(component, view, R.layout.dialog_bind_buy_price_msg_erro);
  }
}
