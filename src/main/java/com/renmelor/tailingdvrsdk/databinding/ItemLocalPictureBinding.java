/*
 * Binds the item_local_picture layout, a LinearLayout root with two ImageViews and two TextViews,
 * to typed fields. Either inflate overload builds the layout and calls bind, which is also usable
 * on a view inflated elsewhere. bind checks the four views in order and returns a binding only
 * when all exist; otherwise it throws a NullPointerException naming the first missing one.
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
 * Created only by bind through the private constructor, so all four public view fields are
 * non-null.
 */
public final class ItemLocalPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemSelector;

  @NonNull
  public final ImageView ivLocalPictureThumbnail;

  @NonNull
  public final TextView tvLocalPictureLength;

  @NonNull
  public final TextView tvLocalPictureName;

  private ItemLocalPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemSelector, @NonNull ImageView ivLocalPictureThumbnail,
      @NonNull TextView tvLocalPictureLength, @NonNull TextView tvLocalPictureName) {
    this.rootView = rootView;
    this.ivItemSelector = ivItemSelector;
    this.ivLocalPictureThumbnail = ivLocalPictureThumbnail;
    this.tvLocalPictureLength = tvLocalPictureLength;
    this.tvLocalPictureName = tvLocalPictureName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the return value the item root rather
    // than the parent; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_local_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalPictureBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the break carries the failing view's id; e.g. with
    // ivItemSelector found but ivLocalPictureThumbnail absent, id stays on
    // R.id.ivLocalPictureThumbnail and the two TextViews are never searched.
    missingId: {
      id = R.id.ivItemSelector;
      ImageView ivItemSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelector == null) {
        break missingId;
      }

      id = R.id.ivLocalPictureThumbnail;
      ImageView ivLocalPictureThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalPictureThumbnail == null) {
        break missingId;
      }

      id = R.id.tvLocalPictureLength;
      TextView tvLocalPictureLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPictureLength == null) {
        break missingId;
      }

      id = R.id.tvLocalPictureName;
      TextView tvLocalPictureName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPictureName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ItemLocalPictureBinding((LinearLayout) rootView, ivItemSelector,
          ivLocalPictureThumbnail, tvLocalPictureLength, tvLocalPictureName);
    }
    // getResourceName converts the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
