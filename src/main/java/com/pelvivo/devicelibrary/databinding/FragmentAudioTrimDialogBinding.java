/*
 * Gives typed access to the cancel image, the next button, the range seek bar and two text views
 * of the audio trim dialog layout. inflate creates the layout and passes its root to bind. bind
 * resolves the five views in a fixed order and either returns a binding holding all of them or
 * throws, so a returned instance has no null field.
 */
package com.pelvivo.devicelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivo.devicelibrary.R;
import com.ixvera.misc.SmartMusicJuggler.RangeSeekBar;

public final class FragmentAudioTrimDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button btnNext;

  /**
   * bind assigns this from a generic lookup, so the view with this id must really be a
   * RangeSeekBar; otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final RangeSeekBar sbAudioRange2;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvTitle;

  private FragmentAudioTrimDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancel, @NonNull Button btnNext,
      @NonNull RangeSeekBar sbAudioRange2, @NonNull TextView tvRange,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.sbAudioRange2 = sbAudioRange2;
    this.tvRange = tvRange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioTrimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioTrimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; attaching is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio_trim_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioTrimDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_cancel, btn_next, sb_audio_range2, tv_range, tv_title, and id
    // is set before each one. The first miss therefore stops the search, and its name goes into
    // the exception.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.sb_audio_range2;
      RangeSeekBar sbAudioRange2 = ViewBindings.findChildViewById(rootView, id);
      if (sbAudioRange2 == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentAudioTrimDialogBinding((RelativeLayout) rootView, btnCancel, btnNext,
          sbAudioRange2, tvRange, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
