/*
 * Wraps the root RelativeLayout of the audio extract dialog layout. That layout has no child views
 * with ids, so the binding holds only the root; both inflate overloads pass the inflated root to
 * bind, which wraps it.
 */
package com.pelvivo.devicelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvivo.devicelibrary.R;

public final class FragmentAudioExtractDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentAudioExtractDialogBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioExtractDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioExtractDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; adding to the parent happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio_extract_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioExtractDialogBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what makes a null root throw here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAudioExtractDialogBinding((RelativeLayout) rootView);
  }
}
