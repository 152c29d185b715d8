/*
 * Holds direct references to five views of the activity_battery_home_list layout under a
 * RelativeLayout root, looked up by id once when the binding is made. inflate builds the layout
 * and hands it to bind. bind looks up each id in a fixed order and either returns a binding with
 * every view found or throws on the first one missing. Nothing changes after construction; the
 * class only exposes the views and the root.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velritra.run.intelligence.R;

public final class ActivityBatteryHomeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cabinetAdd;

  @NonNull
  public final RelativeLayout clTitle;

  @NonNull
  public final ImageView personalCenter;

  @NonNull
  public final ImageView salesOutletsBackBtn;

  @NonNull
  public final TextView scanBtn;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityBatteryHomeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cabinetAdd, @NonNull RelativeLayout clTitle,
      @NonNull ImageView personalCenter, @NonNull ImageView salesOutletsBackBtn,
      @NonNull TextView scanBtn) {
    this.rootView = rootView;
    this.cabinetAdd = cabinetAdd;
    this.clTitle = clTitle;
    this.personalCenter = personalCenter;
    this.salesOutletsBackBtn = salesOutletsBackBtn;
    this.scanBtn = scanBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params, and attaching is then done by
    // hand. parent must therefore be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_battery_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryHomeListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a jump: a null lookup breaks out with id still holding the id
    // that failed, and reaching the return means all five views were found.
    missingId: {
      id = R.id.cabinet_add;
      ImageView cabinetAdd = ViewBindings.findChildViewById(rootView, id);
      if (cabinetAdd == null) {
        break missingId;
      }

      id = R.id.cl_title;
      RelativeLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.personal_center;
      ImageView personalCenter = ViewBindings.findChildViewById(rootView, id);
      if (personalCenter == null) {
        break missingId;
      }

      id = R.id.sales_outlets_back_btn;
      ImageView salesOutletsBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (salesOutletsBackBtn == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      TextView scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other view type throws
      // ClassCastException.
      return new ActivityBatteryHomeListBinding((RelativeLayout) rootView, cabinetAdd, clTitle,
          personalCenter, salesOutletsBackBtn, scanBtn);
    }
    // getResourceName turns the failing numeric id into its resource name for the message. For
    // example, if cabinet_add is found but cl_title is not, the exception names cl_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
