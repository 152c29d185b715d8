/*
 * Holds typed references to the views of the dialog_pup_bottom_video_select_set_to_acc layout and
 * provides the static ways to obtain them. inflate creates the view tree from that layout
 * resource, and bind wraps a tree that already exists. Both delegate to AndroidX ViewDataBinding,
 * which finds the views and supplies them to the protected constructor. The eight view fields are
 * final, so they keep the references they received for the binding's whole life.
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
import com.velritra.run.intelligence.view.RangeSeekBar;

public abstract class DialogPupBottomVideoSelectSetToAccBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl05;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Typed as the app's own RangeSeekBar rather than a platform widget, so callers can use that
   * class's methods without a cast.
   */
  @NonNull
  public final RangeSeekBar mrsbProgress;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvSubtime;

  @NonNull
  public final TextView tvTip;

  /**
   * Parameters follow the field order, sorted by name, and each one is assigned once to its final
   * field. _localFieldCount is handed to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  protected DialogPupBottomVideoSelectSetToAccBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline gl05, ImageView ivCancel, RangeSeekBar mrsbProgress,
      TextView tvListen, TextView tvNext, TextView tvRange, TextView tvSubtime, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl05 = gl05;
    this.ivCancel = ivCancel;
    this.mrsbProgress = mrsbProgress;
    this.tvListen = tvListen;
    this.tvNext = tvNext;
    this.tvRange = tvRange;
    this.tvSubtime = tvSubtime;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogPupBottomVideoSelectSetToAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default component. Whether the view is added to root depends on
    // attachToRoot. With false, root only shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPupBottomVideoSelectSetToAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id is fixed here, so every inflate overload always produces the
    // set_to_acc layout whatever root is given.
    return ViewDataBinding.<DialogPupBottomVideoSelectSetToAccBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_video_select_set_to_acc, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPupBottomVideoSelectSetToAccBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root view stands alone until the caller
    // places it in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPupBottomVideoSelectSetToAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPupBottomVideoSelectSetToAccBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_video_select_set_to_acc, null, false, component);
  }

  public static DialogPupBottomVideoSelectSetToAccBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout. The layout id tells the library which
    // binding to create, and the cast narrows its general return type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPupBottomVideoSelectSetToAccBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPupBottomVideoSelectSetToAccBinding)bind(component, view, R.layout.dialog_pup_bottom_video_select_set_to_acc);
  }
}
