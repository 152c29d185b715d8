/*
 * Turns clicks on the pile detail screen into events that the fragment observes. The back view
 * sets backEvent and the start view sets startEvent. Each fires only when DoubleClickUtils does
 * not report a fast repeat for that view's id.
 */
package com.velritra.run.intelligence.model.charging_station

import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class CSPileDetailViewModel : BaseViewModel() {

    val backEvent = ObservableField<Event<String>>()
    val startEvent = ObservableField<Event<String>>()

    /**
     * Clicks on any other view id fall through the when and do nothing.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(Event(""))
                }
            }
            R.id.tv_start -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_start)) {
                    startEvent.set(Event(""))
                }
            }
        }
    }

}
