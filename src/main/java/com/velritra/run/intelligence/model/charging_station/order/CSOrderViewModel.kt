/*
 * Holds the observable state for the order list screen. It has one-shot click events for back,
 * filter and item selection, the chosen order filter and item layout, and a date range split into
 * separate year, month and day fields. onClick turns clicks on iv_back and tv_filter into events
 * that the screen observes, and ignores every other view id.
 */
package com.velritra.run.intelligence.model.charging_station.order

import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.charging_station.order.bean.CSOrderBean
import com.velritra.run.intelligence.model.util.DoubleClickUtils

class CSOrderViewModel : BaseViewModel() {
    //点击返回按钮事件
    val backEvent = ObservableField<Event<String>>()

    //点击筛选
    val  filterEvent = ObservableField<Event<String>>()

    //点击 item 事件
    val selectEvent = ObservableField<Event<CSOrderBean>>()

    //订单筛选
    var orderFilter = ObservableField<Int>(0)

    //item 布局
    var listType = ObservableField<Int>(0)

    //筛选 数据
    //开始时间
    var year1 =  ObservableField<Int>(-1)
    /**
     * Every date field starts at -1, which no calendar year, month or day takes, so a field that
     * is still unset can be told apart from a chosen one.
     */
    var mounth1 =  ObservableField<Int>(-1)
    var day1 =  ObservableField<Int>(-1)

    //结束时间
    var year2 =  ObservableField<Int>(-1)
    var mounth2 =  ObservableField<Int>(-1)
    var day2 =  ObservableField<Int>(-1)

    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(Event(""))
                }
            }
            R.id.tv_filter -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_filter)) {
                    filterEvent.set(Event(""))
                }
            }
        }
    }
}
