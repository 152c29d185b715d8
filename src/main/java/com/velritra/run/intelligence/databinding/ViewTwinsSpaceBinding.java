/*
 * Binds the six named children of the view_twins_space card layout, three buttons, a RecyclerView,
 * a status TextView and a ViewAnimator, to final public fields. A caller obtains an instance from
 * inflate, which creates the layout and passes its root to bind, or from bind directly on an
 * existing root. bind resolves the children one by one in a fixed order and stops at the first
 * absent ID, so a binding it returns never holds a null reference.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

public final class ViewTwinsSpaceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnPowerOn;

  @NonNull
  public final Button btnUninstallTwinSpace;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPowerStatus;

  @NonNull
  public final ViewAnimator viewAnimator;

  private ViewTwinsSpaceBinding(@NonNull CardView rootView, @NonNull Button btnDownload,
      @NonNull Button btnPowerOn, @NonNull Button btnUninstallTwinSpace,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPowerStatus,
      @NonNull ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnPowerOn = btnPowerOn;
    this.btnUninstallTwinSpace = btnUninstallTwinSpace;
    this.recyclerView = recyclerView;
    this.tvPowerStatus = tvPowerStatus;
    this.viewAnimator = viewAnimator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwinsSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwinsSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_twins_space, parent, false);
    // Attaching happens here, after inflating without attachment, so the binding's root is the
    // card itself rather than the parent; parent must not be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwinsSpaceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Views are looked up in the same order as the fields are declared; e.g. with recycler_view
    // and view_animator both missing, the block is left at recycler_view and only that ID is
    // reported.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_power_on;
      Button btnPowerOn = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerOn == null) {
        break missingId;
      }

      id = R.id.btn_uninstall_twin_space;
      Button btnUninstallTwinSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnUninstallTwinSpace == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_power_status;
      TextView tvPowerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerStatus == null) {
        break missingId;
      }

      id = R.id.view_animator;
      ViewAnimator viewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimator == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a root of another type throws ClassCastException
      // even after all six lookups succeed.
      return new ViewTwinsSpaceBinding((CardView) rootView, btnDownload, btnPowerOn,
          btnUninstallTwinSpace, recyclerView, tvPowerStatus, viewAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
