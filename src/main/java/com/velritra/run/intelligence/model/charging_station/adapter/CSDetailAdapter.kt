/*
 * Shows a list of CSPileBean rows, each bound to the item layout through its data variable.
 * setRefreshBeans replaces the whole list and redraws it. A tap on any row sets selectEvent on the
 * CSDetailViewModel it was given. The event carries an empty payload, so the tapped row is not
 * passed on.
 */
package com.velritra.run.intelligence.model.charging_station.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.databinding.ItemCsDetailBinding
import com.velritra.run.intelligence.model.charging_station.CSDetailViewModel
import com.velritra.run.intelligence.model.charging_station.bean.CSPileBean
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.LogUtil

import java.util.ArrayList

class CSDetailAdapter(private val mContext: Context, private val viewModel: CSDetailViewModel) : RecyclerView.Adapter<CSDetailAdapter.CommonHolder>() {

    /**
     * The adapter's own copy of the rows. Callers' lists are copied into it, so later changes to a
     * caller's list do not show until the next refresh.
     */
    private val mBeans: MutableList<CSPileBean> = ArrayList()

    /**
     * Clears before adding, so the same beans passed twice still give one copy of each row. An
     * empty list leaves an empty view.
     */
    fun setRefreshBeans(mBeans: List<CSPileBean>) {
        LogUtil.i("charging_station", "---------------------------------   setRefreshBeans mBeans: " + mBeans)
        this.mBeans.clear()
        this.mBeans.addAll(mBeans)
        notifyDataSetChanged()
    }

    inner class CommonHolder(val mBinding: ViewDataBinding) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder {
        val binding = ItemCsDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonHolder(binding)
    }

    /**
     * Every row uses the single key R.id.cl_content for the fast-click check, so quick taps on two
     * different rows are throttled together. executePendingBindings applies the new data at once
     * rather than on the next frame.
     */
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val binding: ItemCsDetailBinding = holder.mBinding as ItemCsDetailBinding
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
