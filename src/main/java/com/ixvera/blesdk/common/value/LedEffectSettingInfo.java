/*
 * Serializable record of an LED effect assignment: a channel, a tag, the effect info and its
 * configuration.
 */
package com.ixvera.blesdk.common.value;

import java.io.Serializable;
import java.util.Objects;

public class LedEffectSettingInfo implements Serializable {
    public int channel;
    public int tag;
    public OpLedEffect.EffectInfo info;     // led effect id...
    public OpLedEffect.EffectConfig config; // led effect配置

    public LedEffectSettingInfo(int channel, int tag, OpLedEffect.EffectInfo info,
                                OpLedEffect.EffectConfig config) {
        this.channel = channel;
        this.tag = tag;
        this.info = info;
        this.config = config;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LedEffectSettingInfo that = (LedEffectSettingInfo) o;
        // Compares all four fields, and Objects.equals lets a null info or config match null.
        // hashCode hashes the same fields, which keeps equals and hashCode consistent for sets and
        // map keys.
        return channel == that.channel && tag == that.tag && Objects.equals(info, that.info) && Objects.equals(config, that.config);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channel, tag, info, config);
    }
}
