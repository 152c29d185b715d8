/*
 * Gives typed access to the views of the new_app_widget_small layout, a LinearLayout root with
 * text fields, icons and status rows. It holds a subset of the views that the full-size widget
 * binding holds. inflate creates the tree without attaching it, optionally adds it to a parent,
 * and then hands it to bind. bind resolves each required id in order and builds the instance only
 * if every one is present; otherwise it throws, naming the first missing id.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

public final class NewAppWidgetSmallBinding implements ViewBinding {
  /**
   * Same object as llWidget; getRoot exposes it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llNocar;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Filled from the root view by cast, not by child lookup, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llWidget;

  @NonNull
  public final TextView offline;

  @NonNull
  public final TextView online;

  @NonNull
  public final ImageView weightRefresh;

  @NonNull
  public final ImageView weightRefreshNull;

  @NonNull
  public final TextView widgetAddress;

  @NonNull
  public final TextView widgetBattery;

  @NonNull
  public final ImageView widgetDangerous;

  @NonNull
  public final ImageView widgetDefence;

  @NonNull
  public final TextView widgetDes;

  @NonNull
  public final ImageView widgetFind;

  @NonNull
  public final TextView widgetName;

  @NonNull
  public final TextView widgetNogps;

  @NonNull
  public final ImageView widgetSearch;

  @NonNull
  public final TextView widgetTime;

  @NonNull
  public final TextView widgetTrip;

  /**
   * Only bind calls this, so each reference stored here was found in one inflated or supplied
   * tree.
   */
  private NewAppWidgetSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBattery,
      @NonNull LinearLayout llBattery, @NonNull LinearLayout llNocar,
      @NonNull LinearLayout llOnline, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llWidget, @NonNull TextView offline, @NonNull TextView online,
      @NonNull ImageView weightRefresh, @NonNull ImageView weightRefreshNull,
      @NonNull TextView widgetAddress, @NonNull TextView widgetBattery,
      @NonNull ImageView widgetDangerous, @NonNull ImageView widgetDefence,
      @NonNull TextView widgetDes, @NonNull ImageView widgetFind, @NonNull TextView widgetName,
      @NonNull TextView widgetNogps, @NonNull ImageView widgetSearch,
      @NonNull TextView widgetTime, @NonNull TextView widgetTrip) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.llBattery = llBattery;
    this.llNocar = llNocar;
    this.llOnline = llOnline;
    this.llStatus = llStatus;
    this.llWidget = llWidget;
    this.offline = offline;
    this.online = online;
    this.weightRefresh = weightRefresh;
    this.weightRefreshNull = weightRefreshNull;
    this.widgetAddress = widgetAddress;
    this.widgetBattery = widgetBattery;
    this.widgetDangerous = widgetDangerous;
    this.widgetDefence = widgetDefence;
    this.widgetDes = widgetDes;
    this.widgetFind = widgetFind;
    this.widgetName = widgetName;
    this.widgetNogps = widgetNogps;
    this.widgetSearch = widgetSearch;
    this.widgetTime = widgetTime;
    this.widgetTrip = widgetTrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAppWidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAppWidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the new root, not the parent.
    // The parent argument still provides layout params. Attaching is done separately below so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.new_app_widget_small, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since it runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAppWidgetSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A failed lookup leaves this block early and falls through to the throw below; only a
    // complete pass returns. For example, a tree lacking ll_nocar exits with id equal to
    // R.id.ll_nocar, after iv_battery and ll_battery were found.
    missingId: {
      id = R.id.iv_battery;
      // findChildViewById searches within rootView, not rootView itself. Its generic return lets
      // the result be typed as ImageView directly.
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_nocar;
      LinearLayout llNocar = ViewBindings.findChildViewById(rootView, id);
      if (llNocar == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      // The child search cannot match the root, so the root is cast directly. A root of another
      // view type throws ClassCastException here, before the later ids are checked.
      LinearLayout llWidget = (LinearLayout) rootView;

      id = R.id.offline;
      TextView offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.weight_refresh;
      ImageView weightRefresh = ViewBindings.findChildViewById(rootView, id);
      if (weightRefresh == null) {
        break missingId;
      }

      id = R.id.weight_refresh_null;
      ImageView weightRefreshNull = ViewBindings.findChildViewById(rootView, id);
      if (weightRefreshNull == null) {
        break missingId;
      }

      id = R.id.widget_address;
      TextView widgetAddress = ViewBindings.findChildViewById(rootView, id);
      if (widgetAddress == null) {
        break missingId;
      }

      id = R.id.widget_battery;
      TextView widgetBattery = ViewBindings.findChildViewById(rootView, id);
      if (widgetBattery == null) {
        break missingId;
      }

      id = R.id.widget_dangerous;
      ImageView widgetDangerous = ViewBindings.findChildViewById(rootView, id);
      if (widgetDangerous == null) {
        break missingId;
      }

      id = R.id.widget_defence;
      ImageView widgetDefence = ViewBindings.findChildViewById(rootView, id);
      if (widgetDefence == null) {
        break missingId;
      }

      id = R.id.widget_des;
      TextView widgetDes = ViewBindings.findChildViewById(rootView, id);
      if (widgetDes == null) {
        break missingId;
      }

      id = R.id.widget_find;
      ImageView widgetFind = ViewBindings.findChildViewById(rootView, id);
      if (widgetFind == null) {
        break missingId;
      }

      id = R.id.widget_name;
      TextView widgetName = ViewBindings.findChildViewById(rootView, id);
      if (widgetName == null) {
        break missingId;
      }

      id = R.id.widget_nogps;
      TextView widgetNogps = ViewBindings.findChildViewById(rootView, id);
      if (widgetNogps == null) {
        break missingId;
      }

      id = R.id.widget_search;
      ImageView widgetSearch = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearch == null) {
        break missingId;
      }

      id = R.id.widget_time;
      TextView widgetTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetTime == null) {
        break missingId;
      }

      id = R.id.widget_trip;
      TextView widgetTrip = ViewBindings.findChildViewById(rootView, id);
      if (widgetTrip == null) {
        break missingId;
      }

      // Runs only after all twenty child lookups returned non-null; the root is supplied both as
      // rootView and as llWidget.
      return new NewAppWidgetSmallBinding((LinearLayout) rootView, ivBattery, llBattery, llNocar,
          llOnline, llStatus, llWidget, offline, online, weightRefresh, weightRefreshNull,
          widgetAddress, widgetBattery, widgetDangerous, widgetDefence, widgetDes, widgetFind,
          widgetName, widgetNogps, widgetSearch, widgetTime, widgetTrip);
    }
    // Converts the numeric id of the first missing view into its full package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a null from ever reaching a @NonNull field of the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
