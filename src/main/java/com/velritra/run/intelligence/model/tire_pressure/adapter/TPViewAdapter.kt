/*
 * Data-binding adapters that style the tire pressure views from integer status codes and a model
 * type. The status values handled are -1, 0, 1 and 2, where -1 and 0 mean no data and 2 means
 * abnormal. Some of the when blocks have no branch for other values, so those values leave the
 * view as it was. Each adapter works only from its own bound values, and the layout chooses which
 * adapter runs by the attribute names it uses.
 */
package com.velritra.run.intelligence.model.tire_pressure.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.velritra.run.intelligence.R

object TPViewAdapter {

    /**
     * Both attributes must be bound for this adapter to run. The active color and icon are used
     * only when modelType is 283 and tpFun is true. Every other combination, such as modelType 283
     * with tpFun false, gets the inactive color and icon.
     */
    @JvmStatic
    @BindingAdapter(value = ["setQuickEditTpBtnModelType", "setQuickEditTpBtnTpFun"], requireAll = true)
    fun setQuickEditTpBtn(view: TextView, modelType: Int, tpFun: Boolean) {
        if (modelType == 283) {
            if (tpFun) {
                view.setTextColor(ContextCompat.getColor(view.context, R.color.c807e89))
                var dw = ContextCompat.getDrawable(view.context, R.mipmap.ic_control_quick_tpfun)
                // setCompoundDrawables needs the drawable to have bounds, and the intrinsic size
                // keeps the icon at its own dimensions. A null drawable clears the left slot.
                dw?.setBounds(0, 0, dw.intrinsicWidth, dw.intrinsicHeight)
                view.setCompoundDrawables(dw, null, null, null)
            } else {
                view.setTextColor(ContextCompat.getColor(view.context, R.color.cb8b7c0))
                var dw = ContextCompat.getDrawable(view.context, R.mipmap.ic_control_quick_tpfun_un)
                dw?.setBounds(0, 0, dw.intrinsicWidth, dw.intrinsicHeight)
                view.setCompoundDrawables(dw, null, null, null)
            }
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.cb8b7c0))
            var dw = ContextCompat.getDrawable(view.context, R.mipmap.ic_control_quick_tpfun_un)
            dw?.setBounds(0, 0, dw.intrinsicWidth, dw.intrinsicHeight)
            view.setCompoundDrawables(dw, null, null, null)
        }
    }


    /**
     * 根据两个轮胎的状态设置总体状态文字和图标，两个都为 -1 或 0 时暂无数据，任一为 2 时异常
     */
    @JvmStatic
    @BindingAdapter(value = ["setTpTpsStatusTvTP1", "setTpTpsStatusTvTP2"], requireAll = true)
    fun setTpTpsStatusTv(view: TextView, tp1Status: Int, tp2Status: Int) {
        // No data is shown only when both sides are -1 or 0; otherwise a 2 on either side shows
        // abnormal. For example, tp1 -1 with tp2 1 fails both tests and shows good, while tp1 2
        // with tp2 0 shows abnormal. A 3 on one side with no 2 on either side also ends in the
        // good branch.
        if ((tp1Status == -1 || tp1Status == 0) && (tp2Status == -1 || tp2Status == 0)) {
            view.text = "暂无数据"
            val dw = ContextCompat.getDrawable(view.context, R.drawable.shape_tp_type_status_1)
            dw?.setBounds(0, 0, dw.intrinsicWidth, dw.intrinsicHeight)
            view.setCompoundDrawables(dw, null, null, null)
        } else if (tp1Status == 2 || tp2Status == 2) {
            view.text = "轮胎异常"
            val dw = ContextCompat.getDrawable(view.context, R.drawable.shape_tp_type_status_3)
            dw?.setBounds(0, 0, dw.intrinsicWidth, dw.intrinsicHeight)
            view.setCompoundDrawables(dw, null, null, null)
        } else {
            view.text = "轮胎状态良好"
            val dw = ContextCompat.getDrawable(view.context, R.drawable.shape_tp_type_status_2)
            dw?.setBounds(0, 0, dw.intrinsicWidth, dw.intrinsicHeight)
            view.setCompoundDrawables(dw, null, null, null)
        }


    }


    /**
     * 根据轮胎状态设置状态背景，-1 和 0 时隐藏
     */
    @JvmStatic
    @BindingAdapter("setTpTpsStatusView")
    fun setTpTpsStatusView(view: View, tpStatus: Int) {
        // Hiding the view also clears its background. Any value other than -1, 0, 1 or 2 leaves
        // both visibility and background unchanged.
        when (tpStatus) {
            -1, 0 -> {
                view.visibility = View.GONE
                view.setBackgroundResource(0)
            }

            1 -> {
                view.visibility = View.VISIBLE
                view.setBackgroundResource(R.drawable.shape_tp_status_1)
            }

            2 -> {
                view.visibility = View.VISIBLE
                view.setBackgroundResource(R.drawable.shape_tp_status_2)
            }
        }
    }


    /**
     * 根据轮胎状态设置文字颜色，状态 2 为红色
     */
    @JvmStatic
    @BindingAdapter("setTpTpsColorView")
    fun setTpTpsColorView(view: TextView, tpStatus: Int) {
        // Values outside -1 to 2 keep the current text color.
        when (tpStatus) {
            -1, 0 -> {
                view.setTextColor(ContextCompat.getColor(view.context, R.color.c1f1f1f))
            }

            1 -> {
                view.setTextColor(ContextCompat.getColor(view.context, R.color.c1f1f1f))
            }

            2 -> {
                view.setTextColor(Color.parseColor("#F11C2C"))
            }
        }
    }

    /**
     * 状态为 -1 时显示，否则隐藏
     */
    @JvmStatic
    @BindingAdapter("setTpTpsStatusTv")
    fun setTpTpsStatusTv(view: TextView, tpStatus: Int) {
        // This adapter shares its name with the two-argument adapter above, and binding tells them
        // apart by attribute name. This one changes only visibility.
        when (tpStatus) {
            -1 -> {
                view.visibility = View.VISIBLE
            }

            else -> {
                view.visibility = View.GONE
            }
        }
    }
}
