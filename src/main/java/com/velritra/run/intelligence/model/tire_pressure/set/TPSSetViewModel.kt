/*
 * Turns taps on the back, confirm and delete views into Event values stored in observable fields,
 * for whatever observes those fields to react to. Each tap first goes through
 * DoubleClickUtils.isFastDoubleClick with that view's id, and a tap it flags as fast is dropped.
 */
package com.velritra.run.intelligence.model.tire_pressure.set

import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class TPSSetViewModel : BaseViewModel() {


    val backEvent = ObservableField<Event<String>>()
    val delEvent = ObservableField<Event<String>>()
    var confirmEvent = ObservableField<Event<String>>()


    /**
     * Dispatches on the tapped view's id. Ids other than the three listed fall through and do
     * nothing.
     */
    fun onClick(v: View) {
        when (v.getId()) {
            R.id.iv_back -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    // The string payload is always empty, so only the fact that a new Event was
                    // set carries the tap.
                    backEvent.set(Event(""))
                }
            }
            R.id.tv_confirm -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_confirm)) {
                    confirmEvent.set(Event(""))
                }
            }
            R.id.tv_del -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_del)) {
                    delEvent.set(Event(""))
                }
            }

        }
    }
}
