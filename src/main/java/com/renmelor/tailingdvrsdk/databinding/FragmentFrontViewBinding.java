/*
 * Binds the four child views of the fragment_front_view layout under a FrameLayout root: an image,
 * a RecyclerView, a SwipeRefreshLayout and a title TextView. The inflate overloads build the
 * layout and hand its root to bind. bind looks up each view in order and either returns a complete
 * binding or throws, naming the first absent one.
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
 * Instances come only from bind through the private constructor, so each public field refers to a
 * view that was found.
 */
public final class FragmentFrontViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoVideos;

  @NonNull
  public final RecyclerView rvFront;

  @NonNull
  public final SwipeRefreshLayout srlFront;

  @NonNull
  public final TextView tvFrontTitle;

  private FragmentFrontViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNoVideos,
      @NonNull RecyclerView rvFront, @NonNull SwipeRefreshLayout srlFront,
      @NonNull TextView tvFrontTitle) {
    this.rootView = rootView;
    this.ivNoVideos = ivNoVideos;
    this.rvFront = rvFront;
    this.srlFront = srlFront;
    this.tvFrontTitle = tvFrontTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrontViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrontViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params but keeps the returned
    // view as the inflated root; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_front_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrontViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so a break leaves it on the missing view; with ivNoVideos
    // and rvFront present but srlFront absent, the thrown message names srlFront and tvFrontTitle
    // is never searched.
    missingId: {
      id = R.id.ivNoVideos;
      ImageView ivNoVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVideos == null) {
        break missingId;
      }

      id = R.id.rvFront;
      RecyclerView rvFront = ViewBindings.findChildViewById(rootView, id);
      if (rvFront == null) {
        break missingId;
      }

      id = R.id.srlFront;
      SwipeRefreshLayout srlFront = ViewBindings.findChildViewById(rootView, id);
      if (srlFront == null) {
        break missingId;
      }

      id = R.id.tvFrontTitle;
      TextView tvFrontTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontTitle == null) {
        break missingId;
      }

      return new FragmentFrontViewBinding((FrameLayout) rootView, ivNoVideos, rvFront, srlFront,
          tvFrontTitle);
    }
    // getResourceName turns the int id back into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
