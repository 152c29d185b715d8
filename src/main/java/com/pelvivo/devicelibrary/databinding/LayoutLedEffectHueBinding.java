/*
 * Binds the seek bar and two text views of a single hue row whose root is a LinearLayout. The LED
 * effect settings binding calls bind once for each included hue row, passing that include's root.
 * Lookups therefore stay inside each row, and the three rows with identical ids get separate
 * bindings. inflate is for using the row on its own.
 */
package com.pelvivo.devicelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivo.devicelibrary.R;

public final class LayoutLedEffectHueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar sbHue;

  @NonNull
  public final TextView tvColorHue;

  @NonNull
  public final TextView tvColorHueTitle;

  private LayoutLedEffectHueBinding(@NonNull LinearLayout rootView, @NonNull SeekBar sbHue,
      @NonNull TextView tvColorHue, @NonNull TextView tvColorHueTitle) {
    this.rootView = rootView;
    this.sbHue = sbHue;
    this.tvColorHue = tvColorHue;
    this.tvColorHueTitle = tvColorHueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLedEffectHueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLedEffectHueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; attaching is a separate addView
    // call and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_led_effect_hue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLedEffectHueBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first absent view. When bind is called
    // for an include, this exception replaces the outer binding's own missing-id report.
    missingId: {
      id = R.id.sb_hue;
      SeekBar sbHue = ViewBindings.findChildViewById(rootView, id);
      if (sbHue == null) {
        break missingId;
      }

      id = R.id.tv_color_hue;
      TextView tvColorHue = ViewBindings.findChildViewById(rootView, id);
      if (tvColorHue == null) {
        break missingId;
      }

      id = R.id.tv_color_hue_title;
      TextView tvColorHueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorHueTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new LayoutLedEffectHueBinding((LinearLayout) rootView, sbHue, tvColorHue,
          tvColorHueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
