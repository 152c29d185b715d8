/*
 * Sends the first hue of an LED effect to the fragment's preview once a drag on the first colour
 * slider ends. The top of the slider's range is remapped to two special codes.
 */
package com.velritra.run.intelligence.model.qgj.light

import com.ixvera.blesdk.common.value.LedEffectSettingInfo
import com.tornevan.slider.NiftySlider
import com.velritra.run.intelligence.model.util.LogUtil
import kotlin.math.roundToInt

class Hue1TouchListener(
    private val cns1: NiftySlider,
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
        )
        var v: Int = slider.value.roundToInt()
        // Values 360–389 become 501 and values 390–420 become 502, and the slider is snapped to
        // 382 or 415. So a release at 375 stores 501, a release at 400 stores 502, and a release
        // at 200 stores 200 unchanged.
        when (v) {
            in 360 until 390 -> {
                v = 501
                cns1.setValue(382F)
            }

            in 390..420 -> {
                v = 502
                cns1.setValue(415F)
            }
        }
        hues[0] = v
        ledEffectSettingInfo.config.hues = hues
        LogUtil.i(
            "zxu_led",
            "====> modeSelectEvent when config:${ledEffectSettingInfo.config}"
        )
        fragment.onEffectChanged(ledEffectSettingInfo)
    }
}
