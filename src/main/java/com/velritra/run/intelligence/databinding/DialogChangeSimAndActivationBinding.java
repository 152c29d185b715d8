/*
 * Declares the views of the dialog_change_sim_and_activation layout and static factories that
 * inflate it or attach to a view already inflated from it. Besides the etSimNumber
 * ClearableEditText, two images and a tip title and body, the fields come in two parallel groups,
 * method 1 and method 2. Each group has a numbered title, content text and its own submit text
 * view, and method 2 also has a content tag. There is no view-model slot, so callers work with
 * these fields directly.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class DialogChangeSimAndActivationBinding extends ViewDataBinding {
  public final ClearableEditText etSimNumber;

  public final ImageView ivCancel;

  public final ImageView ivDemo;

  public final TextView tvMethod1Content;

  public final TextView tvMethod1Title;

  public final TextView tvMethod1TitleNumber;

  public final TextView tvMethod2Content;

  public final TextView tvMethod2ContentTag;

  public final TextView tvMethod2Title;

  public final TextView tvMethod2TitleNumber;

  public final TextView tvSubmitMethod1;

  public final TextView tvSubmitMethod2;

  public final TextView tvTip;

  public final TextView tvTipTitle;

  /**
   * All fourteen views are stored as given, already located in the inflated layout by whoever
   * calls this constructor; _localFieldCount is the number of observed fields it watches.
   */
  protected DialogChangeSimAndActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearableEditText etSimNumber, ImageView ivCancel, ImageView ivDemo,
      TextView tvMethod1Content, TextView tvMethod1Title, TextView tvMethod1TitleNumber,
      TextView tvMethod2Content, TextView tvMethod2ContentTag, TextView tvMethod2Title,
      TextView tvMethod2TitleNumber, TextView tvSubmitMethod1, TextView tvSubmitMethod2,
      TextView tvTip, TextView tvTipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSimNumber = etSimNumber;
    this.ivCancel = ivCancel;
    this.ivDemo = ivDemo;
    this.tvMethod1Content = tvMethod1Content;
    this.tvMethod1Title = tvMethod1Title;
    this.tvMethod1TitleNumber = tvMethod1TitleNumber;
    this.tvMethod2Content = tvMethod2Content;
    this.tvMethod2ContentTag = tvMethod2ContentTag;
    this.tvMethod2Title = tvMethod2Title;
    this.tvMethod2TitleNumber = tvMethod2TitleNumber;
    this.tvSubmitMethod1 = tvSubmitMethod1;
    this.tvSubmitMethod2 = tvSubmitMethod2;
    this.tvTip = tvTip;
    this.tvTipTitle = tvTipTitle;
  }

  public static DialogChangeSimAndActivationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root provides layout parameters and attachToRoot decides whether
    // the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeSimAndActivationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_sim_and_activation, root, attachToRoot, component);
  }

  public static DialogChangeSimAndActivationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeSimAndActivationBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and no attaching, so the caller must place the returned view.
    return ViewDataBinding.<DialogChangeSimAndActivationBinding>inflateInternal(inflater, R.layout.dialog_change_sim_and_activation, null, false, component);
  }

  public static DialogChangeSimAndActivationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeSimAndActivationBinding bind(View view,
      Object component) {
    // Casts the binding for a view inflated from dialog_change_sim_and_activation.
    return (DialogChangeSimAndActivationBinding)bind(component, view, R.layout.dialog_change_sim_and_activation);
  }
}
