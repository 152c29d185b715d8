/*
 * Holds typed references to the four buttons and the text field of the view_qr_result layout,
 * whose root is a CardView. Callers either inflate the layout through inflate, which hands the new
 * root to bind, or call bind on a root they already have. bind looks up each child by ID and stops
 * with an exception if any is absent, so every public field is non-null once an instance exists.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

public final class ViewQrResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnStartConnect;

  @NonNull
  public final Button btnStartScan;

  @NonNull
  public final Button btnToEcActivity;

  @NonNull
  public final Button btnToSetting;

  @NonNull
  public final EditText etStartConnect;

  private ViewQrResultBinding(@NonNull CardView rootView, @NonNull Button btnStartConnect,
      @NonNull Button btnStartScan, @NonNull Button btnToEcActivity, @NonNull Button btnToSetting,
      @NonNull EditText etStartConnect) {
    this.rootView = rootView;
    this.btnStartConnect = btnStartConnect;
    this.btnStartScan = btnStartScan;
    this.btnToEcActivity = btnToEcActivity;
    this.btnToSetting = btnToSetting;
    this.etStartConnect = etStartConnect;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQrResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is left to the
    // next step; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_qr_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQrResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Each lookup stores its ID before searching, so after a break id names the view that
      // failed; views are checked in this fixed order, e.g. if btn_start_connect and
      // btn_to_setting are both missing the error reports btn_start_connect.
      id = R.id.btn_start_connect;
      Button btnStartConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnStartConnect == null) {
        break missingId;
      }

      id = R.id.btn_start_scan;
      Button btnStartScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScan == null) {
        break missingId;
      }

      id = R.id.btn_to_ec_activity;
      Button btnToEcActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnToEcActivity == null) {
        break missingId;
      }

      id = R.id.btn_to_setting;
      Button btnToSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnToSetting == null) {
        break missingId;
      }

      id = R.id.et_start_connect;
      EditText etStartConnect = ViewBindings.findChildViewById(rootView, id);
      if (etStartConnect == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; binding any other root throws
      // ClassCastException.
      return new ViewQrResultBinding((CardView) rootView, btnStartConnect, btnStartScan,
          btnToEcActivity, btnToSetting, etStartConnect);
    }
    // Turns the numeric ID into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
