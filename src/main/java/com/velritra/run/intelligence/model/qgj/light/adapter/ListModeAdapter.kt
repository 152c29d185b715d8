/*
 * Displays a list of LED mode groups, each row data-bound to its LedModeData and the shared
 * LedEffectListViewModel, and each holding a nested grid of that group's effects. DiffUtil matches
 * rows by modeName and treats them as unchanged only when their mode lists are equal, so one
 * changed effect inside a group rebinds the whole row. Each bind builds a new ListModeItemAdapter
 * for the row's grid and feeds it the group's modeList, so the inner list always comes from the
 * outer item's data.
 */
package com.velritra.run.intelligence.model.qgj.light.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velritra.run.intelligence.databinding.ItemLedModeBinding
import com.velritra.run.intelligence.model.qgj.bean.LedModeData
import com.velritra.run.intelligence.model.qgj.light.LedEffectListViewModel
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.RecyclerViewUtils

class ListModeAdapter(
    var mContext: Context,
    var viewModel: LedEffectListViewModel
) :
    ListAdapter<LedModeData,
        ListModeAdapter.ViewHolder>(diffCallback) {

    companion object {
        var diffCallback: DiffUtil.ItemCallback<LedModeData> = object :
            DiffUtil.ItemCallback<LedModeData>() {

            override fun areItemsTheSame(
                oldItem: LedModeData,
                newItem: LedModeData): Boolean {
                LogUtil.i("zxu_led","====> areItemsTheSame:${oldItem.modeName == newItem.modeName}")
                // Two groups with the same modeName count as the same row even if their effects
                // differ; the content check below then decides whether that row is rebound.
                return oldItem.modeName == newItem.modeName
            }

            override fun areContentsTheSame(
                oldItem: LedModeData,
                newItem: LedModeData
            ): Boolean {
                LogUtil.i("zxu_led","====> areContentsTheSame:${oldItem.modeList!!.size == newItem.modeList!!.size}")
                // Contents count as equal only when both mode lists are equal. A null list on either
                // side throws.
                if (oldItem.modeList!! != newItem.modeList!!) {
                    return false
                }
                return true
            }
        }
    }

    /**
     * Reassigned on every bind, so it holds the inner adapter of whichever row was bound last, not
     * the adapter of any particular row.
     */
    lateinit var adapter : ListModeItemAdapter
    class ViewHolder(val mBinding: ItemLedModeBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLedModeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(itemHolder: ViewHolder, position: Int) {
        val modeData = getItem(position) as LedModeData
        LogUtil.i("zxu_led","====> onBindViewHolder modeData.modeName:${modeData.modeName}")
        itemHolder.mBinding.bean = modeData
        itemHolder.mBinding.viewModel = viewModel
        RecyclerViewUtils.initGridRecyclerViewLedMode(mContext, itemHolder.mBinding.rvSetting)
        // A fresh inner adapter per bind means a recycled row starts from an empty list and does
        // not diff against the previous group's effects.
        adapter = ListModeItemAdapter(mContext, viewModel)
        itemHolder.mBinding.rvSetting.adapter = adapter

        adapter.submitList( getItem(position).modeList)
    }
}
