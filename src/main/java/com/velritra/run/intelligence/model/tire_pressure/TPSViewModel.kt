/*
 * Holds the observable state for a two-tire pressure screen and turns taps into one-shot events.
 * onClick maps the back button and the two tire entries to backEvent, tp1Event and tp2Event, and
 * the host observes these fields to react. The pressure, temperature, status and update-time
 * fields start as placeholders, are written from outside, and are read by binding adapters such as
 * TPViewAdapter.
 */
package com.velritra.run.intelligence.model.tire_pressure

import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.tlink_ble.LoginStatus

class TPSViewModel : BaseViewModel() {

    val backEvent = ObservableField<Event<String>>()
    val tp1Event = ObservableField<Event<String>>()
    val tp2Event = ObservableField<Event<String>>()

    var upTime = ObservableField<String>("更新时间：")
    var upTimeStr = ObservableField<String>("----")

    /**
     * The starting values 0 and -1 both count as no data in the two-argument
     * TPViewAdapter.setTpTpsStatusTv, so the screen opens showing no data.
     */
    var tp1Status = ObservableField<Int>(0)
    var tp2Status = ObservableField<Int>(-1)
    var tp1Bar = ObservableField<String>("--")
    var tp1Cel = ObservableField<String>("--")
    var tp2Bar = ObservableField<String>("--")
    var tp2Cel = ObservableField<String>("--")

    val isBleLogin = ObservableField<Boolean>(false)
    var bleConnectStatusQgj = ObservableField<LoginStatus>(LoginStatus.DISCONNECTED)

    /**
     * Clicks on any view id not listed here are ignored.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                // If DoubleClickUtils reports a fast repeat for this id, the method returns before
                // any event is set.
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return
                }
                backEvent.set(Event(""))
            }


            R.id.tv_1 -> {
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_1)) {
                    return
                }
                tp1Event.set(Event(""))
            }

            R.id.tv_2 -> {
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_2)) {
                    return
                }
                tp2Event.set(Event(""))
            }
        }
    }



}
