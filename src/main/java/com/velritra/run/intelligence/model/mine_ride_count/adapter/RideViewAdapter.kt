/*
 * Binding adapter that sets a TextView to a fixed HTML note: a red asterisk, then an explanation
 * that a single continuous movement under 50 meters is left out of total mileage.
 */
package com.velritra.run.intelligence.model.mine_ride_count.adapter

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.velritra.run.intelligence.model.util.TextUtil
import kotlin.jvm.JvmStatic

object RideViewAdapter {

    @BindingAdapter("setRideTv1")
    @JvmStatic
    fun setRideTv1(view: TextView, i: Number) {
        val html =
            "<font color=\"#DA0000\">*</font> " +
                "为剔除车辆静止时的卫星信号飘移、短距离骑行、原地推车或短暂挪动等无效干扰，系统设定单次持续移动距离小于50米时，不纳入总里程累计。这确保您仪表盘上的每一公里，都真实反映您的实际骑行足迹。"
        TextUtil.setHtmlText(view, html)

    }
}
