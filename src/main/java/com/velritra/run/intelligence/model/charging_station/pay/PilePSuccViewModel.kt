/*
 * Turns clicks on the back icon and the finish text into the same backEvent, which the fragment
 * observes to close the screen. Each view id has its own fast double-click guard. Ids not listed
 * are ignored.
 */
package com.velritra.run.intelligence.model.charging_station.pay

import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class PilePSuccViewModel : BaseViewModel() {
    val backEvent: ObservableField<Event<String>> = ObservableField()

    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    // A new Event object is set each time, so the ObservableField sees a changed
                    // value and notifies again after an earlier back.
                    backEvent.set(Event(""))
                }
            }
            R.id.tv_finish -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_finish)) {
                    backEvent.set(Event(""))
                }
            }
        }
    }
}
