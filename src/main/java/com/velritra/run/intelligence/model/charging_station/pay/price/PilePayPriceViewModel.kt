/*
 * Turns back-icon clicks from the bound layout into a backEvent, which the fragment observes to
 * finish its activity. Clicks that DoubleClickUtils reports as fast repeats are dropped.
 */
package com.velritra.run.intelligence.model.charging_station.pay.price

import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class PilePayPriceViewModel: BaseViewModel() {
    val backEvent = ObservableField<Event<String>>()

    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                // Returns before setting the event, so a rapid second tap does not trigger a
                // second finish.
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    return
                }
                backEvent.set(Event(""))
            }
        }
    }
}
