/*
 * Gives typed access to the four views of the dialog_widget_layout layout, a guideline and three
 * text views, and supplies static factories to inflate or bind it. All factories go through
 * ViewDataBinding, which returns the concrete subclass; that subclass fills these fields through
 * the protected constructor. No variables exist, so callers only use the view references.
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

public abstract class DialogWidgetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl05;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDel;

  /**
   * The order matters: the subclass passes slot 4 as tvCancel, slot 2 as tvContent and slot 3 as
   * tvDel, and same-typed arguments in the wrong order would still compile.
   */
  protected DialogWidgetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline gl05, TextView tvCancel, TextView tvContent, TextView tvDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl05 = gl05;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvDel = tvDel;
  }

  @NonNull
  public static DialogWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root argument only supplies layout parameters; with true the
    // inflated view is added to it.
    return ViewDataBinding.<DialogWidgetLayoutBinding>inflateInternal(inflater, R.layout.dialog_widget_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller must place getRoot() into a window or
    // hierarchy.
    return ViewDataBinding.<DialogWidgetLayoutBinding>inflateInternal(inflater, R.layout.dialog_widget_layout, null, false, component);
  }

  public static DialogWidgetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWidgetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // dialog_widget_layout.
    return (DialogWidgetLayoutBinding)bind(component, view, R.layout.dialog_widget_layout);
  }
}
