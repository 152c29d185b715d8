/*
 * Binds the four child views of the fragment_rear layout under a FrameLayout root: an empty-state
 * image, a RecyclerView, a SwipeRefreshLayout and a title TextView. inflate builds the layout and
 * passes the root to bind. bind looks up each view and returns the binding, or throws naming the
 * first one it could not find.
 */
package com.renmelor.tailingdvrsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelor.tailingdvrsdk.R;

/**
 * The private constructor is reached only through bind, after every view was found, so no public
 * field is null.
 */
public final class FragmentRearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoVideos;

  @NonNull
  public final RecyclerView rvRear;

  @NonNull
  public final SwipeRefreshLayout srlRear;

  @NonNull
  public final TextView tvRearTitle;

  private FragmentRearBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNoVideos,
      @NonNull RecyclerView rvRear, @NonNull SwipeRefreshLayout srlRear,
      @NonNull TextView tvRearTitle) {
    this.rootView = rootView;
    this.ivNoVideos = ivNoVideos;
    this.rvRear = rvRear;
    this.srlRear = srlRear;
    this.tvRearTitle = tvRearTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the inflated root rather than the parent; attaching
    // happens in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRearBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order with id set first; if only tvRearTitle is absent, the three
    // earlier views are found and the exception names tvRearTitle.
    missingId: {
      id = R.id.ivNoVideos;
      ImageView ivNoVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVideos == null) {
        break missingId;
      }

      id = R.id.rvRear;
      RecyclerView rvRear = ViewBindings.findChildViewById(rootView, id);
      if (rvRear == null) {
        break missingId;
      }

      id = R.id.srlRear;
      SwipeRefreshLayout srlRear = ViewBindings.findChildViewById(rootView, id);
      if (srlRear == null) {
        break missingId;
      }

      id = R.id.tvRearTitle;
      TextView tvRearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRearTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the given root has another type, even
      // when every child was found.
      return new FragmentRearBinding((FrameLayout) rootView, ivNoVideos, rvRear, srlRear,
          tvRearTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
