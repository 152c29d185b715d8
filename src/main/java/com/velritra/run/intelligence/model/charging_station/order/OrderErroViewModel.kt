/*
 * Handles clicks from three views, told apart by id. A click is ignored when DoubleClickUtils
 * reports a fast repeat for that id. The back view raises backEvent for an observer. tv3_3_value
 * and tv3_4_value flip v1Vis and v2Vis; a null value counts as false, so the first flip sets true.
 */
package com.velritra.run.intelligence.model.charging_station.order

import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class OrderErroViewModel : BaseViewModel() {

    val backEvent = ObservableField<Event<String>>()
    var v1Vis = ObservableField(false)
    var v2Vis = ObservableField(false)

    fun onClick(v: View) {
        if (v.id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                // A new Event object differs by reference from the last one, so ObservableField
                // notifies observers on every back click even though the content is always empty.
                backEvent.set(Event(""))
            }
        }
        if (v.id == R.id.tv3_3_value) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv3_3_value)) {
                if (v1Vis.get() == true) {
                    v1Vis.set(false)
                } else {
                    v1Vis.set(true)
                }

            }
        }

        if (v.id == R.id.tv3_4_value) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv3_4_value)) {
                if (v2Vis.get() == true) {
                    v2Vis.set(false)
                } else {
                    v2Vis.set(true)
                }
            }
        }

    }

}
