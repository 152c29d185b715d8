/*
 * Renders the effects of one LED mode group as tappable tiles, each showing the effect's name and
 * an icon chosen by its guid. A tile is highlighted when its guid matches the guid of the view
 * model's openOrSelectEffect. Tapping a tile wraps the effect in an Event and sets it on
 * modeSelectEvent, so the view model handles the selection. Rows are matched by guid and count as
 * unchanged only when the EffectInfo objects are equal. ListModeAdapter creates one of these for
 * each group it binds.
 */
package com.velritra.run.intelligence.model.qgj.light.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.blesdk.common.value.OpLedEffect
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.databinding.ItemLedModeItemBinding
import com.velritra.run.intelligence.model.qgj.light.LedEffectListViewModel
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.LogUtil

class ListModeItemAdapter(
    var mContext: Context,
    var viewModel: LedEffectListViewModel
) :
    ListAdapter<OpLedEffect.EffectInfo,
        ListModeItemAdapter.ViewHolder>(diffCallback) {

    companion object {
        var diffCallback: DiffUtil.ItemCallback<OpLedEffect.EffectInfo> = object :
            DiffUtil.ItemCallback<OpLedEffect.EffectInfo>() {

            override fun areItemsTheSame(
                oldItem: OpLedEffect.EffectInfo,
                newItem: OpLedEffect.EffectInfo): Boolean {
                LogUtil.i("zxu_led","====> areItemsTheSame:${oldItem.guid == newItem.guid}")
                // Guid is the identity key, so an effect whose name changes keeps its position and
                // is only rebound.
                return oldItem.guid == newItem.guid
            }

            override fun areContentsTheSame(
                oldItem: OpLedEffect.EffectInfo,
                newItem: OpLedEffect.EffectInfo
            ): Boolean {
                LogUtil.i("zxu_led","====> areContentsTheSame:${oldItem == newItem}")
                if (oldItem != newItem) {
                    return false
                }
                return true
            }
        }
    }

    class ViewHolder(val mBinding: ItemLedModeItemBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLedModeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(itemHolder: ViewHolder, position: Int) {
        val modeData = getItem(position) as OpLedEffect.EffectInfo
        LogUtil.i("zxu_led","====> onBindViewHolder modeData.modeName:${modeData.guid}")
        itemHolder.mBinding.viewModel = viewModel
        itemHolder.mBinding.tvSettingTitle.setText(modeData.name)

        // Guid 0 never highlights, so while the open effect's guid is 0 every tile is white. For
        // example, with guid 5 selected, the tile with guid 5 gets the highlight shape and guid 7
        // stays white. A null openOrSelectEffect throws here.
        if ( viewModel.openOrSelectEffect.get()!!.info.guid != 0 && viewModel.openOrSelectEffect.get()!!.info.guid == modeData.guid ) {
            itemHolder.mBinding.clLedMode.setBackgroundResource(R.drawable.shape_led_chan_mode_set_bg)
        } else {
            itemHolder.mBinding.clLedMode.setBackgroundColor( Color.WHITE)
        }


        itemHolder.mBinding.clLedMode.setOnClickListener {
            // The same view id is passed for every tile, so the debounce is shared across all
            // tiles rather than kept per effect.
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_led_mode)) {
                viewModel.modeSelectEvent.set(Event(modeData))
            }
        }
        // Look up the mode icon by guid, falling back to a generic one
        try {
            // Mipmap ids are static int fields named after the guid; for example, guid 12 looks up
            // ic_led_mode_12. A missing field throws and lands in the catch, so any guid without
            // its own drawable shows the generic icon.
            val f = R.mipmap::class.java.getField("ic_led_mode_${modeData.guid}")
            val gid = f.getInt(null)
            itemHolder.mBinding.ivImg.setImageResource(gid)
        } catch (e : Exception) {
            LogUtil.i("zxu_led","====> onBindViewHolder e:${e}")
            itemHolder.mBinding.ivImg.setImageResource(R.mipmap.ic_led_mode_other)
        }

    }
}
