package com.renmelor.tailingdvrsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmelor.tailingdvrsdk.R;

/**
 * View binding for activity_play_video: the video view with its title bar and play controls.
 */
public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final LinearLayout llDefaultTitle;

  @NonNull
  public final LinearLayout llPlayControl;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvPassedDuration;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final VideoView videoView;

  private ActivityPlayVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivPlayOrPause, @NonNull LinearLayout llDefaultTitle, @NonNull LinearLayout llPlayControl, @NonNull SeekBar seekBar, @NonNull TextView tvPassedDuration, @NonNull TextView tvTotalDuration, @NonNull TextView tvVideoName, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPlayOrPause = ivPlayOrPause;
    this.llDefaultTitle = llDefaultTitle;
    this.llPlayControl = llPlayControl;
    this.seekBar = seekBar;
    this.tvPassedDuration = tvPassedDuration;
    this.tvTotalDuration = tvTotalDuration;
    this.tvVideoName = tvVideoName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPlayOrPause;
      ImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.llDefaultTitle;
      LinearLayout llDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultTitle == null) {
        break missingId;
      }

      id = R.id.llPlayControl;
      LinearLayout llPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (llPlayControl == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvPassedDuration;
      TextView tvPassedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPassedDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityPlayVideoBinding((FrameLayout) rootView, ivBack, ivPlayOrPause, llDefaultTitle, llPlayControl, seekBar, tvPassedDuration, tvTotalDuration, tvVideoName, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
