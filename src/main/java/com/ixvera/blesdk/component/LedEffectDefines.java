/*
 * Classifies LED effect tags and gives them display names. Tags up to 20 are actions and every
 * other tag is a status. getName returns the mapped string resource, or for an unmapped tag a
 * generic action or status label with the tag number appended. getMaskByTagAndChannel builds an
 * info flag mask from that classification and the channel's LED count.
 */
package com.ixvera.blesdk.component;

import com.pelvivo.devicelibrary.R;
import com.ixvera.blesdk.common.value.LedEffectInfoFlag;
import com.ixvera.blesdk.common.value.OpLedEffect;
import com.ixvera.blesdk.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class LedEffectDefines {
    public static final int HUE_ALIAS_RANDOM = 501;
    public static final int HUE_ALIAS_SEVEN_COLOR = 502;

    /**
     * Example: tag 22 on a channel with 3 LEDs gives USED_FOR_STATUS | SIMPLE_EFFECT, while tag 1
     * with 8 LEDs gives only USED_FOR_ACTION.
     */
    public static int getMaskByTagAndChannel(int tag, OpLedEffect.ChannelInfo channelInfo) {
        int mask = isStatusTag(tag) ? LedEffectInfoFlag.USED_FOR_STATUS.getMask() : LedEffectInfoFlag.USED_FOR_ACTION.getMask();
        // add flag for simple effect
        if (channelInfo.ledCount < 5) {
            mask = mask | LedEffectInfoFlag.SIMPLE_EFFECT.getMask();
        }
        return mask;
    }

    public static String getName(int tag) {
        Integer resId = (Integer) tagNameResIds.get(tag);
        if (resId == null) {
            if (isActionTag(tag)) {
                // An unmapped tag 7 yields the unknown-action label followed by "7"; an unmapped
                // tag 30 yields the unknown-status label followed by "30".
                return Utils.getContext().getString(R.string.led_effect_tag_unknown_action) + tag;
            } else {
                return Utils.getContext().getString(R.string.led_effect_tag_unknown_status) + tag;
            }
        }
        return Utils.getContext().getString(resId);
    }

    /**
     * Raw Map, so getName must cast the lookup result to Integer; tags 1 to 4 here are actions and
     * 21 to 25 are statuses.
     */
    public static final Map tagNameResIds = new HashMap<Integer, Integer>() {
        {
            put(1, R.string.led_effect_tag_unlock);
            put(2, R.string.led_effect_tag_lock);
            put(3, R.string.led_effect_tag_power_on);
            put(4, R.string.led_effect_tag_power_off);
            put(21, R.string.led_effect_tag_standby);
            put(22, R.string.led_effect_tag_parking);
            put(23, R.string.led_effect_tag_riding);
            put(24, R.string.led_effect_tag_notification);
            put(25, R.string.led_effect_tag_warning);
        }
    };

    public static boolean isStatusTag(int tag) {
        return !isActionTag(tag);
    }

    public static boolean isActionTag(int tag) {
        // Zero and negative tags also count as actions.
        return tag <= 20;
    }
}
