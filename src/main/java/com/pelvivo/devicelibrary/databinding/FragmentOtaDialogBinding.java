/*
 * Holds typed references to the progress bar and the title and stage text views of the OTA dialog
 * layout, so callers can update them without searching by id. inflate creates the layout and
 * passes its root to bind. bind looks up the three views in order and returns a binding only when
 * all of them exist; otherwise it throws, naming the first absent id.
 */
package com.pelvivo.devicelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivo.devicelibrary.R;

public final class FragmentOtaDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar barProgress;

  @NonNull
  public final TextView otaTitle;

  @NonNull
  public final TextView tvStage;

  private FragmentOtaDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar barProgress, @NonNull TextView otaTitle, @NonNull TextView tvStage) {
    this.rootView = rootView;
    this.barProgress = barProgress;
    this.otaTitle = otaTitle;
    this.tvStage = tvStage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; addView runs only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ota_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtaDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If bar_progress is missing, for example, the message names
    // bar_progress and ota_title and tv_stage are never searched.
    missingId: {
      id = R.id.bar_progress;
      ProgressBar barProgress = ViewBindings.findChildViewById(rootView, id);
      if (barProgress == null) {
        break missingId;
      }

      id = R.id.ota_title;
      TextView otaTitle = ViewBindings.findChildViewById(rootView, id);
      if (otaTitle == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      TextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentOtaDialogBinding((RelativeLayout) rootView, barProgress, otaTitle,
          tvStage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
