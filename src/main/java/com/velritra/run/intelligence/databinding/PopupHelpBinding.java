/*
 * Binds the popup_help layout, whose root LinearLayout doubles as the container field, and one
 * title text view. Inflate goes through bind, as in the other bindings. bind checks only the title
 * id and throws if it is absent.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

public final class PopupHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView title;

  private PopupHelpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView step below, so the returned root is the inflated layout
    // itself and not the parent.
    View root = inflater.inflate(R.layout.popup_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHelpBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the container.
    LinearLayout llContainer = (LinearLayout) rootView;

    int id;
    // Only title is looked up by id. llContainer was already taken by casting the root above, so a
    // root that is not a LinearLayout fails with ClassCastException before any id is checked.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and llContainer hold the same object, so getRoot() and llContainer refer to one
      // view.
      return new PopupHelpBinding((LinearLayout) rootView, llContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
