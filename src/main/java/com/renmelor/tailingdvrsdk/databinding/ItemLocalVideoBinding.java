/*
 * Binds the item_local_video layout, a LinearLayout root with two ImageViews and two TextViews, to
 * typed fields. The inflate overloads build the layout and delegate to bind. bind looks the four
 * views up in a fixed order and either returns the binding or throws, naming the first view it did
 * not find.
 */
package com.renmelor.tailingdvrsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelor.tailingdvrsdk.R;

/**
 * Instances are built only in bind after every view was found, so each public field is non-null
 * for the binding's lifetime.
 */
public final class ItemLocalVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemSelector;

  @NonNull
  public final ImageView ivLocalVideoThumbnail;

  @NonNull
  public final TextView tvLocalVideoLength;

  @NonNull
  public final TextView tvLocalVideoName;

  private ItemLocalVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemSelector,
      @NonNull ImageView ivLocalVideoThumbnail, @NonNull TextView tvLocalVideoLength,
      @NonNull TextView tvLocalVideoName) {
    this.rootView = rootView;
    this.ivItemSelector = ivItemSelector;
    this.ivLocalVideoThumbnail = ivLocalVideoThumbnail;
    this.tvLocalVideoLength = tvLocalVideoLength;
    this.tvLocalVideoName = tvLocalVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false so it returns the inflated root, not the parent; attaching is
    // done afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_local_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so a null result exits with that id; if ivItemSelector
    // and ivLocalVideoThumbnail exist but tvLocalVideoLength does not, the exception names
    // tvLocalVideoLength and tvLocalVideoName is skipped.
    missingId: {
      id = R.id.ivItemSelector;
      ImageView ivItemSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelector == null) {
        break missingId;
      }

      id = R.id.ivLocalVideoThumbnail;
      ImageView ivLocalVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.tvLocalVideoLength;
      TextView tvLocalVideoLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalVideoLength == null) {
        break missingId;
      }

      id = R.id.tvLocalVideoName;
      TextView tvLocalVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalVideoName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed and throws ClassCastException
      // for a root of another type.
      return new ItemLocalVideoBinding((LinearLayout) rootView, ivItemSelector, ivLocalVideoThumbnail,
          tvLocalVideoLength, tvLocalVideoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
