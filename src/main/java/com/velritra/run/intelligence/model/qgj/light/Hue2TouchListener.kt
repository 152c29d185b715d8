/*
 * Stores the second hue when a drag on the second colour slider ends, then sends the whole config
 * to the fragment for a preview. The value is rounded, so a release at 119.6 stores 120.
 */
package com.velritra.run.intelligence.model.qgj.light

import com.ixvera.blesdk.common.value.LedEffectSettingInfo
import com.tornevan.slider.NiftySlider
import com.velritra.run.intelligence.model.util.LogUtil
import kotlin.math.roundToInt

class Hue2TouchListener(
    private val hues: MutableList<Int>,
    private val ledEffectSettingInfo: LedEffectSettingInfo,
    private val fragment: LedEffectListFragment
) : NiftySlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: NiftySlider) {
        LogUtil.i("zxu_led", "====> SettingChannelAdapter  onStartTrackingTouch")
    }

    override fun onStopTrackingTouch(slider: NiftySlider) {
        LogUtil.i(
            "zxu_led",
            "====> SettingChannelAdapter  onStopTrackingTouch slider.value:${slider.value}:${slider.value.roundToInt()}"
        );
        // Index 1 must exist in the list shared with the config and the other hue listeners,
        // otherwise this write throws IndexOutOfBoundsException.
        hues[1] = slider.value.roundToInt()
        ledEffectSettingInfo.config.hues = hues
        LogUtil.i(
            "zxu_led",
            "====> modeSelectEvent when config:${ledEffectSettingInfo.config}"
        )
        fragment.onEffectChanged(ledEffectSettingInfo)
    }
}
