/*
 * Turns taps and list requests into observable events for a charging station list view. onClick
 * maps five view ids to their own event fields, and getList updates the state fields before
 * raising listEvent. Every event is set as a new Event carrying an empty string, so observers
 * learn only that the action happened. The adapter for this list writes selectEvent directly from
 * its rows. Taps on any other view id are ignored.
 */
package com.velritra.run.intelligence.model.charging_station

import android.view.View

import androidx.databinding.ObservableField

import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.LogUtil

class ChargingStationListViewModel : BaseViewModel() {

    /**
     * Each event field starts with no value and is only ever given an Event with an empty payload,
     * here or from the row adapter.
     */
    val backEvent = ObservableField<Event<String>>()
    val orderEvent = ObservableField<Event<String>>()
    val inputEvent = ObservableField<Event<String>>()
    val scanEvent = ObservableField<Event<String>>()
    val chargingEvent = ObservableField<Event<String>>()
    val listEvent = ObservableField<Event<String>>()
    val selectEvent = ObservableField<Event<String>>()
    /**
     * listType and page both start at 0. In this class only getList writes listType, always
     * setting it to 1, while page and startLocation are never written here.
     */
    var listType : ObservableField<Int> = ObservableField<Int>(0)
    var page : ObservableField<Int> = ObservableField<Int>(0)
    var startLocation : ObservableField<Boolean> = ObservableField<Boolean>(false)
    var isCharging : ObservableField<Boolean> = ObservableField<Boolean>(false)

    /**
     * A tap raises its event only when isFastDoubleClick returns false. Each branch passes its own
     * view id, so the check runs per view.
     */
    fun onClick(v: View) {
        when(v.id){
            R.id.iv_back -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(Event(""))
                }
            }
            R.id.tv_order -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_order)) {
                    orderEvent.set(Event(""))
                }
            }
            R.id.tv_input -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_input)) {
                    inputEvent.set(Event(""))
                }
            }
            R.id.iv_scan -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_scan)) {
                    scanEvent.set(Event(""))
                }
            }
            R.id.iv_charging_station_charging -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_charging_station_charging)) {
                    chargingEvent.set(Event(""))
                }
            }
        }
    }

    /**
     * The type argument is only logged: any value sets isCharging to true and listType to 1.
     * listEvent is set after both, so an observer reading those fields when it fires sees the new
     * values.
     */
    fun getList(type : Int){
        isCharging.set(true)
        LogUtil.i("charging_station", "---------------------------------   getList  type:" + type)
        listType.set(1)
        listEvent.set(Event(""))
    }
}
