/*
 * Shows charging station search results as ChargingStationBean rows, using the same item layout as
 * the main station list. setRefreshBeans starts a new result set, and setLoadMoreBeans adds the
 * next batch after it. A row tap sets selectEvent on the CSLSearchViewModel with an empty payload.
 * The tapped station is therefore not sent with the event.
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
import com.velritra.run.intelligence.model.charging_station.CSLSearchViewModel
import com.velritra.run.intelligence.model.charging_station.bean.ChargingStationBean
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.LogUtil

import java.util.ArrayList

class CSLSearchStoresAdapter(private val mContext: Context, private val viewModel: CSLSearchViewModel) : RecyclerView.Adapter<CSLSearchStoresAdapter.CommonHolder>() {

    private val mBeans: MutableList<ChargingStationBean> = ArrayList()

    /**
     * Clears before adding, so a new search never mixes with earlier results. Passing an empty
     * list shows no rows.
     */
    fun setRefreshBeans(mBeans: List<ChargingStationBean>) {
        LogUtil.i("charging_station", "---------------------------------   setRefreshBeans mBeans: " + mBeans)
        this.mBeans.clear()
        this.mBeans.addAll(mBeans)
        notifyDataSetChanged()
    }

    /**
     * Adds to the end in the order given, keeping existing rows. For example, 10 shown plus 10
     * loaded gives 20, with no duplicate check.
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
     * The row's bean goes to the binding's data variable, and executePendingBindings applies it
     * immediately. Because of this, recycled views never show the previous row's station. All rows
     * share the R.id.cl_content fast-click key.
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
