/*
 * Exposes the views of a gender selection dialog: a cancel image, two radio buttons, a radio
 * group, a submit label and a tip label, each as a public final field. Every static inflate and
 * bind factory resolves through ViewDataBinding with R.layout.dialog_info_select_set_gender, and a
 * concrete subclass passes the located views into the protected constructor in its declared order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogInfoSelectSetGenderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  /**
   * Subclasses must pass the six views in this parameter order, with both radio buttons before the
   * group, or the fields end up holding the wrong views.
   */
  protected DialogInfoSelectSetGenderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCancel, RadioButton rb1, RadioButton rb2,
      RadioGroup rgGender, TextView tvSubmit, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rgGender = rgGender;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogInfoSelectSetGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectSetGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the two-argument variant, passing the gender layout ID and
    // the given parent and attach flag.
    return ViewDataBinding.<DialogInfoSelectSetGenderBinding>inflateInternal(inflater, R.layout.dialog_info_select_set_gender, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInfoSelectSetGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectSetGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back unattached.
    return ViewDataBinding.<DialogInfoSelectSetGenderBinding>inflateInternal(inflater, R.layout.dialog_info_select_set_gender, null, false, component);
  }

  public static DialogInfoSelectSetGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfoSelectSetGenderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from the gender layout rather than inflating a new one.
    return (DialogInfoSelectSetGenderBinding)bind(component, view, R.layout.dialog_info_select_set_gender);
  }
}
