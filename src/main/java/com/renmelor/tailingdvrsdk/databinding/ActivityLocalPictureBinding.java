/*
 * Binds the local picture list screen's layout: a ConstraintLayout root with twelve required
 * children, including a RecyclerView, a SwipeRefreshLayout, a title bar, front and rear texts,
 * select-all and cancel texts, a bottom bar and a batch delete button. inflate inflates the layout
 * and passes its root to bind. bind resolves the children by id in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.renmelor.tailingdvrsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelor.tailingdvrsdk.R;

public final class ActivityLocalPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBatchDelete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomBar;

  /**
   * llDefaultTitle is typed RelativeLayout here, while ActivityDisplayPictureBinding binds its
   * llDefaultTitle as a LinearLayout, so code shared between the two screens cannot treat the two
   * fields as one type.
   */
  @NonNull
  public final RelativeLayout llDefaultTitle;

  @NonNull
  public final LinearLayout llfrontRear;

  @NonNull
  public final RecyclerView rvLocalPicture;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFront;

  @NonNull
  public final TextView tvLocalPictureTitle;

  @NonNull
  public final TextView tvRear;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Private, and reached only through bind once all twelve children have been found.
   */
  private ActivityLocalPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBatchDelete, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottomBar, @NonNull RelativeLayout llDefaultTitle,
      @NonNull LinearLayout llfrontRear, @NonNull RecyclerView rvLocalPicture,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvFront, @NonNull TextView tvLocalPictureTitle, @NonNull TextView tvRear,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.buttonBatchDelete = buttonBatchDelete;
    this.ivBack = ivBack;
    this.llBottomBar = llBottomBar;
    this.llDefaultTitle = llDefaultTitle;
    this.llfrontRear = llfrontRear;
    this.rvLocalPicture = rvLocalPicture;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCancel = tvCancel;
    this.tvFront = tvFront;
    this.tvLocalPictureTitle = tvLocalPictureTitle;
    this.tvRear = tvRear;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's own layout attributes apply to no container until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated unattached and then added by hand, so bind always receives the layout root, never
    // the parent. attachToRoot true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_local_picture, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalPictureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still naming it. For
    // example, if tvFront is missing, the views from buttonBatchDelete to tvCancel have been
    // found, id equals R.id.tvFront, and tvLocalPictureTitle, tvRear and tvSelectAll are never
    // looked up.
    missingId: {
      id = R.id.buttonBatchDelete;
      Button buttonBatchDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonBatchDelete == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBottomBar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.llDefaultTitle;
      RelativeLayout llDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultTitle == null) {
        break missingId;
      }

      // The resource id is llfront_rear while the field is llfrontRear, so a search for one name
      // will not find the other.
      id = R.id.llfront_rear;
      LinearLayout llfrontRear = ViewBindings.findChildViewById(rootView, id);
      if (llfrontRear == null) {
        break missingId;
      }

      id = R.id.rvLocalPicture;
      RecyclerView rvLocalPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalPicture == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFront;
      TextView tvFront = ViewBindings.findChildViewById(rootView, id);
      if (tvFront == null) {
        break missingId;
      }

      id = R.id.tvLocalPictureTitle;
      TextView tvLocalPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPictureTitle == null) {
        break missingId;
      }

      id = R.id.tvRear;
      TextView tvRear = ViewBindings.findChildViewById(rootView, id);
      if (tvRear == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityLocalPictureBinding((ConstraintLayout) rootView, buttonBatchDelete, ivBack,
          llBottomBar, llDefaultTitle, llfrontRear, rvLocalPicture, swipeRefreshLayout, tvCancel,
          tvFront, tvLocalPictureTitle, tvRear, tvSelectAll);
    }
    // getResourceName yields the full package, type and entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
