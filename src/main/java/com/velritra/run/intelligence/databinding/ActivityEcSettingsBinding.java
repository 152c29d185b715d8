/*
 * Wraps the inflated EC settings layout and holds direct references to its three check boxes, the
 * clear button, and the codec radio group with its two radio buttons. Callers get an instance from
 * inflate, which inflates R.layout.activity_ec_settings and passes the root to bind, or they call
 * bind on a view that is already inflated. bind looks up each child by id in a fixed order and
 * throws on the first one that is absent, so every public field is non-null once an instance
 * exists. The root view must be a FrameLayout, because bind casts it.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.velritra.run.intelligence.R;

public final class ActivityEcSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBoxDarkTheme;

  @NonNull
  public final CheckBox checkBoxEcControl;

  @NonNull
  public final CheckBox checkBoxScreenAlwaysLight;

  @NonNull
  public final MaterialButton clearPari;

  @NonNull
  public final MaterialRadioButton hardCodec;

  @NonNull
  public final RadioGroup rgCodec;

  @NonNull
  public final MaterialRadioButton softCodec;

  /**
   * Private so that the only way to build an instance is through bind, after every view has been
   * found.
   */
  private ActivityEcSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkBoxDarkTheme, @NonNull CheckBox checkBoxEcControl,
      @NonNull CheckBox checkBoxScreenAlwaysLight, @NonNull MaterialButton clearPari,
      @NonNull MaterialRadioButton hardCodec, @NonNull RadioGroup rgCodec,
      @NonNull MaterialRadioButton softCodec) {
    this.rootView = rootView;
    this.checkBoxDarkTheme = checkBoxDarkTheme;
    this.checkBoxEcControl = checkBoxEcControl;
    this.checkBoxScreenAlwaysLight = checkBoxScreenAlwaysLight;
    this.clearPari = clearPari;
    this.hardCodec = hardCodec;
    this.rgCodec = rgCodec;
    this.softCodec = softCodec;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout's own root view and not the parent.
    // Attaching is done by hand instead; if attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ec_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcSettingsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error message names the first view
    // that could not be found.
    int id;
    // The labelled block ends in a return, so control reaches the error path below only through a
    // break from a failed lookup.
    missingId: {
      id = R.id.check_box_dark_theme;
      CheckBox checkBoxDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDarkTheme == null) {
        break missingId;
      }

      id = R.id.check_box_ec_control;
      CheckBox checkBoxEcControl = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEcControl == null) {
        break missingId;
      }

      id = R.id.check_box_screen_always_light;
      CheckBox checkBoxScreenAlwaysLight = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxScreenAlwaysLight == null) {
        break missingId;
      }

      id = R.id.clear_pari;
      MaterialButton clearPari = ViewBindings.findChildViewById(rootView, id);
      if (clearPari == null) {
        break missingId;
      }

      id = R.id.hard_codec;
      MaterialRadioButton hardCodec = ViewBindings.findChildViewById(rootView, id);
      if (hardCodec == null) {
        break missingId;
      }

      id = R.id.rg_codec;
      RadioGroup rgCodec = ViewBindings.findChildViewById(rootView, id);
      if (rgCodec == null) {
        break missingId;
      }

      id = R.id.soft_codec;
      MaterialRadioButton softCodec = ViewBindings.findChildViewById(rootView, id);
      if (softCodec == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new ActivityEcSettingsBinding((FrameLayout) rootView, checkBoxDarkTheme,
          checkBoxEcControl, checkBoxScreenAlwaysLight, clearPari, hardCodec, rgCodec, softCodec);
    }
    // getResourceName turns the int id into its resource name. For example, a layout without
    // rg_codec produces a message naming that id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
