/*
 * View model for the LED effect list screen, exposing observable fields that the bound view and
 * fragment read and write. It keeps the channel list, the chosen channel position and the effect
 * being opened or selected, and offers a fixed list of four mode groups. Taps on the back button
 * are debounced and turned into a one-off back event for an observer to act on.
 */
package com.velritra.run.intelligence.model.qgj.light

import android.view.View

import androidx.databinding.ObservableField

import com.ixvera.blesdk.common.value.LedEffectSettingInfo
import com.ixvera.blesdk.common.value.OpLedEffect
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.qgj.bean.ChannelSettingData
import com.velritra.run.intelligence.model.qgj.bean.LedModeData
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class LedEffectListViewModel : BaseViewModel() {
    val backEvent = ObservableField<Event<String>>()
    val modeSelectEvent = ObservableField<Event<OpLedEffect.EffectInfo>>()
    var openOrSelectEffect = ObservableField<LedEffectSettingInfo>()
    var channelPosition = ObservableField<Int>()
    var channelList = ObservableField<List<ChannelSettingData>>()

    /**
     * Four mode groups in a fixed order, each created with a null effect list for later filling.
     */
    var ledModelList = ObservableField<List<LedModeData>?>().apply {
        set(mutableListOf(
            LedModeData("单灯灯效",null),
            LedModeData("双色灯效",null),
            LedModeData("三色灯效",null),
            LedModeData("主题灯效",null),
        ))
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                // Taps that DoubleClickUtils reports as fast repeats on iv_back are dropped, so
                // one burst of taps sends at most one back event.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    // The empty string carries no data, so the new Event only signals that back
                    // was requested.
                    backEvent.set(Event(""))
                }
            }
        }
    }

}
