/*
 * Declares the typed view holder for the dialog_pup_bottom_circle_photo_select layout. It holds
 * two ConstraintLayouts, two images with matching text views, a cancel image, a tip text and a
 * guideline. All nine views are final fields set once in the protected constructor, and the layout
 * has no bindable variables. The static factories either inflate the layout or wrap an existing
 * view, and all of them pass the same layout id to ViewDataBinding so it can create the concrete
 * subclass.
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

public abstract class DialogPupBottomCirclePhotoSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleCamera;

  @NonNull
  public final ImageView circlePicture;

  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final ConstraintLayout clPicture;

  @NonNull
  public final Guideline gl05;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvCircleCamera;

  @NonNull
  public final TextView tvCirclePicture;

  @NonNull
  public final TextView tvTip;

  /**
   * Fields are assigned from arguments by position, so a subclass that swaps two arguments of the
   * same type, such as circleCamera and circlePicture, would wire the wrong views without any
   * error.
   */
  protected DialogPupBottomCirclePhotoSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView circleCamera, ImageView circlePicture,
      ConstraintLayout clCamera, ConstraintLayout clPicture, Guideline gl05, ImageView ivCancel,
      TextView tvCircleCamera, TextView tvCirclePicture, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleCamera = circleCamera;
    this.circlePicture = circlePicture;
    this.clCamera = clCamera;
    this.clPicture = clPicture;
    this.gl05 = gl05;
    this.ivCancel = ivCancel;
    this.tvCircleCamera = tvCircleCamera;
    this.tvCirclePicture = tvCirclePicture;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogPupBottomCirclePhotoSelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Resolves the default component for callers that hold none and defers to the four-argument
    // version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPupBottomCirclePhotoSelectBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding; with attachToRoot true
    // the view is also added to root.
    return ViewDataBinding.<DialogPupBottomCirclePhotoSelectBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_circle_photo_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPupBottomCirclePhotoSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPupBottomCirclePhotoSelectBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is left unattached and the caller decides where it
    // goes.
    return ViewDataBinding.<DialogPupBottomCirclePhotoSelectBinding>inflateInternal(inflater, R.layout.dialog_pup_bottom_circle_photo_select, null, false, component);
  }

  public static DialogPupBottomCirclePhotoSelectBinding bind(@NonNull View view) {
    // Wraps a view already built from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPupBottomCirclePhotoSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the cast expects that binding
    // to be this type.
    return (DialogPupBottomCirclePhotoSelectBinding)bind(component, view, R.layout.dialog_pup_bottom_circle_photo_select);
  }
}
