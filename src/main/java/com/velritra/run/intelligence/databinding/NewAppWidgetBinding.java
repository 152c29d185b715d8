/*
 * Gives typed access to the views of the new_app_widget layout, whose root is a LinearLayout
 * holding text fields, icons and status rows. Both inflate overloads build the view tree and pass
 * it to bind. bind can also be used on a tree the caller already has. It looks up each required
 * child id in a fixed order and either builds an instance or throws, naming the first id it could
 * not find. Every field is final, so an instance stays tied to the one view tree it was built
 * from.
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

public final class NewAppWidgetBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it, and llWidget refers to the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivW1;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llFllow;

  @NonNull
  public final LinearLayout llNocar;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Not found by child lookup: bind assigns the root view itself here, so llWidget and getRoot()
   * are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llWidget;

  @NonNull
  public final TextView offline;

  @NonNull
  public final TextView online;

  @NonNull
  public final TextView tvW1;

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
   * Private so that bind is the only way to get an instance, which means each field was located in
   * the tree before the object exists.
   */
  private NewAppWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBattery,
      @NonNull ImageView ivW1, @NonNull LinearLayout llBattery, @NonNull LinearLayout llFllow,
      @NonNull LinearLayout llNocar, @NonNull LinearLayout llOnline,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llWidget, @NonNull TextView offline,
      @NonNull TextView online, @NonNull TextView tvW1, @NonNull ImageView weightRefresh,
      @NonNull ImageView weightRefreshNull, @NonNull TextView widgetAddress,
      @NonNull TextView widgetBattery, @NonNull ImageView widgetDangerous,
      @NonNull ImageView widgetDefence, @NonNull TextView widgetDes, @NonNull ImageView widgetFind,
      @NonNull TextView widgetName, @NonNull TextView widgetNogps,
      @NonNull ImageView widgetSearch, @NonNull TextView widgetTime,
      @NonNull TextView widgetTrip) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.ivW1 = ivW1;
    this.llBattery = llBattery;
    this.llFllow = llFllow;
    this.llNocar = llNocar;
    this.llOnline = llOnline;
    this.llStatus = llStatus;
    this.llWidget = llWidget;
    this.offline = offline;
    this.online = online;
    this.tvW1 = tvW1;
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
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with a null parent no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the new root. The parent is still passed so its layout params are generated for
    // root. The manual addView below keeps bind working on the inflated view.
    View root = inflater.inflate(R.layout.new_app_widget, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAppWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each failed lookup jumps straight past the block to the error path, and only a full pass
    // reaches the return inside it. For example, if iv_battery is found but iv_w_1 is not, id
    // still holds R.id.iv_w_1 when the block exits, and that is the name the exception reports.
    missingId: {
      id = R.id.iv_battery;
      // ViewBindings.findChildViewById searches inside rootView rather than matching rootView
      // itself. Its generic return type lets the result be assigned to ImageView without an
      // explicit cast.
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_w_1;
      ImageView ivW1 = ViewBindings.findChildViewById(rootView, id);
      if (ivW1 == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_fllow;
      LinearLayout llFllow = ViewBindings.findChildViewById(rootView, id);
      if (llFllow == null) {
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

      // The root is taken by cast, not by lookup, because the child search never matches the root
      // itself. If the root is not a LinearLayout, this throws ClassCastException before the
      // remaining ids are checked.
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

      id = R.id.tv_w_1;
      TextView tvW1 = ViewBindings.findChildViewById(rootView, id);
      if (tvW1 == null) {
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

      // Reached only after all twenty-three child lookups succeed; the root is passed twice, once
      // as rootView and once as llWidget.
      return new NewAppWidgetBinding((LinearLayout) rootView, ivBattery, ivW1, llBattery, llFllow,
          llNocar, llOnline, llStatus, llWidget, offline, online, tvW1, weightRefresh,
          weightRefreshNull, widgetAddress, widgetBattery, widgetDangerous, widgetDefence, widgetDes,
          widgetFind, widgetName, widgetNogps, widgetSearch, widgetTime, widgetTrip);
    }
    // id is the first id whose lookup returned null. getResourceName turns it into the full
    // package:type/entry name, for example one ending in id/iv_w_1, so the message names the
    // layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time rather than later, when a null field would
    // be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
