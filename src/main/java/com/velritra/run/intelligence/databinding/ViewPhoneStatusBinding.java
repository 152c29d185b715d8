/*
 * Binds the view_phone_status layout, whose ConstraintLayout root has no child views bound by id,
 * so the binding holds only the root. inflate creates the tree, optionally adds it to a parent and
 * passes it to bind, which only checks for null and casts.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velritra.run.intelligence.R;

/**
 * No child fields exist, so getRoot is the only view this binding exposes.
 */
public final class ViewPhoneStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewPhoneStatusBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.view_phone_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneStatusBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only guard. It throws a
    // NullPointerException with message rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a ConstraintLayout throws ClassCastException here.
    return new ViewPhoneStatusBinding((ConstraintLayout) rootView);
  }
}
