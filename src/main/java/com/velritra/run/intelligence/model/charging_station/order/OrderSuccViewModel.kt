/*
 * Takes clicks from the back view, tv3_3_value and tv3_4_value, each guarded per id by
 * DoubleClickUtils against fast repeats. Back raises backEvent, which the fragment observes to
 * finish the activity. The other two flip v1Vis and v2Vis, where null counts as false.
 */
package com.velritra.run.intelligence.model.charging_station.order

import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class OrderSuccViewModel : BaseViewModel() {

    val backEvent = ObservableField<Event<String>>()

    var v1Vis = ObservableField(false)
    var v2Vis = ObservableField(false)

    fun onClick(v: View) {
        if (v.id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                // A fresh Event instance is never reference-equal to the previous one, so
                // observers are notified on each accepted back click.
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
