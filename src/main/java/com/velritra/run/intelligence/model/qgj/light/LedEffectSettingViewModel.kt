/*
 * View model for the LED effect setting screen, holding per-channel settings, the selected channel
 * and one-shot events as observable fields. Clicks on back or either reload control are debounced
 * by view id and then posted as Event values for the fragment to observe. The brightness,
 * open-channel, close-effect and open-or-select-effect events carry an Int or an effect setting to
 * whoever listens.
 */
package com.velritra.run.intelligence.model.qgj.light

import android.view.View

import androidx.databinding.ObservableField

import com.ixvera.blesdk.common.value.LedEffectSettingInfo
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.qgj.bean.ChannelSettingData
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class LedEffectSettingViewModel : BaseViewModel() {
    var backEvent = ObservableField<Event<String>>()
    var reloadEvent = ObservableField<Event<String>>()
    /**
     * Starts as null, so observers can tell that no channel settings have been set yet.
     */
    var settings = ObservableField<List<ChannelSettingData>?>().apply {
        set(null)
    }
    var chanSelect = ObservableField<Int?>()

    var brightnessEvent = ObservableField<Event<Int>>()
    var openChannelEvent = ObservableField<Event<Int>>()
    var closeEffectTagEvent = ObservableField<Event<Int>>()
    var openOrSelectEffectTagEvent = ObservableField<Event<LedEffectSettingInfo>>()

    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                // Fast repeat taps end the handler early, so no back event is posted for them.
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return
                }
                backEvent.set(Event(""))
            }
            R.id.iv_reload -> {
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_reload)) {
                    return
                }
                reloadEvent.set(Event(""))
            }
            // tv_reload posts the same reload event as iv_reload but is debounced under its own
            // id, so the two controls do not block each other.
            R.id.tv_reload -> {
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_reload)) {
                    return
                }
                reloadEvent.set(Event(""))
            }
        }
    }

}
