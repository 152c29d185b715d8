/*
 * Maps SoundType codes to localized display names. getName first looks the code up in
 * soundNameResIds. An unmapped code falls through range checks from the top down: 200 (0xC8) and
 * above get the custom label, 100 (0x64) to 199 get the OEM label, and anything lower gets the
 * unknown label. Each fallback label has the decimal code appended.
 */
package com.ixvera.blesdk.component;

import com.pelvivo.devicelibrary.R;
import com.ixvera.blesdk.common.value.SoundType;
import com.ixvera.blesdk.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class SoundDefines {
    public static final int MAX_SMART_MUSIC_NAME = 20;

    public static String getName(int soundType) {
        // Raw Map, so the result is cast to Integer; a missing key gives null and falls to the
        // range checks.
        Integer resId = (Integer) soundNameResIds.get(soundType);
        if (resId == null) {
            // Examples: 0xC9 is not in the map, so the result is the custom label with 201
            // appended; 0x65 gives the OEM label with 101; 0x20 gives the unknown label with 32.
            if (soundType >= SoundType.TYPE_CUSTOM_START) {
                return Utils.getContext().getString(R.string.sound_type_custom) + soundType;
            } else if (soundType >= SoundType.TYPE_OEM_START) {
                return Utils.getContext().getString(R.string.sound_type_oem) + soundType;
            } else {
                return Utils.getContext().getString(R.string.sound_type_unknown) + soundType;
            }
        }
        return Utils.getContext().getString(resId);
    }

    /**
     * Only the codes put here get their own string. TYPE_ALL (255) is listed, so it never reaches
     * the custom range check. TYPE_OEM_START, TYPE_CUSTOM_START and TYPE_CUSTOM_1 to 3 are absent,
     * so they get range labels.
     */
    public static final Map soundNameResIds = new HashMap<Integer, Integer>() {
        {
            put(SoundType.TYPE_NONE, R.string.sound_type_none);
            put(SoundType.TYPE_LOCK, R.string.sound_type_lock);
            put(SoundType.TYPE_MUTE_LOCK, R.string.sound_type_mute_lock);
            put(SoundType.TYPE_UNLOCK, R.string.sound_type_unlock);
            put(SoundType.TYPE_FIND, R.string.sound_type_find);
            put(SoundType.TYPE_MUTE, R.string.sound_type_mute);
            put(SoundType.TYPE_UNMUTE, R.string.sound_type_unmute);
            put(SoundType.TYPE_WARN, R.string.sound_type_warn);
            put(SoundType.TYPE_ALARM, R.string.sound_type_alarm);
            put(SoundType.TYPE_HORN, R.string.sound_type_horn);
            put(SoundType.TYPE_REVERSE, R.string.sound_type_reverse);
            put(SoundType.TYPE_BONDING, R.string.sound_type_bonding);
            put(SoundType.TYPE_PARKING, R.string.sound_type_parking);
            put(SoundType.TYPE_READY, R.string.sound_type_ready);
            put(SoundType.TYPE_POWER_ON, R.string.sound_type_power_on);
            put(SoundType.TYPE_POWER_OFF, R.string.sound_type_power_off);
            put(SoundType.TYPE_TRUNK, R.string.sound_type_trunk);
            put(SoundType.TYPE_OVER_SPEED, R.string.sound_type_over_speed);
            put(SoundType.TYPE_TURN_BEEP, R.string.sound_type_turn_beep);
            put(SoundType.TYPE_SUCCESS, R.string.sound_type_success);
            put(SoundType.TYPE_FAIL, R.string.sound_type_fail);
            put(SoundType.TYPE_OVERTURN, R.string.sound_type_over_turn);
            put(SoundType.TYPE_CCS_ON, R.string.sound_type_ccs_on);
            put(SoundType.TYPE_CCS_OFF, R.string.sound_type_ccs_off);
            put(SoundType.TYPE_BUTTON_CLICK, R.string.sound_type_button_click);
            put(SoundType.TYPE_TIP, R.string.sound_type_tip);
            put(SoundType.TYPE_COUNTDOWN, R.string.sound_type_countdown);
            put(SoundType.TYPE_COUNTDOWN_DONE, R.string.sound_type_countdown_done);
            put(SoundType.TYPE_ALL, R.string.sound_type_all);
        }
    };
}
