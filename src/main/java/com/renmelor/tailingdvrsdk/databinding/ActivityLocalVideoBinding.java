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

/**
 * View binding for activity_local_video: the local video list with its title bar and bottom bar.
 */
public final class ActivityLocalVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBatchDelete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RelativeLayout llDefaultTitle;

  @NonNull
  public final RecyclerView rvLocalVideo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFront;

  @NonNull
  public final TextView tvLocalVideoTitle;

  @NonNull
  public final TextView tvRear;

  @NonNull
  public final TextView tvSelectAll;

  private ActivityLocalVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBatchDelete, @NonNull ImageView ivBack, @NonNull LinearLayout llBottomBar, @NonNull RelativeLayout llDefaultTitle, @NonNull RecyclerView rvLocalVideo, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCancel, @NonNull TextView tvFront, @NonNull TextView tvLocalVideoTitle, @NonNull TextView tvRear, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.buttonBatchDelete = buttonBatchDelete;
    this.ivBack = ivBack;
    this.llBottomBar = llBottomBar;
    this.llDefaultTitle = llDefaultTitle;
    this.rvLocalVideo = rvLocalVideo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCancel = tvCancel;
    this.tvFront = tvFront;
    this.tvLocalVideoTitle = tvLocalVideoTitle;
    this.tvRear = tvRear;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.activity_local_video, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalVideoBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.rvLocalVideo;
      RecyclerView rvLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalVideo == null) {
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

      id = R.id.tvLocalVideoTitle;
      TextView tvLocalVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalVideoTitle == null) {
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

      return new ActivityLocalVideoBinding((ConstraintLayout) rootView, buttonBatchDelete, ivBack, llBottomBar, llDefaultTitle, rvLocalVideo, swipeRefreshLayout, tvCancel, tvFront, tvLocalVideoTitle, tvRear, tvSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
