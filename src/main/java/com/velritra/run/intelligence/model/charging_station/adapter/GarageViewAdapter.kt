/*
 * Supplies Data Binding adapters that turn the small integer codes and booleans in layout
 * expressions into visibility, text, colours, backgrounds and images for the charging-station
 * screens. Each method is static so the generated binding code can call it directly, and each one
 * touches only the view it is given, with no state shared between methods. Adapters declared with
 * requireAll need every listed attribute set on the view in the layout, or the binding will not
 * call them. A code that no branch matches leaves the view as it was, so a recycled view can keep
 * what it showed before.
 */
package com.velritra.run.intelligence.model.charging_station.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.application.VelritraApplication
import com.velritra.run.intelligence.model.util.LogUtil

object GarageViewAdapter {

    @JvmStatic
    @BindingAdapter(value = ["setChargingStationVis"])
    fun setChargingStationVis(view: ConstraintLayout, isVis: Boolean) {
        // GONE rather than INVISIBLE, so the layout gives back the space this container held.
        if (isVis) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setChargingStationDetailVis"])
    fun setChargingStationDetailVis(view: View, type: Int) {
        // Only state 5 shows the detail view; it is the same state in which
        // setChargingStationTitle shows the real title instead of a status message.
        if (type == 5) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["setChargingStationTitleType", "setChargingStationTitleTitle"])
    fun setChargingStationTitle(view: TextView, type: Int, title: String?) {
        // Codes 0 to 4 and 6 show fixed messages about the location and nearby-device lookup, and
        // only 5 shows the passed title; a null title in state 5 leaves the TextView empty, and
        // any other code keeps the old text.
        when (type) {
            0 -> {
                view.text = "定位服务未开启"
            }
            1 -> {
                view.text = "定位服务未开启"
            }
            2 -> {
                view.text = "获取定位服务中..."
            }
            3 -> {
                view.text = "获取定位服务失败"
            }
            4 -> {
                view.text = "获取附近充电设备中"
            }
            5 -> {
                view.text = title
            }
            6-> {
                view.text = "当前城市暂未铺设设备"
            }
        }
    }

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["setChargingStationListViewVisViewType", "setChargingStationListViewVisListType"])
    fun setChargingStationListViewVis(view: View,viewType: Int, listType: Int) {
        // Logs both inputs on every rebind, which helps trace why a list is shown or hidden.
        LogUtil.i("charging_station","---------------------------------   setChargingStationListViewVis viewType:" + viewType + " listType:" + listType)
        // Kinds 1 and 2 hide the view when listType is 1, and kind 3 shows it only then, so two
        // views bound with opposite kinds swap. For example, viewType 3 with listType 1 gives
        // VISIBLE, while viewType 2 with listType 1 gives GONE; any other viewType changes
        // nothing.
        when(viewType) {
            1,2 -> {
                if (listType == 1) {
                    view.visibility = View.GONE
                } else  {
                    view.visibility = View.VISIBLE
                }
            }
            3 -> {
                if (listType == 1) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setChargingStationListItemIV"])
    fun setChargingStationListItemIV(view: ImageView, url: String) {
        // Loads through the application context, so the request is not tied to an activity's
        // lifecycle. The same default image is used while loading and on failure, and corners are
        // rounded with a radius of 15 pixels.
        Glide.with(VelritraApplication.getInstance())
            .load(url)
            .placeholder(R.mipmap.default_photo_display_bg)
            .dontAnimate()
            .error(R.mipmap.default_photo_display_bg)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
            .centerCrop()
            .into(view)
    }

    @JvmStatic
    @BindingAdapter(value = ["setChargingStationListItemType"])
    fun setChargingStationListItemType(view: TextView, type: Int) {
        // Each status sets its text, text colour and matching background together, so a rebound
        // item never mixes the styles of two statuses; codes other than 1 to 3 leave all three
        // unchanged.
        when (type) {
            1 -> {
                view.text = "营业中"
                view.setTextColor(Color.parseColor("#57B50D"))
                view.setBackgroundResource(R.drawable.shape_charg_station_item_type_1)
            }
            2 -> {
                view.text = "维护中"
                view.setTextColor(Color.parseColor("#FE5A03"))
                view.setBackgroundResource(R.drawable.shape_charg_station_item_type_2)
            }
            3 -> {
                view.text = "规划中"
                view.setTextColor(Color.parseColor("#807E89"))
                view.setBackgroundResource(R.drawable.shape_charg_station_item_type_3)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setChargingStationListItemBusiness"])
    fun setChargingStationListItemBusiness(view: ConstraintLayout, type: Int) {
        // Only status 1 shows the business section; 2 and 3 hide it, and other codes leave it as
        // it is.
        when (type) {
            1 -> {
                view.visibility  =View.VISIBLE
            }
            2 -> {
                view.visibility = View.GONE
            }
            3 -> {
                view.visibility = View.GONE
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setChargingStationIsChargingVis"])
    fun setChargingStationIsChargingVis(view: ImageView, isVis: Boolean) {
        if (isVis) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["setCSLSearchViewVisViewType", "setCSLSearchViewVisInputType"])
    fun setCSLSearchViewVis(view: View, viewType: Int, inputType: Boolean) {
        // Kind 1 is shown while input mode is off and kind 2 only while it is on, so a pair of
        // views bound with kinds 1 and 2 swap when the search input toggles.
        when(viewType) {
            1 -> {
                if (inputType) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                }
            }
            2 -> {
                if (inputType) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setCSDetailItemTypeIV"])
    fun setCSDetailItemTypeIV(view: ImageView, type: Int) {
        // Codes 1 to 4 each pick their own icon; any other code keeps the image already set.
        when (type) {
            1 -> {
                view.setImageResource(R.mipmap.icl_charging_station_detail_type_1)
            }
            2 -> {
                view.setImageResource(R.mipmap.icl_charging_station_detail_type_2)
            }
            3 -> {
                view.setImageResource(R.mipmap.icl_charging_station_detail_type_3)
            }
            4 -> {
                view.setImageResource(R.mipmap.icl_charging_station_detail_type_4)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setCSPileItemBg"])
    fun setCSPileItemBg(view: ConstraintLayout, select: Boolean) {
        // A selected pile gets the select shape and an unselected one the other shape, so a
        // rebound item always takes its current state.
        if (select) {
            view.setBackgroundResource(R.drawable.shape_round_20_cs_pile_select)
        } else {
            view.setBackgroundResource(R.drawable.shape_round_20_cs_pile_un)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setCSPileItemTv"])
    fun setCSPileItemTv(view: TextView, select: Boolean) {
        // The label is shown only on the selected pile item.
        if (select) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setCSPileItemTvColor"])
    fun setCSPileItemTvColor(view: TextView, select: Boolean) {
        if (select) {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.cf11c2c))
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.c1f1f1f))
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setCSOrderTv"])
    fun setCSOrderTv(view: TextView, type: Int) {
        // Order status 1, 2 and 3 each set their own label and colour; other codes leave both
        // unchanged.
        when(type) {
            1 -> {
                view.text = "充电中…"
                view.setTextColor(Color.parseColor("#57B50D"))
            }
            2 -> {
                view.text = "充电异常"
                view.setTextColor(Color.parseColor("#ADACB4"))
            }
            3 -> {
                view.text = "己完成"
                view.setTextColor(Color.parseColor("#4A4C52"))
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setCSOrderTvPay"])
    fun setCSOrderTvPay(view: TextView, type: Int) {
        // Status 1 labels the amount as prepaid, and statuses 2 and 3 share the total label.
        when(type) {
            1 -> {
                view.text = "（预付）"
            }
            2 -> {
                view.text = "（合计）"
            }
            3 -> {
                view.text = "（合计）"
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setCSOrderDetailVis"])
    fun setCSOrderDetailVis(view: ConstraintLayout, isVis: Boolean) {
        if (isVis) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setCSOrderDetailVisTv"])
    fun setCSOrderDetailVisTv(view: TextView, isVis: Boolean) {
        if (isVis) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to
            // the intrinsic size first. The arrow goes on the right side, and a null drawable
            // simply clears that slot.
            val dw = ContextCompat.getDrawable(view.context,R.mipmap.icl_charging_detail_pup)
            dw?.setBounds(0, 0, dw.intrinsicWidth, dw.intrinsicHeight)
            view.setCompoundDrawables(null,null,dw,null)
        } else  {
            val dw = ContextCompat.getDrawable(view.context,R.mipmap.icl_charging_detail_unpup)
            dw?.setBounds(0, 0, dw.intrinsicWidth, dw.intrinsicHeight)
            view.setCompoundDrawables(null,null,dw,null)
        }
    }

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["setCSPPayItemTv1Select", "setCSPPayItemTv1How"])
    fun setCSPPayItemTv1(view: TextView, select: Boolean, how: Int) {
        // how is the preset amount; a positive value is shown as its number, for example 50
        // becomes "50", while zero or less hides this view and clears its text.
        if (how > 0) {
            view.text = how.toString()
            view.visibility = View.VISIBLE
            if (select) {
                view.setTextColor(Color.parseColor("#FFFFFF"))
                view.typeface = Typeface.DEFAULT_BOLD
            } else {
                view.setTextColor(Color.parseColor("#1F1F1F"))
                view.typeface = Typeface.DEFAULT
            }
        } else {
            view.text = ""
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["setCSPPayItemTv2Select", "setCSPPayItemTv2How"])
    fun setCSPPayItemTv2(view: TextView, select: Boolean, how: Int) {
        // Paired with setCSPPayItemTv1: for how 50 the two views read "50" then the unit "元",
        // while for how 0 only this view shows, with the custom-amount label.
        if (how > 0) {
            view.text = "元"
        } else {
            view.text = "自定义"
        }
        view.visibility = View.VISIBLE
        // Selected items use white bold text, and the rest regular dark text, matching
        // setCSPPayItemTv1.
        if (select) {
            view.setTextColor(Color.parseColor("#FFFFFF"))
            view.typeface = Typeface.DEFAULT_BOLD
        } else {
            view.setTextColor(Color.parseColor("#1F1F1F"))
            view.typeface = Typeface.DEFAULT
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setCSPHowPayTv"])
    fun setCSPHowPayTv(view: TextView, selectItemPosition: Int) {
        // -1 means no amount is selected, so the confirm button takes the disabled background and
        // stops being clickable; any other position enables it.
        if (selectItemPosition == -1) {
            view.setBackgroundResource(R.drawable.btn_click_bg_confirm_)
            view.isClickable = false
        } else {
            view.setBackgroundResource(R.drawable.btn_click_bg_confirm)
            view.isClickable = true
        }
    }
}
