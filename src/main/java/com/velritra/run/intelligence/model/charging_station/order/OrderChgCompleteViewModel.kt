/*
 * Turns taps on the order-complete screen into state changes. Back and stop both set backEvent,
 * which the fragment observes in order to finish its activity, while the two value views flip the
 * v1Vis and v2Vis flags. Each branch first asks DoubleClickUtils, keyed by that view's id, and
 * ignores a fast repeat.
 */
package com.velritra.run.intelligence.model.charging_station.order

import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class OrderChgCompleteViewModel : BaseViewModel() {

    val backEvent = ObservableField<Event<String>>()
    /**
     * Start hidden (false); only onClick changes them.
     */
    var v1Vis : ObservableField<Boolean> = ObservableField(false)
    var v2Vis : ObservableField<Boolean> = ObservableField(false)

    /**
     * 点击事件
     *
     * @param view view
     */
    fun onClick(view: View) {
        // Ids not listed here fall through and do nothing.
        when (view.id) {
            R.id.iv_back -> {
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    return
                }
                //返回
                backEvent.set(Event(""))

            }
            R.id.tv2_1_value -> {
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv2_1_value)){
                    return
                }
                // A null value counts as not true, so it becomes true.
                if (v1Vis.get() == true) {
                    v1Vis.set(false)
                }else{
                    v1Vis.set(true)
                }
            }
            R.id.tv2_2_value -> {
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv2_2_value)){
                    return
                }
                if (v2Vis.get() == true) {
                    v2Vis.set(false)
                }else{
                    v2Vis.set(true)
                }
            }
            R.id.tv_stop -> {
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_stop)){
                    return
                }
                // Stop ends the screen the same way as back.
                backEvent.set(Event(""))
            }
        }
    }
}
