/*
 * Keeps the screen's state and signals as ObservableField values that the fragment observes.
 * onClick maps back and scan taps to backEvent and scanEvent. getList logs its argument, sets
 * listType and fires listEvent.
 */
package com.velritra.run.intelligence.model.charging_station

import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.LogUtil

class CSDetailViewModel : BaseViewModel() {
    val backEvent = ObservableField<Event<String>>()
    val scanEvent = ObservableField<Event<String>>()
    val listEvent = ObservableField<Event<String>>()
    val selectEvent = ObservableField<Event<String>>()
    var listType = ObservableField<Int>(0)

    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                // A tap fires only when isFastDoubleClick returns false for that view's id, and
                // clicks on views with any other id have no effect.
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(Event(""))
                }
            }
            R.id.tv_scan -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_scan)) {
                    scanEvent.set(Event(""))
                }
            }
        }
    }

    fun getList(type: Int) {
        LogUtil.i("charging_station", "---------------------------------   getList  type:$type")
        listType.set(1)
        listEvent.set(Event(""))
    }
}
