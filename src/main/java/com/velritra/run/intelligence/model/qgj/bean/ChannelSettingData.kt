/*
 * Serializable holder pairing a channel number and its channel info with that channel's list of
 * LED effect settings.
 */
package com.velritra.run.intelligence.model.qgj.bean

import com.ixvera.blesdk.common.value.LedEffectSettingInfo
import com.ixvera.blesdk.common.value.OpLedEffect

import java.io.Serializable

class ChannelSettingData(
    var chanId: Int,
    var chanInfo: OpLedEffect.ChannelInfo,
    var settings: List<LedEffectSettingInfo>
) : Serializable
