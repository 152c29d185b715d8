/*
 * Shows one settings card per light channel, each with an on/off switch, a brightness slider and a
 * nested grid of setting tags from SettingTagAdapter. Open channels show their content area and
 * closed ones hide it, following the channel's isOpen flag. User input is not written into the
 * data. Instead, the row's position is stored in chanSelect and then an Event is set on
 * openChannelEvent or brightnessEvent, so the view model must read chanSelect to know which
 * channel the event is for. Items are matched by chanId, but their contents always compare as
 * changed.
 */
package com.velritra.run.intelligence.model.qgj.light.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tornevan.slider.NiftySlider
import com.tornevan.slider.effect.ITEffect
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.databinding.ItemLedSettingChannelBinding
import com.velritra.run.intelligence.model.qgj.bean.ChannelSettingData
import com.velritra.run.intelligence.model.qgj.light.LedEffectSettingViewModel
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import kotlin.math.roundToInt

class SettingChannelAdapter(
    var mContext: Context,
    var viewModel: LedEffectSettingViewModel
) :
    ListAdapter<ChannelSettingData,
        SettingChannelAdapter.ViewHolder>(diffCallback) {

    companion object {
        var diffCallback: DiffUtil.ItemCallback<ChannelSettingData> = object :
            DiffUtil.ItemCallback<ChannelSettingData>() {

            override fun areItemsTheSame(
                oldItem: ChannelSettingData,
                newItem: ChannelSettingData): Boolean {
                LogUtil.i("zxu_led","====> areItemsTheSame:${oldItem.chanId == newItem.chanId}")
                // chanId decides identity, so a list resubmitted with the same channel ids keeps
                // its rows in place.
                return oldItem.chanId == newItem.chanId
            }

            override fun areContentsTheSame(
                oldItem: ChannelSettingData,
                newItem: ChannelSettingData
            ): Boolean {
                LogUtil.i("zxu_led","====> areContentsTheSame:${oldItem.chanInfo.isOpen == newItem.chanInfo.isOpen}")
                // Every matched pair reports changed contents, so each submitList rebinds every
                // row whose chanId survived, whatever changed in chanInfo. The logged isOpen
                // comparison does not affect the result.
                return false
            }
        }
    }
    /**
     * Replaced on every bind, so it points at the tag adapter of the row bound last.
     */
    lateinit var adapter : SettingTagAdapter
    class ViewHolder(val mBinding: ItemLedSettingChannelBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLedSettingChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(itemHolder: ViewHolder, position: Int) {
        val channelSettingData = getItem(position) as ChannelSettingData
        LogUtil.i("zxu_led","====> onBindViewHolder channelSettingData isOpen:${channelSettingData.chanInfo.isOpen}")
        itemHolder.mBinding.bean = channelSettingData
        itemHolder.mBinding.viewModel = viewModel
        // Only chanId 0 gets the front-light title; any other id is labelled as the rear light.
        itemHolder.mBinding.tvChanName.text = if (channelSettingData.chanId == 0) "前灯设置" else "后灯设置"
        itemHolder.mBinding.swChannel.setOnClickListener {
            it as SwitchCompat
            // chanSelect is set before the event so the view model reads the matching row when it
            // reacts. The position is the one captured when this row was bound.
            viewModel.chanSelect.set(position)
            viewModel.openChannelEvent.set(Event(if (it.isChecked) 1 else 0))
        }
        // Setting isChecked here does not fire the click listener above, which runs only on a tap,
        // so binding posts no openChannelEvent.
        itemHolder.mBinding.swChannel.isChecked = channelSettingData.chanInfo.isOpen
        if (channelSettingData.chanInfo.isOpen) {
            itemHolder.mBinding.clContent.visibility = View.VISIBLE
        } else {
            itemHolder.mBinding.clContent.visibility = View.GONE
        }
        LogUtil.i("zxu_led","====> SettingChannelAdapter  setOnIntValueChangeListener channelSettingData.chanInfo.brightness:${channelSettingData.chanInfo.brightness.toFloat()}")
        itemHolder.mBinding.niftySlider.effect= ITEffect(itemHolder.mBinding.niftySlider).also{
            it.startIcon = ContextCompat.getDrawable(mContext, R.mipmap.ic_led_bifght_icon)
            it.startIconSize = 60
            it.startPadding = 15
        }
        itemHolder.mBinding.niftySlider.setOnIntValueChangeListener{ slider, value, fromUser ->
            LogUtil.i("zxu_led","====> SettingChannelAdapter  setOnIntValueChangeListener value:${value}")
            itemHolder.mBinding.tvBrightnessPersent.text = "$value%"
        }
        itemHolder.mBinding.niftySlider.setOnSliderTouchListener(object: NiftySlider.OnSliderTouchListener{
            override fun onStartTrackingTouch(slider: NiftySlider) {
                LogUtil.i("zxu_led","====> SettingChannelAdapter  onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(slider: NiftySlider) {
                LogUtil.i("zxu_led","====> SettingChannelAdapter  onStopTrackingTouch slider.value:${slider.value}:${slider.value.roundToInt()}")
                viewModel.chanSelect.set(position)
                // Brightness is sent once per drag, when the touch ends, rounded to the nearest
                // int; for example, a slider value of 42.6 sends 43. The percent label above
                // changes with the value without notifying the view model.
                viewModel.brightnessEvent.set(Event(slider.value.roundToInt()))
            }
        })
        itemHolder.mBinding.niftySlider.setValue(channelSettingData.chanInfo.brightness.toFloat())


        RecyclerViewUtils.initGridRecyclerViewLed(mContext, itemHolder.mBinding.rvSetting, 12f, R.color.white)
        adapter = SettingTagAdapter(mContext, viewModel, position)
        itemHolder.mBinding.rvSetting.adapter = adapter

        adapter.submitList( getItem(position).settings)


    }
}
