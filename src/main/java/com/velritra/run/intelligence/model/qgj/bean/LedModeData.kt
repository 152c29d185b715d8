/*
 * Serializable data class naming an LED mode and holding its optional list of effects.
 */
package com.velritra.run.intelligence.model.qgj.bean

import com.ixvera.blesdk.common.value.OpLedEffect

import java.io.Serializable

data class LedModeData(var modeName: String,
                       var modeList: List<OpLedEffect.EffectInfo>?) : Serializable
