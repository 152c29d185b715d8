/*
 * Binds the child views of the fragment_connection layout to typed fields so callers reach them
 * without their own lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind
 * checks each required view in a fixed order. It either returns a binding holding all eight
 * children plus the FrameLayout root, or throws a NullPointerException naming the first view it
 * could not find.
 */
package com.renmelor.tailingdvrsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelor.tailingdvrsdk.R;

/**
 * The only constructor is private and is called only from bind after every lookup succeeded, so
 * every public field of an instance holds a found view.
 */
public final class FragmentConnectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView connectionBreak;

  @NonNull
  public final ImageView ivConnectionStatus;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final LinearLayout llConnectionStatus;

  @NonNull
  public final TextView tvConnectionStatus;

  private FragmentConnectionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView connectionBreak, @NonNull ImageView ivConnectionStatus,
      @NonNull ImageView ivLogo, @NonNull ImageView ivScan, @NonNull ImageView ivSettings,
      @NonNull ImageView ivVehicle, @NonNull LinearLayout llConnectionStatus,
      @NonNull TextView tvConnectionStatus) {
    this.rootView = rootView;
    this.connectionBreak = connectionBreak;
    this.ivConnectionStatus = ivConnectionStatus;
    this.ivLogo = ivLogo;
    this.ivScan = ivScan;
    this.ivSettings = ivSettings;
    this.ivVehicle = ivVehicle;
    this.llConnectionStatus = llConnectionStatus;
    this.tvConnectionStatus = tvConnectionStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root is built without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so the call returns the inflated root itself rather than the
    // parent, while parent still supplies layout params; attaching is done separately below, and a
    // true attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still naming that
    // view; e.g. if connection_break and ivConnectionStatus are found but ivLogo is not, the break
    // leaves id at R.id.ivLogo and the five later views are never searched.
    missingId: {
      id = R.id.connection_break;
      ImageView connectionBreak = ViewBindings.findChildViewById(rootView, id);
      if (connectionBreak == null) {
        break missingId;
      }

      id = R.id.ivConnectionStatus;
      ImageView ivConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionStatus == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivVehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.llConnectionStatus;
      LinearLayout llConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (llConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tvConnectionStatus;
      TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a FrameLayout.
      return new FragmentConnectionBinding((FrameLayout) rootView, connectionBreak,
          ivConnectionStatus, ivLogo, ivScan, ivSettings, ivVehicle, llConnectionStatus,
          tvConnectionStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
