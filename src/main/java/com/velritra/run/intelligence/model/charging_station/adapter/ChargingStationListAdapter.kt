/*
 * Backs the main charging station list with ChargingStationBean rows. The view model's list flow
 * (getList, then listEvent) is expected to be followed by setRefreshBeans for a first page or
 * setLoadMoreBeans for later ones. Tapping a row sets selectEvent on the
 * ChargingStationListViewModel. The event is given an empty payload, so the tapped station is not
 * included.
 */
package com.velritra.run.intelligence.model.charging_station.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.databinding.ItemChargingStationListBinding
import com.velritra.run.intelligence.model.charging_station.ChargingStationListViewModel
import com.velritra.run.intelligence.model.charging_station.bean.ChargingStationBean
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.LogUtil

import java.util.ArrayList

class ChargingStationListAdapter(private val mContext: Context, private val viewModel: ChargingStationListViewModel) : RecyclerView.Adapter<ChargingStationListAdapter.CommonHolder>() {

    private val mBeans: MutableList<ChargingStationBean> = ArrayList()

    /**
     * Replaces the rows with the new page: clearing first keeps earlier results from staying on
     * screen. An empty list shows nothing.
     */
    fun setRefreshBeans(mBeans: List<ChargingStationBean>) {
        LogUtil.i("charging_station", "---------------------------------   setRefreshBeans mBeans: " + mBeans)
        this.mBeans.clear()
        this.mBeans.addAll(mBeans)
        notifyDataSetChanged()
    }

    /**
     * Appends in the order given, with no check for stations already shown. The full redraw from
     * notifyDataSetChanged also rebinds rows that did not change.
     */
    fun setLoadMoreBeans(mBeans: List<ChargingStationBean>) {
        this.mBeans.addAll(mBeans)
        notifyDataSetChanged()
    }

    inner class CommonHolder(val mBinding: ViewDataBinding) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder {
        val binding = ItemChargingStationListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder always inflates ItemChargingStationListBinding.
     * Every row shares the R.id.cl_content fast-click key, so a quick second tap on any row is
     * dropped.
     */
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val binding: ItemChargingStationListBinding = holder.mBinding as ItemChargingStationListBinding
        binding.data = mBeans[position]
        binding.clContent.setOnClickListener {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_content)) {
                viewModel.selectEvent.set(Event(""))
            }
        }
        holder.mBinding.executePendingBindings()
    }

    override fun getItemCount() = mBeans.size

}
