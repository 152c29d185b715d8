/*
 * Collects typed references to every view with an id in the LED effect settings dialog layout:
 * apply and cancel controls, a checkbox, four checked text views, several section layouts, a radio
 * group, three seek bars, a text view and three nested hue bindings that all come from the same
 * hue layout. inflate creates the layout and hands its root to bind. bind looks each view up in a
 * fixed order and throws on the first one that is absent, so a returned binding has every field
 * set. Each nested hue binding holds its own seek bar and text views.
 */
package com.pelvivo.devicelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivo.devicelibrary.R;

public final class FragmentLedEffectSettingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are ordered alphabetically by id, which is the same order bind searches in and the
   * order the constructor takes them.
   */
  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final CheckBox cbSpeedIntensity;

  @NonNull
  public final CheckedTextView ctvBackward;

  @NonNull
  public final CheckedTextView ctvFlip;

  @NonNull
  public final CheckedTextView ctvFlipflop;

  @NonNull
  public final CheckedTextView ctvPingpong;

  @NonNull
  public final LinearLayout llLedEffectBrightness;

  @NonNull
  public final LinearLayout llLedEffectChannel;

  /**
   * The three hue fields share one binding type. Each wraps a different include root, so the same
   * inner ids resolve to separate views for each include.
   */
  @NonNull
  public final LayoutLedEffectHueBinding llLedEffectHue0;

  @NonNull
  public final LayoutLedEffectHueBinding llLedEffectHue1;

  @NonNull
  public final LayoutLedEffectHueBinding llLedEffectHue2;

  @NonNull
  public final LinearLayout llLedEffectPlayCount;

  @NonNull
  public final LinearLayout llLedEffectPlayMode;

  @NonNull
  public final LinearLayout llLedEffectPlaySpeed;

  @NonNull
  public final LinearLayout panelSbSpeed;

  @NonNull
  public final RadioGroup rbChannels;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final SeekBar sbPlayCount;

  @NonNull
  public final SeekBar sbPlaySpeed;

  @NonNull
  public final TextView tvPlayCount;

  /**
   * Several parameters share a type, so the order here must match the call in bind exactly.
   * Swapping two SeekBar or CheckedTextView arguments would still compile and would silently cross
   * the fields.
   */
  private FragmentLedEffectSettingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApply, @NonNull ImageView btnCancel, @NonNull CheckBox cbSpeedIntensity,
      @NonNull CheckedTextView ctvBackward, @NonNull CheckedTextView ctvFlip,
      @NonNull CheckedTextView ctvFlipflop, @NonNull CheckedTextView ctvPingpong,
      @NonNull LinearLayout llLedEffectBrightness, @NonNull LinearLayout llLedEffectChannel,
      @NonNull LayoutLedEffectHueBinding llLedEffectHue0,
      @NonNull LayoutLedEffectHueBinding llLedEffectHue1,
      @NonNull LayoutLedEffectHueBinding llLedEffectHue2,
      @NonNull LinearLayout llLedEffectPlayCount, @NonNull LinearLayout llLedEffectPlayMode,
      @NonNull LinearLayout llLedEffectPlaySpeed, @NonNull LinearLayout panelSbSpeed,
      @NonNull RadioGroup rbChannels, @NonNull SeekBar sbBrightness, @NonNull SeekBar sbPlayCount,
      @NonNull SeekBar sbPlaySpeed, @NonNull TextView tvPlayCount) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.cbSpeedIntensity = cbSpeedIntensity;
    this.ctvBackward = ctvBackward;
    this.ctvFlip = ctvFlip;
    this.ctvFlipflop = ctvFlipflop;
    this.ctvPingpong = ctvPingpong;
    this.llLedEffectBrightness = llLedEffectBrightness;
    this.llLedEffectChannel = llLedEffectChannel;
    this.llLedEffectHue0 = llLedEffectHue0;
    this.llLedEffectHue1 = llLedEffectHue1;
    this.llLedEffectHue2 = llLedEffectHue2;
    this.llLedEffectPlayCount = llLedEffectPlayCount;
    this.llLedEffectPlayMode = llLedEffectPlayMode;
    this.llLedEffectPlaySpeed = llLedEffectPlaySpeed;
    this.panelSbSpeed = panelSbSpeed;
    this.rbChannels = rbChannels;
    this.sbBrightness = sbBrightness;
    this.sbPlayCount = sbPlayCount;
    this.sbPlaySpeed = sbPlaySpeed;
    this.tvPlayCount = tvPlayCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLedEffectSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLedEffectSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; the root is added afterwards
    // only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_led_effect_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLedEffectSettingDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it at the first view not
    // found. Later views are not searched, and only that one name is reported.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cb_speed_intensity;
      CheckBox cbSpeedIntensity = ViewBindings.findChildViewById(rootView, id);
      if (cbSpeedIntensity == null) {
        break missingId;
      }

      id = R.id.ctv_backward;
      CheckedTextView ctvBackward = ViewBindings.findChildViewById(rootView, id);
      if (ctvBackward == null) {
        break missingId;
      }

      id = R.id.ctv_flip;
      CheckedTextView ctvFlip = ViewBindings.findChildViewById(rootView, id);
      if (ctvFlip == null) {
        break missingId;
      }

      id = R.id.ctv_flipflop;
      CheckedTextView ctvFlipflop = ViewBindings.findChildViewById(rootView, id);
      if (ctvFlipflop == null) {
        break missingId;
      }

      id = R.id.ctv_pingpong;
      CheckedTextView ctvPingpong = ViewBindings.findChildViewById(rootView, id);
      if (ctvPingpong == null) {
        break missingId;
      }

      id = R.id.ll_led_effect_brightness;
      LinearLayout llLedEffectBrightness = ViewBindings.findChildViewById(rootView, id);
      if (llLedEffectBrightness == null) {
        break missingId;
      }

      id = R.id.ll_led_effect_channel;
      LinearLayout llLedEffectChannel = ViewBindings.findChildViewById(rootView, id);
      if (llLedEffectChannel == null) {
        break missingId;
      }

      id = R.id.ll_led_effect_hue_0;
      // The include root is fetched as a plain View; the hue layout's own bind then casts it and
      // checks its children.
      View llLedEffectHue0 = ViewBindings.findChildViewById(rootView, id);
      if (llLedEffectHue0 == null) {
        break missingId;
      }
      // The nested bind searches only under this include. If a view inside it is missing, it
      // throws its own exception naming that inner id, and the outer missing-id path is skipped.
      LayoutLedEffectHueBinding binding_llLedEffectHue0 = LayoutLedEffectHueBinding.bind(llLedEffectHue0);

      id = R.id.ll_led_effect_hue_1;
      View llLedEffectHue1 = ViewBindings.findChildViewById(rootView, id);
      if (llLedEffectHue1 == null) {
        break missingId;
      }
      // Same two-step pattern as hue 0, scoped to the second include, so its sb_hue is a different
      // view from the first one's.
      LayoutLedEffectHueBinding binding_llLedEffectHue1 = LayoutLedEffectHueBinding.bind(llLedEffectHue1);

      id = R.id.ll_led_effect_hue_2;
      View llLedEffectHue2 = ViewBindings.findChildViewById(rootView, id);
      if (llLedEffectHue2 == null) {
        break missingId;
      }
      // The third include is bound the same way; a failure here still aborts the whole bind, and
      // the first two nested bindings that were already built are discarded.
      LayoutLedEffectHueBinding binding_llLedEffectHue2 = LayoutLedEffectHueBinding.bind(llLedEffectHue2);

      id = R.id.ll_led_effect_play_count;
      LinearLayout llLedEffectPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (llLedEffectPlayCount == null) {
        break missingId;
      }

      id = R.id.ll_led_effect_play_mode;
      LinearLayout llLedEffectPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (llLedEffectPlayMode == null) {
        break missingId;
      }

      id = R.id.ll_led_effect_play_speed;
      LinearLayout llLedEffectPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (llLedEffectPlaySpeed == null) {
        break missingId;
      }

      id = R.id.panel_sb_speed;
      LinearLayout panelSbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (panelSbSpeed == null) {
        break missingId;
      }

      id = R.id.rb_channels;
      RadioGroup rbChannels = ViewBindings.findChildViewById(rootView, id);
      if (rbChannels == null) {
        break missingId;
      }

      // The three seek bars are told apart only by id, so each local must stay paired with its own
      // id whenever these steps are edited.
      id = R.id.sb_brightness;
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.sb_play_count;
      SeekBar sbPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayCount == null) {
        break missingId;
      }

      id = R.id.sb_play_speed;
      SeekBar sbPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbPlaySpeed == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty-one lookups succeeded,
      // three of them for include roots.
      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout. The nested
      // binding objects are stored here, not the raw include views.
      return new FragmentLedEffectSettingDialogBinding((RelativeLayout) rootView, btnApply,
          btnCancel, cbSpeedIntensity, ctvBackward, ctvFlip, ctvFlipflop, ctvPingpong,
          llLedEffectBrightness, llLedEffectChannel, binding_llLedEffectHue0, binding_llLedEffectHue1,
          binding_llLedEffectHue2, llLedEffectPlayCount, llLedEffectPlayMode, llLedEffectPlaySpeed,
          panelSbSpeed, rbChannels, sbBrightness, sbPlayCount, sbPlaySpeed, tvPlayCount);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
