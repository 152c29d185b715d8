/*
 * Binds the view_bluetooth_connect layout, a CardView holding a button and a text view that share
 * the start_build_net naming. inflate creates the tree, optionally adds it to a parent, and passes
 * the root to bind. bind looks up the button and then the text view, and throws naming whichever
 * id is first missing.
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

public final class ViewBluetoothConnectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnStartBuildNet;

  @NonNull
  public final TextView tvStartBuildNet;

  private ViewBluetoothConnectBinding(@NonNull CardView rootView,
      @NonNull Button btnStartBuildNet, @NonNull TextView tvStartBuildNet) {
    this.rootView = rootView;
    this.btnStartBuildNet = btnStartBuildNet;
    this.tvStartBuildNet = tvStartBuildNet;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built against any container, and the caller
    // must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBluetoothConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the CardView root and not the
    // parent; attaching happens only in the step below.
    View root = inflater.inflate(R.layout.view_bluetooth_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBluetoothConnectBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id naming the failed lookup.
    missingId: {
      id = R.id.btn_start_build_net;
      Button btnStartBuildNet = ViewBindings.findChildViewById(rootView, id);
      if (btnStartBuildNet == null) {
        break missingId;
      }

      id = R.id.tv_start_build_net;
      TextView tvStartBuildNet = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBuildNet == null) {
        break missingId;
      }

      // The root must be a CardView; the cast runs only after both children are found.
      return new ViewBluetoothConnectBinding((CardView) rootView, btnStartBuildNet, tvStartBuildNet);
    }
    // The resource name makes the exception message readable, for example showing
    // tv_start_build_net instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
