/*
 * Shows a non-cancelable dialog for editing one LED effect's settings: channel, play-mode flags,
 * play count, speed, brightness and up to three hues. The nested Builder writes the chosen options
 * into the fragment's arguments, onCreate reads them back and narrows the speed options against
 * the effect's flags, and onViewCreated shows or hides each section and sets each control from
 * settingInfo.config. Every control writes straight into the shared settingInfo and then calls
 * notifyEffectChanged, so the listener always receives that same mutated object. The listener is
 * resolved in onAttach and also gets show, apply and dismiss callbacks.
 */
package com.ixvera.misc.LedEffect;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;

import com.pelvivo.devicelibrary.R;
import com.pelvivo.devicelibrary.databinding.FragmentLedEffectSettingDialogBinding;
import com.pelvivo.devicelibrary.databinding.LayoutLedEffectHueBinding;
import com.ixvera.blesdk.common.value.LedEffectInfoFlag;
import com.ixvera.blesdk.common.value.LedEffectPlayMode;
import com.ixvera.blesdk.common.value.LedEffectSettingInfo;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.blesdk.utils.Utils;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Must be created through Builder, because onCreate calls requireArguments and reads settingInfo
 * without a null check.
 */
public class LedEffectSettingDialogFragment extends DialogFragment {
    private final static String TAG = "LedEffectSettingDialogFragment";

    /**
     * Bundle keys written by Builder and read back in onCreate; a flag Builder never set reads as
     * false.
     */
    private static final String PARAM_WITH_SETTING = "PARAM_WITH_SETTING";
    private static final String PARAM_WITH_EFFECT_DATA = "PARAM_WITH_EFFECT_DATA";
    private static final String PARAM_CHANNEL_LIST = "PARAM_CHANNEL_LIST";
    private static final String PARAM_WITH_PLAY_COUNT = "PARAM_WITH_PLAY_COUNT";
    private static final String PARAM_PLAY_COUNT_MAX = "PARAM_PLAY_COUNT_MAX";
    private static final String PARAM_WITH_PLAY_LOOP = "PARAM_WITH_PLAY_LOOP";
    private static final String PARAM_WITH_PLAY_MODE = "PARAM_WITH_PLAY_MODE";
    private static final String PARAM_PLAY_MODE_PING_PONG = "PARAM_PLAY_MODE_PING_PONG";
    private static final String PARAM_WITH_SPEED = "PARAM_WITH_SPEED";
    private static final String PARAM_SPEED_COUNT = "PARAM_SPEED_COUNT";
    private static final String PARAM_SPEED_TIMES = "PARAM_SPEED_TIMES";
    private static final String PARAM_SPEED_SUPPORT_INTENSITY = "PARAM_SPEED_SUPPORT_INTENSITY";
    private static final String PARAM_WITH_BRIGHTNESS = "PARAM_WITH_BRIGHTNESS";
    private static final String PARAM_WITH_CONFIRMATION = "PARAM_WITH_CONFIRMATION";

    // special hue values stored in the config for the random and 7-color modes
    private static final int SPEC_HUE_RANDOM = 501;
    /**
     * Both values lie outside the plain 0–359 hue range, so they cannot collide with a real hue;
     * the single-hue slider shows them at positions 375 and 405.
     */
    private static final int SPEC_HUE_7COLOR = 502;

    /**
     * Assigned in onCreateView and read by every control listener afterwards.
     */
    public FragmentLedEffectSettingDialogBinding binding;
    public OnEffectHandleListener listener;
    /**
     * Edited in place by every control; the same instance is passed to each listener callback.
     */
    public LedEffectSettingInfo settingInfo;
    /**
     * Passed through unchanged to each callback; null when the one-argument Builder constructor
     * was used.
     */
    public byte[] effectData;
    /**
     * Null when no list was given or when the list does not contain settingInfo.channel.
     */
    public int[] channels;
    public boolean playModeEnabled;
    public boolean pingPongEnabled;
    public boolean playCountEnabled;
    public int playCountMax;
    public boolean playCountLoop;
    public boolean speedEnabled;
    /**
     * speedCount is the number of slider steps; speedTimes sets the range as 20·2^-speedTimes to
     * 20·2^speedTimes, so times 2 gives speeds 5 to 80.
     */
    public int speedCount;
    public int speedTimes;
    public boolean speedIntensitySupported;
    public boolean brightnessEnabled;
    public String confirmationText;
    /**
     * Fixed at three rows; rows past the size of config.hues are hidden, and hues after the third
     * get no row.
     */
    public final LayoutLedEffectHueBinding[] hueBindings = new LayoutLedEffectHueBinding[3];

