/*
 * Wraps the custom_progress_dialog layout, a LinearLayout root holding a label and a ProgressBar,
 * and hands out typed references to them. Both inflate overloads build the view tree and pass it
 * to bind, which finds each required child by id and throws if one is absent, so no binding is
 * ever created with a null field.
 */
package com.renlatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlatec.android.R;

public final class CustomProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogLabel;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ProgressBar progressbarLarge;

  private CustomProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogLabel, @NonNull LinearLayout ll,
      @NonNull ProgressBar progressbarLarge) {
    this.rootView = rootView;
    this.dialogLabel = dialogLabel;
    this.ll = ll;
    this.progressbarLarge = progressbarLarge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, so a given parent only supplies layout params. It is
    // added to the parent only when attachToParent is true, and in that case a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogLabel;
      TextView dialogLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogLabel == null) {
        break missingId;
      }

      // ll is the root itself cast, not a child lookup, so it cannot be missing; a root that is
      // not a LinearLayout fails with ClassCastException instead.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.progressbar_large;
      ProgressBar progressbarLarge = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLarge == null) {
        break missingId;
      }

      return new CustomProgressDialogBinding((LinearLayout) rootView, dialogLabel, ll,
          progressbarLarge);
    }
    // This is reached only through a break, with id still set to the lookup that failed;
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
