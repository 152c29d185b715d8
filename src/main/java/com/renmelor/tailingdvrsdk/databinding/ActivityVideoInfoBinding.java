/*
 * Gives typed access to the thirteen child views of the activity_video_info layout, whose root is
 * a FrameLayout. Among them are a RecyclerView, a SwipeRefreshLayout, buttons and several text
 * views. Both inflate overloads build the tree and pass it to bind, which resolves each id in turn
 * and calls the private constructor only when all are present. Otherwise it throws a
 * NullPointerException naming the first id not found. After a successful bind, every view is
 * reachable as a final public field.
 */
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

public final class ActivityVideoInfoBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, matching the cast in bind. Changing the layout's root element means
   * changing this field, the constructor and getRoot together.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonBatchDelete;

  @NonNull
  public final Button buttonBatchDownload;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoVideos;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llDefaultTitle;

  @NonNull
  public final RecyclerView rvVideoInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvJourneyTime;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedNumber;

  /**
   * Called only from bind, after each argument has been checked against null. The constructor only
   * stores the values.
   */
  private ActivityVideoInfoBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonBatchDelete, @NonNull Button buttonBatchDownload,
      @NonNull ImageView ivBack, @NonNull ImageView ivNoVideos, @NonNull LinearLayout llBottomBar,
      @NonNull LinearLayout llDefaultTitle, @NonNull RecyclerView rvVideoInfo,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvJourneyTime, @NonNull TextView tvPrompt, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSelectedNumber) {
    this.rootView = rootView;
    this.buttonBatchDelete = buttonBatchDelete;
    this.buttonBatchDownload = buttonBatchDownload;
    this.ivBack = ivBack;
    this.ivNoVideos = ivNoVideos;
    this.llBottomBar = llBottomBar;
    this.llDefaultTitle = llDefaultTitle;
    this.rvVideoInfo = rvVideoInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCancel = tvCancel;
    this.tvJourneyTime = tvJourneyTime;
    this.tvPrompt = tvPrompt;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedNumber = tvSelectedNumber;
  }

  /**
   * Returns the root that was handed to bind, as a FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build LayoutParams for the root, since attachToRoot is passed as
   * false. Attaching is done by addView below, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field declaration order, and the first null stops the walk, so ids after it are
   * never looked up.
   */
  @NonNull
  public static ActivityVideoInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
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

      id = R.id.ivNoVideos;
      ImageView ivNoVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVideos == null) {
        break missingId;
      }

      id = R.id.llBottomBar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.llDefaultTitle;
      LinearLayout llDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultTitle == null) {
        break missingId;
      }

      // The lookup is generic, so the expected class comes from the local variable's type. A view
      // with this id but of another class fails with a ClassCastException, not with the
      // missing-view message.
      id = R.id.rvVideoInfo;
      RecyclerView rvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoInfo == null) {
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

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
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

      return new ActivityVideoInfoBinding((FrameLayout) rootView, buttonBatchDelete,
          buttonBatchDownload, ivBack, ivNoVideos, llBottomBar, llDefaultTitle, rvVideoInfo,
          swipeRefreshLayout, tvCancel, tvJourneyTime, tvPrompt, tvSelectAll, tvSelectedNumber);
    }
    // Reached only by a break. id holds the failing resource, whose full name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