    @Override
    public void onAttach(@NonNull Context context) {
        // The parent fragment wins over the host activity; if neither implements the interface
        // attach fails, so listener is set for every later callback.
        super.onAttach(context);
        // if parent fragment implements listener, we take parent fragment as our listener
        if (getParentFragment() instanceof OnEffectHandleListener) {
            listener = (OnEffectHandleListener) getParentFragment();
        } else if (context instanceof OnEffectHandleListener) {
            listener = (OnEffectHandleListener) context;
        } else {
            throw new ClassCastException(context + " or " + getParentFragment()
                    + " must implement OnEffectHandleListener");
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        settingInfo = (LedEffectSettingInfo) arguments.getSerializable(PARAM_WITH_SETTING);
        effectData = arguments.getByteArray(PARAM_WITH_EFFECT_DATA);

        channels = arguments.getIntArray(PARAM_CHANNEL_LIST);
        // A channel list that lacks the current channel drops the picker entirely: list {1,2} with
        // channel 3 is logged and channels becomes null.
        if (channels != null && Arrays.stream(channels).noneMatch(c -> c == settingInfo.channel)) {
            LogUtils.e(TAG, String.format("'Channel %d not exist in list:%s",
                    settingInfo.channel,
                    Arrays.stream(channels).mapToObj(String::valueOf).collect(Collectors.joining(","))));
            channels = null;
        }

        // These defaults apply only to missing keys; Builder's with-methods always write every
        // value of their option.
        playCountEnabled = arguments.getBoolean(PARAM_WITH_PLAY_COUNT, false);
        playCountMax = arguments.getInt(PARAM_PLAY_COUNT_MAX, 15);
        playCountLoop = arguments.getBoolean(PARAM_WITH_PLAY_LOOP,false);
        playModeEnabled = arguments.getBoolean(PARAM_WITH_PLAY_MODE, false);
        pingPongEnabled = arguments.getBoolean(PARAM_PLAY_MODE_PING_PONG, false);
        speedEnabled = arguments.getBoolean(PARAM_WITH_SPEED, false);
        speedCount = arguments.getInt(PARAM_SPEED_COUNT, 8);
        speedTimes = arguments.getInt(PARAM_SPEED_TIMES, 2);
        speedIntensitySupported = arguments.getBoolean(PARAM_SPEED_SUPPORT_INTENSITY, false);
        // Speed UI needs the ADJUST_SPEED flag, and the intensity checkbox also needs
        // ADJUST_SPEED_BY_INTENSITY; the caller's request is turned off when the effect lacks
        // either.
        if (speedEnabled) {
            if (settingInfo.info.hasFlag(LedEffectInfoFlag.ADJUST_SPEED)) {
                if (speedIntensitySupported && !settingInfo.info.hasFlag(LedEffectInfoFlag.ADJUST_SPEED_BY_INTENSITY)) {
                    speedIntensitySupported = false;
                }
            } else {
                speedEnabled = false;
            }
        }
        brightnessEnabled = arguments.getBoolean(PARAM_WITH_BRIGHTNESS, false);
        // An empty string means the apply button is hidden.
        confirmationText = arguments.getString(PARAM_WITH_CONFIRMATION, "");
        // Back presses and outside touches do not close the dialog; the Cancel button's dismiss()
        // is the close path set up here.
        setCancelable(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached to the container; DialogFragment places the root view in its dialog itself.
        binding = FragmentLedEffectSettingDialogBinding.inflate(inflater, container, false);

        // Stored in an array so the hue loop in onViewCreated can address the rows by index.
        hueBindings[0] = binding.llLedEffectHue0;
        hueBindings[1] = binding.llLedEffectHue1;
        hueBindings[2] = binding.llLedEffectHue2;

        if (channels != null) {
            // Each button carries its channel number as its tag, used both to find the initially
            // checked button and to map a checked id back to a channel; the generated id is needed
            // because RadioGroup reports the checked button by id.
            for (int channel : channels) {
                final RadioButton radioButton = new RadioButton(getContext());
                radioButton.setText(String.format(getString(R.string.led_effect_channel_name), channel));
                radioButton.setId(View.generateViewId());
                radioButton.setTag(channel);
                radioButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                binding.rbChannels.addView(radioButton);
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports the final state of settingInfo after any dismissal, whether by Cancel or by the
        // host.
        listener.onEffectDialogDismissed(this, settingInfo, effectData);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The transparent window background lets the layout's own background show, and the dialog
        // spans the full width while its height wraps the content.
        final Window window = getDialog().getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnCancel.setOnClickListener(v -> dismiss());

        if (null != channels && channels.length > 1) {
            binding.llLedEffectChannel.setVisibility(View.VISIBLE);
            // The button of the current channel is checked before the listener is attached, so
            // this initial check sends no change notification.
            RadioButton current = binding.rbChannels.findViewWithTag(settingInfo.channel);
            current.setChecked(true);
            binding.rbChannels.setOnCheckedChangeListener((group, checkedId) -> {
                RadioButton rb = group.findViewById(checkedId);
                // The tag was boxed from an int in onCreateView, so this cast back to int holds.
                settingInfo.channel = (int) rb.getTag();
                notifyEffectChanged();
            });
        } else {
            binding.llLedEffectChannel.setVisibility(View.GONE);
        }

        if (playModeEnabled) {
            binding.llLedEffectPlayMode.setVisibility(View.VISIBLE);
            // Backward and flip are always offered in this section; the ping-pong and flip-flop
            // toggles only when the caller enabled them.
            if (pingPongEnabled) {
                binding.ctvPingpong.setVisibility(View.VISIBLE);
                binding.ctvFlipflop.setVisibility(View.VISIBLE);
            } else {
                binding.ctvPingpong.setVisibility(View.GONE);
                binding.ctvFlipflop.setVisibility(View.GONE);
            }

            // Each toggle's tag is its mode mask, which lets one shared click listener serve all
            // four.
            binding.ctvBackward.setTag(LedEffectPlayMode.MODE_MASK_BACKWARD);
            binding.ctvPingpong.setTag(LedEffectPlayMode.MODE_MASK_PINGPONG);
            binding.ctvFlip.setTag(LedEffectPlayMode.MODE_MASK_FLIP);
            binding.ctvFlipflop.setTag(LedEffectPlayMode.MODE_MASK_FLIP_FLOP);
            binding.ctvBackward.setOnClickListener(playModeClickListener);
            binding.ctvPingpong.setOnClickListener(playModeClickListener);
            binding.ctvFlip.setOnClickListener(playModeClickListener);
            binding.ctvFlipflop.setOnClickListener(playModeClickListener);

            // setChecked does not fire the click listener, so loading the initial states sends no
            // change notification.
            binding.ctvBackward.setChecked(settingInfo.config.isBackward());
            binding.ctvPingpong.setChecked(settingInfo.config.isPingpong());
            binding.ctvFlip.setChecked(settingInfo.config.isFlip());
            binding.ctvFlipflop.setChecked(settingInfo.config.isFlipFlop());

        } else {
            binding.llLedEffectPlayMode.setVisibility(View.GONE);
        }

        if (playCountEnabled) {
            // Clamps the stored count into 0..playCountMax, so with a max of 15 a stored 20 shows
            // as 15 and a negative value as 0.
            final int maxCount = Math.max(0, Math.min(playCountMax, settingInfo.config.getPlayCount()));

            binding.llLedEffectPlayCount.setVisibility(View.VISIBLE);
            // Progress maps to a count as progress in loop mode (0 meaning loop) and progress + 1
            // otherwise; dragging only updates the label, and the config is written and notified
            // once, when the touch ends.
            binding.sbPlayCount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    int playCount = progress + (playCountLoop ? 0 : 1);
                    // Zero is reachable only in loop mode, because otherwise the count starts at
                    // 1.
                    if (playCount == 0) {
                        binding.tvPlayCount.setText(R.string.led_effect_play_count_loop);
                    } else {
                        binding.tvPlayCount.setText(Integer.toString(playCount));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    int progress = seekBar.getProgress() + (playCountLoop ? 0 : 1);
                    settingInfo.config.setPlayCount(progress);

                    notifyEffectChanged();
                }
            });

            // The max is set before the progress so the progress is not clamped to the bar's
            // previous max; without loop and a max of 15 the bar runs 0..14 and a count of 3 sits
            // at progress 2.
            if (playCountLoop) {
                binding.sbPlayCount.setMax(playCountMax);// 0,1,2...15
                binding.sbPlayCount.setProgress(maxCount);
            } else {
                binding.sbPlayCount.setMax(playCountMax - 1);
                binding.sbPlayCount.setProgress(maxCount - 1);
            }
        } else {
            binding.llLedEffectPlayCount.setVisibility(View.GONE);
        }

        if (speedEnabled) {
            binding.llLedEffectPlaySpeed.setVisibility(View.VISIBLE);
            // With intensity support, speed 0 stands for intensity-driven speed: the checkbox is
            // checked and setSpeedProgress hides the slider.
            if (speedIntensitySupported) {
                binding.cbSpeedIntensity.setVisibility(View.VISIBLE);
                binding.cbSpeedIntensity.setOnClickListener(v -> {
                    if (((CheckBox) v).isChecked()) {
                        settingInfo.config.speed = 0;
                    } else {
                        // Unchecking restores 20, the base speed, which the slider shows at its
                        // middle step.
                        settingInfo.config.speed = 20;
                    }
                    setSpeedProgress(settingInfo.config.speed);

                    notifyEffectChanged();
                });
                binding.cbSpeedIntensity.setChecked(settingInfo.config.speed == 0);

                setSpeedProgress(settingInfo.config.speed);
            } else {
                binding.cbSpeedIntensity.setVisibility(View.GONE);
                binding.panelSbSpeed.setVisibility(View.VISIBLE);
                // Without intensity support 0 is not a usable speed, so it is replaced by the base
                // 20 before onEffectDialogShow reports the config.
                if (settingInfo.config.speed == 0) {
                    settingInfo.config.speed = 20;
                }
                setSpeedProgress(settingInfo.config.speed);
            }

            binding.sbPlaySpeed.setMax(speedCount);
            binding.sbPlaySpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) { }
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The exponent runs linearly from -speedTimes at step 0 to +speedTimes at the
                    // last step; with times 2 and count 8, step 0 gives 5, step 4 gives 20, step 5
                    // gives 2^0.5·20 ≈ 28.28, truncated to 28, and step 8 gives 80.
                    float exp = speedTimes * 2.0f * seekBar.getProgress() / speedCount - speedTimes;
                    settingInfo.config.speed = (int) (Math.pow(2, exp) * 20.0);
                    notifyEffectChanged();
                }
            });
        } else {
            binding.llLedEffectPlaySpeed.setVisibility(View.GONE);
        }

        if (brightnessEnabled) {
            binding.llLedEffectBrightness.setVisibility(View.VISIBLE);
            // Brightness is stored as the raw 0–100 progress, written only when the touch ends.
            binding.sbBrightness.setMax(100);
            binding.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) { }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    settingInfo.config.brightness = seekBar.getProgress();
                    notifyEffectChanged();
                }
            });
            binding.sbBrightness.setProgress(settingInfo.config.brightness);
        } else {
            binding.llLedEffectBrightness.setVisibility(View.GONE);
        }

        // Hue rows are shown for the first config.hues entries, up to the three available rows.
        int cnt = settingInfo.config.hues.size();
        for (int i = 0; i < hueBindings.length; i++ ) {
            if (i < cnt) {
                hueBindings[i].getRoot().setVisibility(View.VISIBLE);
                final int index = i;
                final LayoutLedEffectHueBinding hueBinding = hueBindings[i];
                // With a single hue the slider extends to 420 and gains two special bands, random
                // at 360–390 and seven-color at 391–420, with a different background; with several
                // hues it covers plain hues 0–359 only.
                boolean revert = cnt == 1;
                hueBinding.tvColorHueTitle.setText(String.format("%s%d", getString(R.string.led_effect_customize_hue), i + 1));
                hueBinding.sbHue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only the label changes while dragging: plain hues show an icon tinted
                        // with the hue's color, while the two special bands show their own
                        // untinted icons.
                        if (progress < 360) {
                            hueBinding.tvColorHue.setText(R.string.led_effect_customize_hue_simple);
                            hueBinding.tvColorHue.setCompoundDrawablesWithIntrinsicBounds(0 , 0, R.drawable.ic_led_effect_color_simple, 0);
                            TextViewCompat.setCompoundDrawableTintList(hueBinding.tvColorHue, ColorStateList.valueOf(Utils.hue2Color(progress)));
                        } else if (progress <= 390) {
                            hueBinding.tvColorHue.setText(R.string.led_effect_customize_hue_random);
                            hueBinding.tvColorHue.setCompoundDrawablesWithIntrinsicBounds(0 , 0, R.drawable.ic_led_effect_color_random, 0);
                            TextViewCompat.setCompoundDrawableTintList(hueBinding.tvColorHue, null);
                        } else if (progress <= 420) {
                            hueBinding.tvColorHue.setText(R.string.led_effect_customize_hue_7color);
                            hueBinding.tvColorHue.setCompoundDrawablesWithIntrinsicBounds(0 , 0, R.drawable.ic_led_effect_color_7color, 0);
                            TextViewCompat.setCompoundDrawableTintList(hueBinding.tvColorHue, null);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) { }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        int progress = seekBar.getProgress();
                        // When the touch ends, a special band is stored as its special value and
                        // the thumb snaps to the band centre, so a drop at 380 stores
                        // SPEC_HUE_RANDOM and moves the thumb to 375; anything above 420 stores 0.
                        if (progress >= 360) {
                            if (progress <= 390) {
                                progress = SPEC_HUE_RANDOM;
                                seekBar.setProgress(375);
                            } else if (progress <= 420) {
                                progress = SPEC_HUE_7COLOR;
                                seekBar.setProgress(405);
                            } else {
                                progress = 0;
                            }
                        }

                        // The loop guard keeps index below the list size, so set replaces an
                        // existing entry.
                        settingInfo.config.hues.set(index, progress);
                        notifyEffectChanged();
                    }
                });

                if (revert) {
                    hueBinding.sbHue.setProgressDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_led_effect_hue2));
                    hueBinding.sbHue.setMax(420);
                } else {
                    hueBinding.sbHue.setProgressDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_led_effect_hue));
                    hueBinding.sbHue.setMax(359);
                }
                // Converts the stored hue back to a slider position: SPEC_HUE_RANDOM goes to 375,
                // SPEC_HUE_7COLOR to 405, and any other value outside 0–359 to 0.
                int cur = settingInfo.config.hues.get(i);
                if (cur < 0 || cur >= 360) {
                    if (cur == SPEC_HUE_RANDOM) {
                        cur = 375;
                    } else if (cur == SPEC_HUE_7COLOR) {
                        cur = 405;
                    } else {
                        cur = 0;
                    }
                }
                hueBinding.sbHue.setProgress(cur);
            } else {
                hueBindings[i].getRoot().setVisibility(View.GONE);
            }
        }

        // Applying reports the current settings through onEffectSelected but does not close the
        // dialog.
        if (confirmationText.isEmpty()) {
            binding.btnApply.setVisibility(View.GONE);
        } else {
            binding.btnApply.setVisibility(View.VISIBLE);
            binding.btnApply.setText(confirmationText);
            binding.btnApply.setOnClickListener(v -> {
                if (listener == null) {
                    LogUtils.e(TAG, "lister should not be null when apply");
                } else {
                    listener.onEffectSelected(this, settingInfo, effectData);
                }
            });
        }

        // Sent once, after every section has been set up, including any speed adjustment made
        // above.
        listener.onEffectDialogShow(this, settingInfo, effectData);
    }

    /**
     * The common path by which every control reports an edit; it passes the shared settingInfo,
     * not a copy.
     */
    public final void notifyEffectChanged() {
        if (listener == null) {
            LogUtils.e(TAG, "lister should not be null");
        } else {
            listener.onEffectChanged(this, settingInfo, effectData);
        }
    }

    /**
     * Inverse of the slider mapping, step = round((log2(speed/20) + speedTimes)·speedCount /
     * (2·speedTimes)), clamped to 0..speedCount; with times 2 and count 8, speed 28 gives step 5,
     * speed 80 gives 8, and speed 200 computes 11 and is clamped to 8; speed 0 hides the slider
     * instead.
     */
    public final void setSpeedProgress(int speed) {
        if (speed == 0) {
            binding.panelSbSpeed.setVisibility(View.GONE);
        } else {
            binding.panelSbSpeed.setVisibility(View.VISIBLE);
            // 2^x*20 = speed <=> x = log2(speed/20)
            double x = Math.log(speed / 20f) / Math.log(2);
            int j = (int) Math.round((x + speedTimes) * speedCount / (2.0f * speedTimes));
            binding.sbPlaySpeed.setProgress(Math.min(Math.max(j, 0), speedCount));
        }
    }

    /**
     * Writes to the arguments Bundle only the options that are requested; anything not requested
     * reads as disabled in onCreate.
     */
    public static class Builder {
        public final Bundle arguments;

        public Builder(LedEffectSettingInfo info) {
            this(info, null);
        }

        public Builder(LedEffectSettingInfo info, byte[] data) {
            arguments = new Bundle();
            arguments.putSerializable(PARAM_WITH_SETTING, info);
            arguments.putByteArray(PARAM_WITH_EFFECT_DATA, data);
        }

        public Builder withChannels(int[] channels) {
            // A null list or one with a single channel is not stored, so the picker appears only
            // for two or more channels.
            if (channels != null && channels.length > 1) {
                arguments.putIntArray(PARAM_CHANNEL_LIST, channels);
            }
            return this;
        }

        /**
         * Enables the play-mode section; pingpongEnabled also offers the ping-pong and flip-flop
         * toggles.
         */
        public Builder withPlayMode(boolean pingpongEnabled) {
            arguments.putBoolean(PARAM_WITH_PLAY_MODE, true);
            arguments.putBoolean(PARAM_PLAY_MODE_PING_PONG, pingpongEnabled);
            return this;
        }

        public Builder withPlayCount(int maxCount) {
            return withPlayCount(maxCount, false);
        }

        /**
         * With loop set, the slider runs 0..maxCount and 0 means endless looping; otherwise it
         * runs 1..maxCount.
         */
        public Builder withPlayCount(int maxCount, boolean loop) {
            arguments.putBoolean(PARAM_WITH_PLAY_COUNT, true);
            arguments.putInt(PARAM_PLAY_COUNT_MAX, maxCount);
            arguments.putBoolean(PARAM_WITH_PLAY_LOOP, loop);
            return this;
        }

        public Builder withSpeed(int times, int stepCount) {
            return withSpeed(times, stepCount, false);
        }

        /**
         * times and stepCount feed the exponential slider mapping; the effect's own flags can
         * still switch speed or intensity off in onCreate.
         */
        public Builder withSpeed(int times, int stepCount, Boolean supportIntensity) {
            arguments.putBoolean(PARAM_WITH_SPEED, true);
            arguments.putInt(PARAM_SPEED_TIMES, times);
            arguments.putInt(PARAM_SPEED_COUNT, stepCount);
            arguments.putBoolean(PARAM_SPEED_SUPPORT_INTENSITY, supportIntensity);
            return this;
        }

        public Builder withBrightness() {
            arguments.putBoolean(PARAM_WITH_BRIGHTNESS, true);
            return this;
        }

        /**
         * A non-empty text shows an apply button with that label.
         */
        public Builder withConfirmation(String confirmationText) {
            arguments.putString(PARAM_WITH_CONFIRMATION, confirmationText);
            return this;
        }

        public LedEffectSettingDialogFragment build() {
            LedEffectSettingDialogFragment fragment = new LedEffectSettingDialogFragment();
            // The fragment gets its state only from these arguments, read back in onCreate.
            fragment.setArguments(arguments);
            return fragment;
        }

    }

    public final View.OnClickListener playModeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckedTextView ctv = (CheckedTextView) v;
            // The view is toggled first so that isChecked returns the new state that is written to
            // the config.
            ctv.toggle();

            boolean newState = ctv.isChecked();
            int playMode = (int) ctv.getTag();
            settingInfo.config.setPlayMode(playMode, newState);

            // ping-pong and flip-flop modes force play count > 1
            if (newState && (playMode == LedEffectPlayMode.MODE_MASK_PINGPONG || playMode == LedEffectPlayMode.MODE_MASK_FLIP_FLOP)
                    && settingInfo.config.getPlayCount() == 1) {
                settingInfo.config.setPlayCount(2);
                if (playCountEnabled) {
                    // A count of 2 sits at progress 2 in loop mode and at progress 1 otherwise,
                    // because the non-loop bar is offset by one.
                    binding.sbPlayCount.setProgress(playCountLoop ? 2 : 1);
                }
            }
            notifyEffectChanged();
        }
    };

    /**
     * Each callback receives the dialog, the shared settingInfo and effectData: show after view
     * setup, changed after each edit, selected on apply, dismissed on any dismissal.
     */
    public interface OnEffectHandleListener {
        void onEffectDialogShow(DialogFragment dialog, LedEffectSettingInfo info, byte[] effectData);
        void onEffectSelected(DialogFragment dialog, LedEffectSettingInfo info, byte[] effectData);
        void onEffectChanged(DialogFragment dialog, LedEffectSettingInfo info, byte[] effectData);
        void onEffectDialogDismissed(DialogFragment dialog, LedEffectSettingInfo info, byte[] effectData);
    }
}
