/*
 * Turns back and start taps from the radar setup layout into events that RadarSetFragment
 * observes.
 */
package com.velritra.run.intelligence.model.radar_set

import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class RadarSetViewModel : BaseViewModel() {
    val backEvent: ObservableField<Event<String>> = ObservableField()
    val scanEvent: ObservableField<Event<String>> = ObservableField()

    /**
     * A tap that DoubleClickUtils reports as a fast repeat for that id is dropped. Otherwise a new
     * Event is set, because ObservableField notifies only when the value changes.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return
                }
                backEvent.set(Event(""))
            }

            R.id.iv_start -> {

                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_start)) {
                    return
                }
                scanEvent.set(Event(""))

            }
        }
    }
}
