/*
 * Holds the car fields that the fragment copies in from its launch intent, and turns three view
 * clicks into one-shot events for the fragment to observe. onClick branches on the view id. Each
 * branch filters fast repeat taps through DoubleClickUtils before setting a new Event. The new
 * Event instance is what makes ObservableField notify even on repeated taps.
 */
package com.velritra.run.intelligence.model.bind_car.bind_store

import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class BindStoreViewModel : BaseViewModel() {

    val backEvent = ObservableField<Event<String>>()
    val tipEvent = ObservableField<Event<String>>()
    val scanEvent = ObservableField<Event<String>>()

    var isBluetooth = ObservableField<String>()
    var bindSuccCarId = ObservableField<String>()
    var bindSuccCarName = ObservableField<String>()
    var childrenPswd = ObservableField<List<String>>()
    var mainPswd = ObservableField<String>()
    var frame = ObservableField<String>()

    var bindSuccCarMac = ObservableField<String>()
    var bindSuccImei = ObservableField<String>()

    var tip = ObservableField<String>()

    /**
     * Every field starts as null except tip, which holds the same help-link text the fragment uses
     * as the browser page title.
     */
    init {
        isBluetooth.set(null)
        bindSuccCarId.set(null)
        bindSuccCarName.set(null)
        childrenPswd.set(null)
        mainPswd.set(null)
        frame.set(null)
        bindSuccCarMac.set(null)
        bindSuccImei.set(null)
        tip.set("门店二维码如何查找")
    }

    /**
     * Clicks from any view id other than the three below are ignored.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    // The empty payload carries no data; only the arrival of a new Event matters
                    // to the observer.
                    backEvent.set(Event(""))
                }
            }
            R.id.tv_3 -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_3)) {
                    tipEvent.set(Event(""))
                }
            }
            R.id.tv_scan -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_scan)) {
                    scanEvent.set(Event(""))
                }
            }
        }
    }
}
