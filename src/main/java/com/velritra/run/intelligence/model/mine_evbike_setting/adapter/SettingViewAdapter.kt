/*
 * Data binding adapters for the vehicle settings screen. They choose tip visibility from a SIM
 * query result's code and set the deactivation prompt from the model type. Only codes "7" and "9"
 * show anything; a null, empty or other code hides the view.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.velritra.run.intelligence.model.home.bean.SimQueryDetailBean
import kotlin.jvm.JvmStatic

object SettingViewAdapter {

    @BindingAdapter("setSettingFllowTipView")
    @JvmStatic
    fun setSettingFllowTipView(view: View, bean: SimQueryDetailBean) {
        if (bean.code.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            when (bean.code) {
                "7","9" -> {
                    view.visibility = View.VISIBLE
                }
                else -> {
                    view.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Both attributes are required. Code "7" shows only the layout bound with type 2, and code "9"
     * shows only the one bound with type 1. For example, a bean with code "9" shows the type-1
     * layout and hides the type-2 one.
     */
    @BindingAdapter(value = ["setSettingFllowTipClBean", "setSettingFllowTipClType"], requireAll = true)
    @JvmStatic
    fun setSettingFllowTipCl(view: ConstraintLayout, bean: SimQueryDetailBean,type: Number) {
        if (bean.code.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            when (bean.code) {
                "7" -> {
                    if (type == 2) {
                        view.visibility = View.VISIBLE
                    } else {
                        view.visibility = View.GONE
                    }
                }
                "9" -> {
                    if (type == 1) {
                        view.visibility = View.VISIBLE
                    } else {
                        view.visibility = View.GONE
                    }
                }
                else -> {
                    view.visibility = View.GONE
                }
            }
        }
    }

    @BindingAdapter("setSettingFllowTipViewDeactivate")
    @JvmStatic
    fun setSettingFllowTipViewDeactivate(view: TextView, modelType: Number?) {
        // A null model type leaves the existing text untouched.
        modelType?:return
        // These model types get the prompt naming the central-control cloud box; every other type
        // gets the GPS one.
        if (modelType==1 || modelType==2 || modelType==10 ||modelType==14 ||modelType==283||
            modelType==401 ||modelType==928 ||modelType==2103 ||modelType==2201
            ){
            view.text = "请更换新的智能云盒(中控)激活后使用"
        }else{
            view.text = "请更换新的智能云盒(GPS)激活后使用"
        }
    }
}
