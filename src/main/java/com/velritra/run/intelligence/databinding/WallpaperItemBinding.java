/*
 * Binds the select button, image and name label of the wallpaper_item layout, whose root is a
 * LinearLayout, to final fields. inflate builds the layout, optionally adds it to a parent, and
 * hands the root to bind; bind finds each child by ID in order and throws, naming the first ID it
 * cannot find, so each field is non-null in any instance it returns.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

public final class WallpaperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final ImageView wallpaperImage;

  @NonNull
  public final TextView wallpaperName;

  private WallpaperItemBinding(@NonNull LinearLayout rootView, @NonNull Button selectButton,
      @NonNull ImageView wallpaperImage, @NonNull TextView wallpaperName) {
    this.rootView = rootView;
    this.selectButton = selectButton;
    this.wallpaperImage = wallpaperImage;
    this.wallpaperName = wallpaperName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params shape the item while false here defers any
    // attaching; with the null-parent overload the root gets no such params.
    View root = inflater.inflate(R.layout.wallpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.selectButton;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.wallpaperImage;
      ImageView wallpaperImage = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperImage == null) {
        break missingId;
      }

      id = R.id.wallpaperName;
      TextView wallpaperName = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperName == null) {
        break missingId;
      }

      // Unlike the card bindings, the root is cast to LinearLayout; another root type throws
      // ClassCastException.
      return new WallpaperItemBinding((LinearLayout) rootView, selectButton, wallpaperImage,
          wallpaperName);
    }
    // getResourceName gives the package-qualified name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
