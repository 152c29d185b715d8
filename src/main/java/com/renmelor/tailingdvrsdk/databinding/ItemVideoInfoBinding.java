/*
 * Binds one video-list row layout to typed references for its six child views: a LinearLayout root
 * holding three ImageViews and three TextViews. inflate builds the view tree from
 * R.layout.item_video_info and passes it to bind. bind looks up each child by id and either
 * returns a binding holding all of them or throws, naming the first id it could not find.
 */
package com.renmelor.tailingdvrsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelor.tailingdvrsdk.R;

public final class ItemVideoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownloaded;

  @NonNull
  public final ImageView ivItemSelector;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvVideoLength;

  private ItemVideoInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDownloaded,
      @NonNull ImageView ivItemSelector, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvDuration, @NonNull TextView tvStartTime,
      @NonNull TextView tvVideoLength) {
    this.rootView = rootView;
    this.ivDownloaded = ivDownloaded;
    this.ivItemSelector = ivItemSelector;
    this.ivThumbnail = ivThumbnail;
    this.tvDuration = tvDuration;
    this.tvStartTime = tvStartTime;
    this.tvVideoLength = tvVideoLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added with
    // addView afterwards, so parent must then be non-null. Passing parent still lets the inflater
    // build layout parameters suited to it.
    View root = inflater.inflate(R.layout.item_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the throw below. Because id is set before
    // each lookup, it holds the first missing view's id when control leaves the block. Lookups run
    // in field order, so if both ivThumbnail and tvDuration are absent the error names
    // ivThumbnail.
    missingId: {
      id = R.id.ivDownloaded;
      ImageView ivDownloaded = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownloaded == null) {
        break missingId;
      }

      id = R.id.ivItemSelector;
      ImageView ivItemSelector = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelector == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvVideoLength;
      TextView tvVideoLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLength == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayout root; any other view type
      // throws ClassCastException.
      return new ItemVideoInfoBinding((LinearLayout) rootView, ivDownloaded, ivItemSelector,
          ivThumbnail, tvDuration, tvStartTime, tvVideoLength);
    }
    // Reached only through a break; getResourceName turns the missing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
