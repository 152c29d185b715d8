/*
 * Binds the view_navi_info layout, a CardView root with start and stop buttons and one text view
 * for navigation details. inflate creates the tree, optionally adds it to a parent, and passes the
 * root to bind. bind looks up the two buttons and then the text view. It either builds the binding
 * or throws naming the first id that was absent.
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

public final class ViewNaviInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnStartNavi;

  @NonNull
  public final Button btnStopNavi;

  @NonNull
  public final TextView tvNaviInfo;

  private ViewNaviInfoBinding(@NonNull CardView rootView, @NonNull Button btnStartNavi,
      @NonNull Button btnStopNavi, @NonNull TextView tvNaviInfo) {
    this.rootView = rootView;
    this.btnStartNavi = btnStartNavi;
    this.btnStopNavi = btnStopNavi;
    this.tvNaviInfo = tvNaviInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNaviInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNaviInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the CardView itself; the parent argument only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_navi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNaviInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so with btn_start_navi missing the later ids are never
    // checked and the message names btn_start_navi.
    missingId: {
      id = R.id.btn_start_navi;
      Button btnStartNavi = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNavi == null) {
        break missingId;
      }

      id = R.id.btn_stop_navi;
      Button btnStopNavi = ViewBindings.findChildViewById(rootView, id);
      if (btnStopNavi == null) {
        break missingId;
      }

      id = R.id.tv_navi_info;
      TextView tvNaviInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviInfo == null) {
        break missingId;
      }

      // The cast to CardView follows the three lookups, so a root of another type fails with
      // ClassCastException only after its children check out.
      return new ViewNaviInfoBinding((CardView) rootView, btnStartNavi, btnStopNavi, tvNaviInfo);
    }
    // Only reached by a break, with id equal to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
