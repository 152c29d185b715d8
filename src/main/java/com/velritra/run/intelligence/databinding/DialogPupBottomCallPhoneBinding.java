/*
 * Declares the typed view holder for the dialog_pup_bottom_call_phone layout, exposing a guideline
 * and three text views for content, submit and cancel as final fields. It has no bindable
 * variables. Its static inflate and bind factories all pass the same layout id down to
 * ViewDataBinding, which creates the concrete binding that fills these fields through the
 * protected constructor.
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

public abstract class DialogPupBottomCallPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl05;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Takes views that the subclass has already located; the subclass must pass them in this
   * parameter order, because two TextViews swapped here would be wired to the wrong fields without
   * any error.
   */
  protected DialogPupBottomCallPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline gl05, TextView tvCancel, TextView tvContent,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl05 = gl05;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogPupBottomCallPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Resolves the default component, which may be null when none was installed, and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPupBottomCallPhoneBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the view stays unattached.
    return ViewDataBinding.<DialogPupBottomCallPhoneBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_call_phone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPupBottomCallPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPupBottomCallPhoneBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root parameters are not resolved against any container.
    return ViewDataBinding.<DialogPupBottomCallPhoneBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_call_phone, null, false, component);
  }

  public static DialogPupBottomCallPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPupBottomCallPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from dialog_pup_bottom_call_phone instead of inflating a new
    // tree.
    return (DialogPupBottomCallPhoneBinding)bind(component, view, R.layout.dialog_pup_bottom_call_phone);
  }
}
