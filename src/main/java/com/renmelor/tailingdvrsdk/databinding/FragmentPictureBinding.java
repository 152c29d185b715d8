/*
 * Binds the seven child views of the fragment_picture layout under a FrameLayout root, among them
 * a RecyclerView inside a SwipeRefreshLayout, an empty-state image and three TextViews. Both
 * inflate overloads funnel into bind. bind checks the views in declaration order and returns a
 * binding only when all are found; otherwise it throws for the first missing one.
 */
package com.renmelor.tailingdvrsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds view references only; nothing here changes after the private constructor, which only bind
 * calls.
 */
public final class FragmentPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoPictures;

  @NonNull
  public final LinearLayout llDefaultTitle;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final SwipeRefreshLayout srlPicture;

  @NonNull
  public final TextView tvFront;

  @NonNull
  public final TextView tvLocalVideoTitle;

  @NonNull
  public final TextView tvRear;

  private FragmentPictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNoPictures,
      @NonNull LinearLayout llDefaultTitle, @NonNull RecyclerView rvPicture,
      @NonNull SwipeRefreshLayout srlPicture, @NonNull TextView tvFront,
      @NonNull TextView tvLocalVideoTitle, @NonNull TextView tvRear) {
    this.rootView = rootView;
    this.ivNoPictures = ivNoPictures;
    this.llDefaultTitle = llDefaultTitle;
    this.rvPicture = rvPicture;
    this.srlPicture = srlPicture;
    this.tvFront = tvFront;
    this.tvLocalVideoTitle = tvLocalVideoTitle;
    this.tvRear = tvRear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent layout params are created for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps the returned view as the layout
    // root, since inflating with true would return the parent instead; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id already
    // set; with ivNoPictures, llDefaultTitle and rvPicture present but srlPicture absent, the
    // break leaves id on R.id.srlPicture and tvFront, tvLocalVideoTitle and tvRear are not
    // searched.
    missingId: {
      id = R.id.ivNoPictures;
      ImageView ivNoPictures = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPictures == null) {
        break missingId;
      }

      id = R.id.llDefaultTitle;
      LinearLayout llDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultTitle == null) {
        break missingId;
      }

      id = R.id.rvPicture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.srlPicture;
      SwipeRefreshLayout srlPicture = ViewBindings.findChildViewById(rootView, id);
      if (srlPicture == null) {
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

      // Runs only after all seven lookups returned non-null; a root that is not a FrameLayout
      // throws ClassCastException here instead of reaching the missing-view message.
      return new FragmentPictureBinding((FrameLayout) rootView, ivNoPictures, llDefaultTitle,
          rvPicture, srlPicture, tvFront, tvLocalVideoTitle, tvRear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.renmelor.tailingdvrsdk:id/tvRear" when only
    // tvRear is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
