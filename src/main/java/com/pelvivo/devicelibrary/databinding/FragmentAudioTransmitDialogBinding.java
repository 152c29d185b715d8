/*
 * Holds typed references to the progress bar and two text views of the audio transmit dialog
 * layout, so callers do not have to search by id. Either inflate overload inflates the layout and
 * hands its root to bind, and bind can also wrap a view that is already inflated. All fields are
 * final and are set only through the private constructor, called from bind.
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

public final class FragmentAudioTransmitDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbTransmit;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private FragmentAudioTransmitDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbTransmit, @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pbTransmit = pbTransmit;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioTransmitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioTransmitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; the root is added only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_audio_transmit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioTransmitDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id at the first missing view.
    // For example, if pb_transmit is found but tv_state is not, the message names tv_state and
    // tv_title is never searched.
    missingId: {
      id = R.id.pb_transmit;
      ProgressBar pbTransmit = ViewBindings.findChildViewById(rootView, id);
      if (pbTransmit == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAudioTransmitDialogBinding((RelativeLayout) rootView, pbTransmit, tvState,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
