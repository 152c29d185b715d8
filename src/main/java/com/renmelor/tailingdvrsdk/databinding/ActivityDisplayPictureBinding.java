/*
 * Binds the picture display screen's layout, holding typed references to the root ConstraintLayout
 * and seven child views. inflate inflates the layout and passes its root to bind. bind looks up
 * each required child by id in a fixed order and either builds the binding or throws an error
 * naming the first missing view. getRoot returns the inflated root, and the public fields reach
 * the children.
 */
package com.renmelor.tailingdvrsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelor.tailingdvrsdk.R;

public final class ActivityDisplayPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llDefaultTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ActivityDisplayPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDelete, @NonNull View emptyView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPicture, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llDefaultTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivPicture = ivPicture;
    this.linearLayout = linearLayout;
    this.llDefaultTitle = llDefaultTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout attributes on the root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates with attachToRoot false and adds the view by hand, so the returned root is the
    // layout itself rather than the parent. When attachToRoot is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_display_picture, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayPictureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block on null. For example, if ivBack is absent, id
    // stays R.id.ivBack and the lookups from ivPicture to tvTime never run.
    missingId: {
      id = R.id.buttonDelete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llDefaultTitle;
      LinearLayout llDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new ActivityDisplayPictureBinding((ConstraintLayout) rootView, buttonDelete, emptyView,
          ivBack, ivPicture, linearLayout, llDefaultTitle, tvTime);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
