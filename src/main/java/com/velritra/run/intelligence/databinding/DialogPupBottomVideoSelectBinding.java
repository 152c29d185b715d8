/*
 * Holds typed references to the views of the dialog_pup_bottom_video_select layout and provides
 * the static entry points that produce them. inflate builds the view tree from that layout
 * resource through AndroidX data binding. bind wraps a view tree that was already inflated. Both
 * paths go through ViewDataBinding, which returns an instance of this type with the found views
 * passed into the protected constructor. After that the seven view fields never change and can be
 * read directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogPupBottomVideoSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFile;

  @NonNull
  public final ConstraintLayout clMedia;

  @NonNull
  public final Guideline gl05;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvAppFile;

  @NonNull
  public final TextView tvAppTip;

  @NonNull
  public final TextView tvTip;

  /**
   * Each view argument is stored once in a final field. _localFieldCount tells ViewDataBinding how
   * many observable fields the subclass watches, and the subclass shown here passes 0.
   */
  protected DialogPupBottomVideoSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFile, ConstraintLayout clMedia, Guideline gl05,
      ImageView ivCancel, TextView tvAppFile, TextView tvAppTip, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFile = clFile;
    this.clMedia = clMedia;
    this.gl05 = gl05;
    this.ivCancel = ivCancel;
    this.tvAppFile = tvAppFile;
    this.tvAppTip = tvAppTip;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogPupBottomVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component for the whole library. When root is not null and attachToRoot is
    // false, root only supplies layout parameters, and the caller must add the returned root view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPupBottomVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPupBottomVideoSelectBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_video_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPupBottomVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached, so the binding's root view has no
    // parent until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPupBottomVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPupBottomVideoSelectBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_video_select, null, false, component);
  }

  public static DialogPupBottomVideoSelectBinding bind(@NonNull View view) {
    // The layout id passed along tells the library which binding to build for this view, and the
    // cast narrows the general result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPupBottomVideoSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPupBottomVideoSelectBinding)bind(component, view, R.layout.dialog_pup_bottom_video_select);
  }
}
