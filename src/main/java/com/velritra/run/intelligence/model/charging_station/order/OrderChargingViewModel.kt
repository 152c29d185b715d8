/*
 * Exposes back and stop-charging click events for OrderChargingFragment to observe. onClick maps
 * iv_back and tv_stop to those events, and skips other ids as well as any click for which
 * DoubleClickUtils.isFastDoubleClick returns true.
 */
package com.velritra.run.intelligence.model.charging_station.order

import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class OrderChargingViewModel : BaseViewModel() {
    //点击返回按钮事件
    val backEvent = ObservableField<Event<String>>()
    //点击停止充电事件
    val stopEvent = ObservableField<Event<String>>()

    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    // A new Event is set on each click because ObservableField notifies observers
                    // only when the value set differs from the stored one.
                    backEvent.set(Event(""))
                }
            }
            R.id.tv_stop -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_stop)) {
                    stopEvent.set(Event(""))
                }
            }
        }
    }
}
