/*
 * Shows a list of order cost entries as a RecyclerView, each row bound to an
 * ItemCsOrderCostBinding layout. setRefreshBeans is the only way to load data: it clears the list,
 * copies in the new entries and redraws every row. The view model is held by the adapter but is
 * not used by any of its methods.
 */
package com.velritra.run.intelligence.model.charging_station.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.databinding.ItemCsOrderCostBinding
import com.velritra.run.intelligence.model.charging_station.order.bean.CSOrderCostBean
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.LogUtil

class CSOrderCostAdapter(
    private val mContext: Context,
    private val viewModel: BaseViewModel
) :
    RecyclerView.Adapter<CSOrderCostAdapter.CommonHolder>() {

    private var mBeans = ArrayList<CSOrderCostBean>()

    /**
     * An empty list clears the screen; calling this again with the same entries still redraws
     * everything.
     */
    fun setRefreshBeans(mBeans: List<CSOrderCostBean>) {
        LogUtil.i("charging_station", "---------------------------------   setRefreshBeans mBeans: $mBeans")
        this.mBeans.clear()
        this.mBeans.addAll(mBeans)
        notifyDataSetChanged()
    }

    inner class CommonHolder(val mBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder {
        val mBinding = ItemCsOrderCostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonHolder(mBinding)
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        // This cast holds because onCreateViewHolder always inflates an ItemCsOrderCostBinding.
        val mBinding = holder.mBinding as ItemCsOrderCostBinding
        mBinding.data = mBeans[position]
        mBinding.clContent.setOnClickListener {
            DoubleClickUtils.isFastDoubleClick(R.id.cl_content)
        }
        // Binds immediately so a reused row does not show the previous entry for a frame.
        holder.mBinding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mBeans.size
    }
}
