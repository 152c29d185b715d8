/*
 * Binds the real_name_pic_item layout: a RelativeLayout root holding two image views, one for the
 * uploaded picture and one for deleting it. inflate builds the view tree and hands it to bind.
 * bind resolves both ids in order and either returns a binding or throws with the name of the
 * first id it could not find.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

public final class RealNamePicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ImageView uploadImg;

  private RealNamePicItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteImg,
      @NonNull ImageView uploadImg) {
    this.rootView = rootView;
    this.deleteImg = deleteImg;
    this.uploadImg = uploadImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealNamePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealNamePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new RelativeLayout, which bind expects.
    // Adding it to the parent afterwards is what honours attachToParent.
    View root = inflater.inflate(R.layout.real_name_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealNamePicItemBinding bind(@NonNull View rootView) {
    int id;
    // delete_img is checked before upload_img, so if both are absent the exception names
    // delete_img.
    missingId: {
      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.upload_img;
      ImageView uploadImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg == null) {
        break missingId;
      }

      // The root cast comes last; a root of another layout type passes both lookups and then fails
      // here with ClassCastException.
      return new RealNamePicItemBinding((RelativeLayout) rootView, deleteImg, uploadImg);
    }
    // Reached only by a break above, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
