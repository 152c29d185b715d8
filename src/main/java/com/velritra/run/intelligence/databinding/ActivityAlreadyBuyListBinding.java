/*
 * Binds the activity_already_buy_list layout: a RelativeLayout root with a title bar, a back
 * ImageView, a RecyclerView and a SmartRefreshLayout. inflate creates the view, and bind finds the
 * four children by id in order, throwing on the first missing one, and stores them in public final
 * fields.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;

public final class ActivityAlreadyBuyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout qs;

  private ActivityAlreadyBuyListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull RecyclerView dataRc, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout qs) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.dataRc = dataRc;
    this.ivBack = ivBack;
    this.qs = qs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlreadyBuyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlreadyBuyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; it is added manually when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_already_buy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlreadyBuyListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that could not
    // be found.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = ViewBindings.findChildViewById(rootView, id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.qs;
      SmartRefreshLayout qs = ViewBindings.findChildViewById(rootView, id);
      if (qs == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityAlreadyBuyListBinding((RelativeLayout) rootView, clTitle, dataRc, ivBack,
          qs);
    }
    // Reached only via break; the missing view's resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
