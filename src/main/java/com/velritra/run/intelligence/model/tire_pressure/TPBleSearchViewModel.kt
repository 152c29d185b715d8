/*
 * Holds the bindable state of the sensor search screen: the search state, a time value starting at
 * 10, the scanned devices and the selected device. It turns back and search clicks into changes of
 * that state.
 */
package com.velritra.run.intelligence.model.tire_pressure

import android.view.View
import androidx.databinding.ObservableField
import com.ixvera.blesdk.scan.ScannedDevice
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class TPBleSearchViewModel : BaseViewModel() {

    var backEvent: ObservableField<Event<String>> = ObservableField()

    /**
     * 0 未开始
     * 1 搜索中
     */
    var searchTypeStr: ObservableField<Int> = ObservableField(0)

    var searchTimeStr: ObservableField<Int> = ObservableField(10)

    var scannedDevicesTps : MutableList<ScannedDevice> = mutableListOf()

    var deviceSelect: ObservableField<ScannedDevice> = ObservableField()

    fun setDeviceSelect(sd: ScannedDevice?){
        deviceSelect.set(sd)
    }

    /**
     * A click is ignored when DoubleClickUtils reports a fast repeat for the same view id.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(Event(""))
                }
            }
            R.id.cl_search -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_search)) {
                    // ObservableField notifies only when the new value differs from the old one,
                    // so tapping again while the state is already 1 notifies no observer.
                    searchTypeStr.set(1)
                }
            }
        }
    }

}
