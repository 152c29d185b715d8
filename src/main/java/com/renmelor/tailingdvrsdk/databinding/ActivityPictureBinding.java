package com.renmelor.tailingdvrsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelor.tailingdvrsdk.R;

/**
 * View binding for activity_picture: the picture grid of one journey with its title bar and bottom bar.
 */
public final class ActivityPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonBatchDelete;

  @NonNull
  public final Button buttonBatchDownload;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoPictures;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvJourneyTime;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedNumber;

  private ActivityPictureBinding(@NonNull FrameLayout rootView, @NonNull Button buttonBatchDelete, @NonNull Button buttonBatchDownload, @NonNull ImageView ivBack, @NonNull ImageView ivNoPictures, @NonNull LinearLayout llBottomBar, @NonNull RecyclerView rvPicture, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCancel, @NonNull TextView tvJourneyTime, @NonNull TextView tvSelectAll, @NonNull TextView tvSelectedNumber) {
    this.rootView = rootView;
    this.buttonBatchDelete = buttonBatchDelete;
    this.buttonBatchDownload = buttonBatchDownload;
    this.ivBack = ivBack;
    this.ivNoPictures = ivNoPictures;
    this.llBottomBar = llBottomBar;
    this.rvPicture = rvPicture;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCancel = tvCancel;
    this.tvJourneyTime = tvJourneyTime;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedNumber = tvSelectedNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonBatchDelete;
      Button buttonBatchDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonBatchDelete == null) {
        break missingId;
      }

      id = R.id.buttonBatchDownload;
      Button buttonBatchDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonBatchDownload == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNoPictures;
      ImageView ivNoPictures = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPictures == null) {
        break missingId;
      }

      id = R.id.llBottomBar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.rvPicture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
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

      id = R.id.tvJourneyTime;
      TextView tvJourneyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJourneyTime == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSelectedNumber;
      TextView tvSelectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNumber == null) {
        break missingId;
      }

      return new ActivityPictureBinding((FrameLayout) rootView, buttonBatchDelete, buttonBatchDownload, ivBack, ivNoPictures, llBottomBar, rvPicture, swipeRefreshLayout, tvCancel, tvJourneyTime, tvSelectAll, tvSelectedNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
