/*
 * Writes the rounded slider value into the play count of the shared effect config when a drag
 * ends, then has the fragment preview the changed config. A release at 3.4 stores 3.
 */
package com.velritra.run.intelligence.model.qgj.light

import com.ixvera.blesdk.common.value.LedEffectSettingInfo
import com.tornevan.slider.NiftySlider
import com.velritra.run.intelligence.model.util.LogUtil
import kotlin.math.roundToInt

class PlayCountTouchListener(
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
        // The config object is the same one the dialog and the other listeners change, so each
        // preview also carries their latest settings.
        ledEffectSettingInfo.config.setPlayCount(slider.value.roundToInt())
        LogUtil.i(
            "zxu_led",
            "====> modeSelectEvent when config:${ledEffectSettingInfo.config}"
        )
        fragment.onEffectChanged(ledEffectSettingInfo)
    }
}
