/*
 * Base binding for the I-know-age dialog layout, exposing its content and confirm TextViews and
 * static factories. Every inflate and bind overload ends in ViewDataBinding with the
 * dialog_i_know_age layout id, and the concrete subclass does the view lookup.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogIKnowAgeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  /**
   * Subclasses pass the two views found in the layout; super must run before the fields are
   * assigned.
   */
  protected DialogIKnowAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
  }

  @NonNull
  public static DialogIKnowAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIKnowAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; a null root leaves it detached.
    return ViewDataBinding.<DialogIKnowAgeBinding>inflateInternal(inflater, R.layout.dialog_i_know_age, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIKnowAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogIKnowAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned detached.
    return ViewDataBinding.<DialogIKnowAgeBinding>inflateInternal(inflater, R.layout.dialog_i_know_age, null, false, component);
  }

  public static DialogIKnowAgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIKnowAgeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from dialog_i_know_age; the cast assumes the library returns
    // this type.
    return (DialogIKnowAgeBinding)bind(component, view, R.layout.dialog_i_know_age);
  }
}
