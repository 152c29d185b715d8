/*
 * Gives typed access to the button and text view inside the view_screen_image card layout. inflate
 * creates the view tree detached from any parent unless asked to attach it, then delegates to
 * bind, which finds both children below the root and builds the binding with final fields. A
 * missing child aborts with an exception naming its resource ID instead of leaving a null field.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

public final class ViewScreenImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnScreenImage;

  @NonNull
  public final TextView tvScreenImage;

  private ViewScreenImageBinding(@NonNull CardView rootView, @NonNull Button btnScreenImage,
      @NonNull TextView tvScreenImage) {
    this.rootView = rootView;
    this.btnScreenImage = btnScreenImage;
    this.tvScreenImage = tvScreenImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_screen_image;
      Button btnScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenImage == null) {
        break missingId;
      }

      // Only reached once the button was found; if the text view is the one missing, id now holds
      // tv_screen_image and that name goes into the exception.
      id = R.id.tv_screen_image;
      TextView tvScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenImage == null) {
        break missingId;
      }

      return new ViewScreenImageBinding((CardView) rootView, btnScreenImage, tvScreenImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
