/*
 * Holds the views of a single-field text entry dialog: a clearable edit field, a length label, a
 * cancel image, a submit label and a tip label, each as a public final field. Static inflate and
 * bind factories all resolve through ViewDataBinding against
 * R.layout.dialog_info_select_set_content_max, and the concrete subclass fills the fields through
 * the protected constructor after locating each view.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class DialogInfoSelectSetContentMaxBinding extends ViewDataBinding {
  @NonNull
  public final ClearableEditText etName;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  /**
   * The order of the view parameters is a contract with the subclass, which casts its bindings
   * slots into them. For example, slot 3 must arrive as etName.
   */
  protected DialogInfoSelectSetContentMaxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearableEditText etName, ImageView ivCancel, TextView tvLength,
      TextView tvSubmit, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivCancel = ivCancel;
    this.tvLength = tvLength;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogInfoSelectSetContentMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectSetContentMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInfoSelectSetContentMaxBinding>inflateInternal(inflater, R.layout.dialog_info_select_set_content_max, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInfoSelectSetContentMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInfoSelectSetContentMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root is returned without layout params
    // from a container.
    return ViewDataBinding.<DialogInfoSelectSetContentMaxBinding>inflateInternal(inflater, R.layout.dialog_info_select_set_content_max, null, false, component);
  }

  public static DialogInfoSelectSetContentMaxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInfoSelectSetContentMaxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The cast assumes the view came from this content-max
    // layout.
    return (DialogInfoSelectSetContentMaxBinding)bind(component, view, R.layout.dialog_info_select_set_content_max);
  }
}
