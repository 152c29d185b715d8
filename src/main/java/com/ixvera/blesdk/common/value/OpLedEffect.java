/*
 * Holds the value types for a device's LED module: module and channel descriptors, effect
 * descriptors, effect play settings, and the request objects that carry them. ChannelInfo,
 * EffectInfo and EffectConfig read themselves from a DecoderData by popping fields in a fixed
 * order. ChannelInfo and EffectConfig write back to an EncoderData in that same order, so each pop
 * sequence must stay in step with its push sequence and with the device data. EffectConfig packs a
 * play count and play mode bits into one playMode int. It renders itself as plain text or as
 * icon-bearing text through the context from Utils. The request classes are plain holders that
 * other code fills.
 */
package com.ixvera.blesdk.common.value;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import com.pelvivo.devicelibrary.R;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;
import com.ixvera.blesdk.utils.Utils;
import com.ixvera.misc.LedEffect.CenterAlignImageSpan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class OpLedEffect {
    /**灯光模块信息
     */
    public static class ModuleInfo {
        public int vcode;
        public String firmwareVersion;
        public List<ChannelInfo> channels;
        public int userTotal;
        public int userInstalled;

        public ModuleInfo(int vcode, String firmwareVersion, List<ChannelInfo> channels, int userTotal, int userInstalled) {
            this.vcode = vcode;
            this.firmwareVersion = firmwareVersion;
            this.channels = channels;
            this.userTotal = userTotal;
            this.userInstalled = userInstalled;
        }

        /**
         * Returns channel indexes, not ChannelInfo objects, keeping those with at least one LED
         * and with neither bit 2 nor bit 3 of flag set (mask 12). For channels with (ledCount,
         * flag) of (10, 0), (0, 0) and (5, 4), the result is [0]: the second has no LEDs and the
         * third has bit 2 set. The indexes follow the channels list, so they only make sense
         * against that same list.
         */
        public List<Integer> getValidChannels() {
            ArrayList<Integer> list = new ArrayList<>();
            for (int i = 0; i < channels.size(); i++) {
                ChannelInfo info = channels.get(i);
                if (info.ledCount > 0 && (info.flag & 12) == 0) {
                    list.add(i);
                }
            }
            return list;
        }
    }

    public static class ChannelInfo implements Serializable {
        /**LED数
         */
        public int ledCount;
        /**亮度
         */
        public int brightness;
        /**当前状态
         * bit0: 开关状态
         */
        public int state;
        /**通道特性标志
         */
        public int flag;

        public ChannelInfo(int ledCount, int brightness, int state, int flag) {
            this.ledCount = ledCount;
            this.brightness = brightness;
            this.state = state;
            this.flag = flag;
        }

        /**
         * Pops the four fields in declaration order, each with code 17, exactly as encode pushes
         * them, so a value written by encode is read back field for field. Reordering either
         * method breaks that pairing.
         */
        public static ChannelInfo decode(DecoderData data) {
            int ledCount = data.popIntValue(17);
            int brightness = data.popIntValue(17);
            int state = data.popIntValue(17);
            int flag = data.popIntValue(17);
            return new ChannelInfo(ledCount, brightness, state, flag);
        }

        public void encode(EncoderData data) {
            data.pushValue(ledCount, 17);
            data.pushValue(brightness, 17);
            data.pushValue(state, 17);
            data.pushValue(flag, 17);
        }

        /**
         * Compares the four int fields, and any other type, including null, gives false.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof ChannelInfo) {
                ChannelInfo info = (ChannelInfo) o;
                return  ledCount == info.ledCount
                        && brightness == info.brightness
                        && flag == info.flag
                        && state == info.state;
            }
            return false;
        }

        /**
         * Tests only bit 0 of state, so a state of 3 counts as open and 2 as closed.
         */
        public boolean isOpen() {
            return (state & 1) > 0;
        }
    }

    /**
     * Pairs a channel index with the ChannelInfo reported for it.
     */
    public static class ChannelSettingResult {
        public int channel;
        public ChannelInfo info;

        public ChannelSettingResult(int channel, ChannelInfo info) {
            this.channel = channel;
            this.info = info;
        }
    }

    /**设置灯光通道信息
     */
    public static class SetChannelReq {
        public int channel;
        public int mask;
        public ChannelInfo info;

        public SetChannelReq(int channel, int mask, ChannelInfo info) {
            this.channel = channel;
            this.mask = mask;
            this.info = info;
        }
    }

    public static class EffectInfo implements Serializable {
        /**0: 扩展数据
         * bit0: 0 - Factory, 1 - User installed
         */
        public int extra = 0;
        /**1: 效果GUID
         */
        public int guid = 0;
        /**2: 效果数据大小
         */
        public int size;
        /**3: 效果更新版本码
         */
        public int vcode;
        /**5-6: 效果特性
         */
        public int[] flags;
        /**7: LED数
         */
        public int ledCount;
        public String name;

        public EffectInfo() {}
        public EffectInfo(int extra, int guid, int size, int vcode, int version, int[] flags, int ledCount, String name) {
            this.extra = extra;
            this.size = size;
            this.vcode = vcode;
            this.version = version;
            this.guid = guid;
            this.flags = flags;
            this.ledCount = ledCount;
            this.name = name;
        }

        /**
         * Reads extra, guid, size, vcode and version, then exactly two flag words, the LED count
         * and a Pascal-style name, in that fixed order. guid, size and ledCount use code 18 and
         * the rest use code 17. Changing any code or the order shifts every later field.
         */
        public static EffectInfo decode(DecoderData data) {
            int extra = data.popIntValue(17);
            int guid = data.popIntValue(18);
            int size = data.popIntValue(18);
            int vcode = data.popIntValue(17);
            int version = data.popIntValue(17);
            int[] flags = new int[2];
            for (int i = 0; i < 2; i++) {
                flags[i] = data.popIntValue(17);
            }
            int ledCount = data.popIntValue(18);
            String name = data.popPascalStringValue();
            return new EffectInfo(extra, guid, size, vcode, version, flags, ledCount, name);
        }

        /**
         * Picks the flag word by the flag's index and returns true when any bit of its mask is set
         * there. The index must be 0 or 1, because decode builds a two-element array.
         */
        public boolean hasFlag(LedEffectInfoFlag flag) {
            int mask = flag.getMask();
            return (flags[flag.getIdx()] & mask) > 0;
        }

        /**是否支持变速
         */
        public boolean canAdjustSpeed() {
            // Tests bit 7 (0x80) of the second flag word, so a word of 0x83 gives true.
            return (flags[1] & 0x80) > 0;
        }

        /**自定义颜色数量
         */
        public int getCustomizeColorCount() {
            // Takes the low two bits of the second flag word, so the count ranges from 0 to 3; for
            // 0x83 it is 3.
            return flags[1] & 3;
        }

        /**是否用户安装
         */
        public boolean isUserInstalled() {
            return (extra & 1) > 0;
        }

        /**4: 效果版本
         */
        public int version;

        @Override
        public String toString() {
            // A guid of 0 is shown as the close text from resources instead of a name. Otherwise
            // the guid prints as at least four hex digits, so name Wave, guid 0x1a2b and version 3
            // give "Wave 1a2b V3".
            if (guid == 0) {
                return Utils.getContext().getString(R.string.led_effect_setting_close);
            }
            return String.format("%s %04x V%d", name, guid, version);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The getClass check keeps equality from spanning subclasses. flags is compared by
            // content through deepEquals and hashed through Arrays.hashCode, so two decodes of the
            // same data are equal and hash alike.
            if (o == null || getClass() != o.getClass()) return false;
            EffectInfo that = (EffectInfo) o;
            return extra == that.extra
                    && size == that.size
                    && vcode == that.vcode
                    && version == that.version
                    && guid == that.guid
                    && ledCount == that.ledCount
                    && Objects.deepEquals(flags, that.flags)
                    && Objects.equals(name, that.name);

        }

        @Override
        public int hashCode() {
            return Objects.hash(extra, size, vcode, version, Arrays.hashCode(flags), guid, ledCount, name);
        }
    }

    public static class EffectConfig implements Serializable {
        public int playMode;
        public int speed;
        public int brightness;
        public List<Integer> hues;

        public EffectConfig(int playMode, int speed, int brightness, List<Integer> hues) {
            this.playMode = playMode;
            this.speed = speed;
            this.brightness = brightness;
            this.hues = hues;
        }

        /**
         * Reads three single settings, then a hue count followed by that many hues with code 18,
         * mirroring encode. A count of 0 yields an empty list, and a negative count makes the
         * ArrayList constructor throw IllegalArgumentException.
         */
        public static EffectConfig decode(DecoderData data) {
            int playMode = data.popIntValue(17);
            int speed = data.popIntValue(17);
            int brightness = data.popIntValue(17);
            int count = data.popIntValue(17);
            ArrayList<Integer> hues = new ArrayList<>(count);
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    int hue = data.popIntValue(18);
                    hues.add(hue);
                }
            }
            return new EffectConfig(playMode, speed, brightness, hues);
        }

        /**
         * Writes the list size as the count that decode reads first. hues must be non-null and
         * hold no null element, since each element is unboxed.
         */
        public void encode(EncoderData data) {
            data.pushValue(playMode, 17);
            data.pushValue(speed, 17);
            data.pushValue(brightness, 17);
            data.pushValue(hues.size(), 17);
            for (Integer hue : hues) {
                data.pushValue(hue.intValue(), 18);
            }
        }

        /**
         * The four mode tests and the four setters below all delegate to getPlayMode and
         * setPlayMode with masks from LedEffectPlayMode. The setters return this, so calls can be
         * chained.
         */
        public boolean isBackward() {
            return getPlayMode(LedEffectPlayMode.MODE_MASK_BACKWARD);
        }

        public boolean isFlip() {
            return getPlayMode(LedEffectPlayMode.MODE_MASK_FLIP);
        }

        public boolean isFlipFlop() {
            return getPlayMode(LedEffectPlayMode.MODE_MASK_FLIP_FLOP);
        }

        public boolean isPingpong() {
            return getPlayMode(LedEffectPlayMode.MODE_MASK_PINGPONG);
        }

        public EffectConfig setBackward(boolean b) {
            return setPlayMode(LedEffectPlayMode.MODE_MASK_BACKWARD, b);
        }

        public EffectConfig setFlip(boolean b) {
            return setPlayMode(LedEffectPlayMode.MODE_MASK_FLIP, b);
        }

        public EffectConfig setFlipFlop(boolean b) {
            return setPlayMode(LedEffectPlayMode.MODE_MASK_FLIP_FLOP, b);
        }

        public EffectConfig setPingpong(boolean b) {
            return setPlayMode(LedEffectPlayMode.MODE_MASK_PINGPONG, b);
        }

        /**
         * The play count lives in the low four bits of playMode, from 0 to 15, and both text
         * renderers show 0 as looping.
         */
        public int getPlayCount() {
            return playMode & 15;
        }

        /**
         * True when any bit of v is set in playMode, so a multi-bit v does not need all of its
         * bits set.
         */
        public boolean getPlayMode(int v) {
            return (v & playMode) > 0;
        }

        /**
         * Counts above 15 are ignored and leave playMode unchanged. A negative count is masked to
         * four bits, so -1 stores 15.
         */
        public void setPlayCount(int v) {
            if (v > 15) {
                return;
            }
            // Keeps bits 4 to 7, replaces bits 0 to 3 and clears anything above bit 7. For
            // example, playMode 0x35 with a count of 2 becomes 0x32.
            playMode = ((playMode & 240) | (v & 15));
        }

        /**
         * Sets the bits of v when b is true and clears them otherwise. Other bits, including the
         * play count, are left alone unless v overlaps them.
         */
        public EffectConfig setPlayMode(int v, boolean b) {
            if (b) {
                playMode = v | playMode;
            } else {
                playMode = (~v) & playMode;
            }
            return this;
        }

        @Override
        public String toString() {
            // Builds space-separated text in a fixed order: the active mode names, the play count
            // or loop text, the speed, then the hue entries.
            ArrayList<String> list = new ArrayList<>();
            if (isBackward()) {
                list.add(Utils.getContext().getString(R.string.led_effect_play_mode_backward));
            }
            if (isPingpong()) {
                list.add(Utils.getContext().getString(R.string.led_effect_play_mode_pingpong));
            }
            if (isFlip()) {
                list.add(Utils.getContext().getString(R.string.led_effect_play_mode_flip));
            }
            if (isFlipFlop()) {
                list.add(Utils.getContext().getString(R.string.led_effect_play_mode_flip_flop));
            }
            list.add(getPlayCount() == 0 ? Utils.getContext().getString(R.string.led_effect_play_count_loop)
              : String.format(Utils.getContext().getString(R.string.led_effect_play_count_items), getPlayCount()));
            // A speed of 0 shows the intensity text, and any other speed shows as speed times five
            // percent, so 20 prints 100%.
            list.add(speed == 0 ? Utils.getContext().getString(R.string.led_effect_play_speed_support_intensity)
              : String.format("%d%%", speed * 5));
            if (!hues.isEmpty()) {
                list.add(Utils.getContext().getString(R.string.led_effect_customize_hue));
                for (Integer hue : hues) {
                    // Hues 502 and 501 get the 7color and random texts. Every other hue prints as
                    // at least four hex digits, so 120 prints 0078.
                    switch (hue) {
                        case 502:
                            list.add(Utils.getContext().getString(R.string.led_effect_customize_hue_7color));
                            break;
                        case 501:
                            list.add(Utils.getContext().getString(R.string.led_effect_customize_hue_random));
                            break;
                        default:
                            list.add(String.format("%04x", hue));
                    }
                }
            }
            return String.join(" ", list);
        }

        /**
         * Produces multi-line text in which mode and hue entries are drawable icons. Each icon is
         * an object replacement character covered by a CenterAlignImageSpan, and the mode line
         * appears only when at least one mode bit is set.
         */
        public SpannableStringBuilder toSpannableString() {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            ArrayList<Integer> icons = new ArrayList<>();
            if (isBackward()) {
                icons.add(R.drawable.ic_led_effect_mode_backward);
            }
            if (isPingpong()) {
                icons.add(R.drawable.ic_led_effect_mode_pingpong);
            }
            if (isFlip()) {
                icons.add(R.drawable.ic_led_effect_mode_flip);
            }
            if (isFlipFlop()) {
                icons.add(R.drawable.ic_led_effect_mode_flipflop);
            }
            if (!icons.isEmpty()) {
                builder.append(Utils.getContext().getString(R.string.led_effect_play_mode)).append(":");
                for (Integer icon : icons) {
                    Drawable drawable = ContextCompat.getDrawable(Utils.getContext(), icon);
                    // A drawable that fails to load is skipped, leaving no placeholder character
                    // for it.
                    if (drawable == null) {
                        continue;
                    }
                    // The length after appending the placeholder is its end index, so the span
                    // [i-1, i) covers exactly that one character.
                    int i = builder.append(" ").append("\uFFFC").length();
                    // Bounds are set to the intrinsic size before the span is attached, because an
                    // image span sizes and draws its drawable by its bounds.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    builder.setSpan(new CenterAlignImageSpan(drawable), i-1, i, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                builder.append("\n");
            }
            String playCountText = getPlayCount() == 0 ? Utils.getContext().getString(R.string.led_effect_play_count_loop)
              : String.format(Utils.getContext().getString(R.string.led_effect_play_count_items), getPlayCount());
            builder.append(Utils.getContext().getString(R.string.led_effect_play_count)).append(": ").append(playCountText);
            String playSpeedText = speed == 0 ? Utils.getContext().getString(R.string.led_effect_play_speed_support_intensity)
              : String.format("%d%%", speed * 5);
            builder.append("\n").append(Utils.getContext().getString(R.string.led_effect_play_speed)).append(": ").append(playSpeedText);
            if (!hues.isEmpty()) {
                builder.append("\n").append(Utils.getContext().getString(R.string.led_effect_customize_hue)).append(":");
                for (Integer hue : hues) {
                    Drawable drawable = null;
                    switch (hue) {
                        case 502:
                            drawable = ContextCompat.getDrawable(Utils.getContext(), R.drawable.ic_led_effect_color_7color);
                            break;
                        case 501:
                            drawable = ContextCompat.getDrawable(Utils.getContext(), R.drawable.ic_led_effect_color_random);
                            break;
                        default:
                            // Ordinary hues share one icon, tinted with the color that
                            // Utils.hue2Color derives from the hue.
                            drawable = ContextCompat.getDrawable(Utils.getContext(), R.drawable.ic_led_effect_color_simple);
                            drawable.setTint(Utils.hue2Color(hue));
                    }
                    if (drawable == null) {
                        continue;
                    }
                    int i = builder.append(" ").append("\uFFFC").length();
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    builder.setSpan(new CenterAlignImageSpan(drawable), i-1, i, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return builder;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            EffectConfig that = (EffectConfig) o;
            // Hue lists compare by order and value, matching hashCode, so the same hues in a
            // different order are not equal.
            return playMode == that.playMode
                    && speed == that.speed
                    && brightness == that.brightness
                    && Objects.equals(hues, that.hues);
        }

        @Override
        public int hashCode() {
            return Objects.hash(playMode, speed, brightness, hues);
        }

    }

    /**获取LED效果信息
     */
    public static class GetEffectReq {
        /**联合过滤
         */
        public int mask;
        /**0..
         */
        public int position;

        /**
         * A mask of 0 applies no filter.
         */
        public GetEffectReq(int position) {
            this(0, position);
        }

        public GetEffectReq(int mask, int position) {
            this.mask = mask;
            this.position = position;
        }

        /**联合过滤
         */
        public GetEffectReq AddFilter(LedEffectInfoFlag flag) {
            // ORs in the flag's mask, so repeated calls combine filters and adding the same flag
            // twice changes nothing. Returns this for chaining.
            this.mask |= flag.getMask();
            return this;
        }
    }

    /**预览LED效果
     */
    public static class PreviewEffectReq {
        /**0..
         */
        public int channel;
        /**效果ID
         */
        public int guid;
        /**LED灯色相表
         */
        public EffectConfig setting;
        public byte[] data;

        public PreviewEffectReq(int channel, int guid, EffectConfig setting, byte[] data) {
            this.channel = channel;
            this.guid = guid;
            this.setting = setting;
            this.data = data;
        }
    }

    /**发起LED通道效果详情查询
     */
    public static class GetEffectSettingReq {
        /**0..
         */
        public int channel;
        public int tag;

        public GetEffectSettingReq(int channel, int tag) {
            this.channel = channel;
            this.tag = tag;
        }
    }

    /**设置LED通道效果详情
     */
    public static class SetEffectSettingReq {
        /**0..
         */
        public int channel;
        public int tag;
        public int guid;
        /**LED灯色相表
         */
        public EffectConfig setting;

        public SetEffectSettingReq(int channel, int tag, int guid, EffectConfig setting) {
            this.channel = channel;
            this.tag = tag;
            this.guid = guid;
            this.setting = setting;
        }
    }
}
