/*
 * Binds the view_conn_status layout: a CardView with a disconnect button, a check box and five
 * text views for connection and traffic details. Either inflate method creates the tree and passes
 * its root to bind. bind resolves the seven ids one after another and stops at the first one that
 * is missing. It throws a NullPointerException carrying that id's resource name, or builds the
 * binding once all seven are found. The fields are final, so a binding stays tied to the views it
 * was built from.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

public final class ViewConnStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvConnDevice;

  @NonNull
  public final TextView tvConnHuid;

  @NonNull
  public final TextView tvConnStatus;

  @NonNull
  public final TextView tvConnType;

  @NonNull
  public final TextView tvNetFlow;

  private ViewConnStatusBinding(@NonNull CardView rootView, @NonNull Button btnDisconnect,
      @NonNull CheckBox checkBox, @NonNull TextView tvConnDevice, @NonNull TextView tvConnHuid,
      @NonNull TextView tvConnStatus, @NonNull TextView tvConnType, @NonNull TextView tvNetFlow) {
    this.rootView = rootView;
    this.btnDisconnect = btnDisconnect;
    this.checkBox = checkBox;
    this.tvConnDevice = tvConnDevice;
    this.tvConnHuid = tvConnHuid;
    this.tvConnStatus = tvConnStatus;
    this.tvConnType = tvConnType;
    this.tvNetFlow = tvNetFlow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConnStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated CardView; with true it would return the
    // parent and the CardView cast in bind would fail.
    View root = inflater.inflate(R.layout.view_conn_status, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if check_box and tv_net_flow are both absent, id is left at
    // check_box and the message names it.
    missingId: {
      id = R.id.btn_disconnect;
      Button btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_conn_device;
      TextView tvConnDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvConnDevice == null) {
        break missingId;
      }

      id = R.id.tv_conn_huid;
      TextView tvConnHuid = ViewBindings.findChildViewById(rootView, id);
      if (tvConnHuid == null) {
        break missingId;
      }

      id = R.id.tv_conn_status;
      TextView tvConnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnStatus == null) {
        break missingId;
      }

      id = R.id.tv_conn_type;
      TextView tvConnType = ViewBindings.findChildViewById(rootView, id);
      if (tvConnType == null) {
        break missingId;
      }

      id = R.id.tv_net_flow;
      TextView tvNetFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvNetFlow == null) {
        break missingId;
      }

      // All seven views are non-null at this point, matching the @NonNull fields; the CardView
      // cast is the last check before construction.
      return new ViewConnStatusBinding((CardView) rootView, btnDisconnect, checkBox, tvConnDevice,
          tvConnHuid, tvConnStatus, tvConnType, tvNetFlow);
    }
    // Only the break paths reach here, each leaving id at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
