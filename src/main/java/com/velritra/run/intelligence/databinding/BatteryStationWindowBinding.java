/*
 * Inflates or wraps the battery_station_window layout and exposes its eight child views as typed
 * final fields, so callers look each one up only once. Both inflate overloads end in bind, which
 * looks up every required id in a fixed order under a LinearLayout root. The first view it cannot
 * find stops the process with a NullPointerException that names that id's resource. After
 * construction the object only holds view references and has no other state.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

public final class BatteryStationWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batteryDistance;

  @NonNull
  public final TextView batteryNum;

  @NonNull
  public final TextView batteryTime;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView stationImg;

  @NonNull
  public final TextView statusBtn;

  @NonNull
  public final ImageButton windowClose;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * all eight views are non-null.
   */
  private BatteryStationWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batteryDistance, @NonNull TextView batteryNum,
      @NonNull TextView batteryTime, @NonNull TextView location, @NonNull TextView name,
      @NonNull ImageView stationImg, @NonNull TextView statusBtn,
      @NonNull ImageButton windowClose) {
    this.rootView = rootView;
    this.batteryDistance = batteryDistance;
    this.batteryNum = batteryNum;
    this.batteryTime = batteryTime;
    this.location = location;
    this.name = name;
    this.stationImg = stationImg;
    this.statusBtn = statusBtn;
    this.windowClose = windowClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryStationWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back detached, and its layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryStationWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. Passing parent still lets the
    // layout's root params be built for that parent. A caller passing attachToParent true must
    // supply a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.battery_station_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryStationWindowBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so after a break it identifies the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Reaching the return
    // means every view was found. When several views are missing, the lookup order decides which
    // one is reported: if both battery_time and name are absent, battery_time is named.
    missingId: {
      id = R.id.battery_distance;
      TextView batteryDistance = ViewBindings.findChildViewById(rootView, id);
      if (batteryDistance == null) {
        break missingId;
      }

      id = R.id.battery_num;
      TextView batteryNum = ViewBindings.findChildViewById(rootView, id);
      if (batteryNum == null) {
        break missingId;
      }

      id = R.id.battery_time;
      TextView batteryTime = ViewBindings.findChildViewById(rootView, id);
      if (batteryTime == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.station_img;
      ImageView stationImg = ViewBindings.findChildViewById(rootView, id);
      if (stationImg == null) {
        break missingId;
      }

      id = R.id.status_btn;
      TextView statusBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.window_close;
      ImageButton windowClose = ViewBindings.findChildViewById(rootView, id);
      if (windowClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BatteryStationWindowBinding((LinearLayout) rootView, batteryDistance, batteryNum,
          batteryTime, location, name, stationImg, statusBtn, windowClose);
    }
    // getResourceName expands the numeric id into "package:type/entry" form, so a missing
    // status_btn gives a message ending in ":id/status_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
