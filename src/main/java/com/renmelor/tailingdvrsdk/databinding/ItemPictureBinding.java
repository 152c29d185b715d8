/*
 * Binds the item_picture layout, a LinearLayout root with three ImageViews and a TextView, to
 * typed fields. inflate builds the layout and hands it to bind. bind verifies each child in order
 * and returns the binding, or throws naming the first absent view.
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
 * Only bind calls the private constructor, and only after every lookup succeeded, so no public
 * field is null.
 */
public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imThumbnail;

  @NonNull
  public final ImageView ivDownloaded;

  @NonNull
  public final ImageView ivItemSelector;

  @NonNull
  public final TextView tvStartTime;

  private ItemPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView imThumbnail,
      @NonNull ImageView ivDownloaded, @NonNull ImageView ivItemSelector,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.imThumbnail = imThumbnail;
    this.ivDownloaded = ivDownloaded;
    this.ivItemSelector = ivItemSelector;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root rather than the parent; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    int id;
    // The block breaks on the first null lookup with id still set to that view; with imThumbnail
    // present but ivDownloaded absent, the message names ivDownloaded and ivItemSelector and
    // tvStartTime are not searched.
    missingId: {
      id = R.id.imThumbnail;
      ImageView imThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imThumbnail == null) {
        break missingId;
      }

      id = R.id.ivDownloaded;
      ImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloaded == null) {
        break missingId;
      }

      id = R.id.ivItemSelector;
      ImageView ivItemSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelector == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after all four
      // lookups pass.
      return new ItemPictureBinding((LinearLayout) rootView, imThumbnail, ivDownloaded,
          ivItemSelector, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
