/*
 * Binds one view_item_twin_space_app row, with a ConstraintLayout root holding an icon, name,
 * status, size and type text, and an action button. The row can be inflated fresh, optionally into
 * a parent, or bound from an existing view, and all paths run through bind. bind checks six ids in
 * order. It returns a binding only when every one resolves, and otherwise throws naming the first
 * missing id.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritra.run.intelligence.R;

public final class ViewItemTwinSpaceAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material ShapeableImageView, so the layout must declare app_icon with that class
   * or a subclass for the generic lookup to return it without a cast failure.
   */
  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appStatus;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvType;

  private ViewItemTwinSpaceAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView appIcon, @NonNull TextView appName, @NonNull TextView appStatus,
      @NonNull Button btnAction, @NonNull TextView tvSize, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appStatus = appStatus;
    this.btnAction = btnAction;
    this.tvSize = tvSize;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTwinSpaceAppBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the row detached, which suits callers that add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTwinSpaceAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match it; attachToRoot stays false so bind
    // receives the row root, and attaching happens below when asked.
    View root = inflater.inflate(R.layout.view_item_twin_space_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTwinSpaceAppBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of the block, so at most one missing id is reported, the
    // earliest in the order app_icon, app_name, app_status, btn_action, tv_size, tv_type.
    missingId: {
      id = R.id.app_icon;
      ShapeableImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_status;
      TextView appStatus = ViewBindings.findChildViewById(rootView, id);
      if (appStatus == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all six children are found, so a mismatched root type
      // gives ClassCastException rather than the missing-view message.
      return new ViewItemTwinSpaceAppBinding((ConstraintLayout) rootView, appIcon, appName,
          appStatus, btnAction, tvSize, tvType);
    }
    // The id's resource name is looked up through the root's resources, so the message shows the
    // entry name and not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
