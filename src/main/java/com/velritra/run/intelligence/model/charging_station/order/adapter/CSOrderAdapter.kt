/*
 * Shows a list of order entries as a RecyclerView, each row bound to an ItemCsOrderBinding layout.
 * setRefreshBeans replaces the whole list and setLoadMoreBeans appends a page; both redraw every
 * row. A tap on a row's content area hands that row's entry to the view model's selectEvent,
 * unless DoubleClickUtils reports a fast double click.
 */
package com.velritra.run.intelligence.model.charging_station.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.databinding.ItemCsOrderBinding
import com.velritra.run.intelligence.model.charging_station.order.CSOrderViewModel
import com.velritra.run.intelligence.model.charging_station.order.bean.CSOrderBean
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.LogUtil

class CSOrderAdapter(
    private val mContext: Context,
    private val viewModel: CSOrderViewModel
) :
    RecyclerView.Adapter<CSOrderAdapter.CommonHolder>() {

    /**
     * The adapter keeps its own list: addAll copies the caller's elements, so later changes to the
     * caller's list only show after another set call.
     */
    private var mBeans = ArrayList<CSOrderBean>()

    fun setRefreshBeans(mBeans: List<CSOrderBean>) {
        LogUtil.i("charging_station", "---------------------------------   setRefreshBeans mBeans: $mBeans")
        this.mBeans.clear()
        this.mBeans.addAll(mBeans)
        notifyDataSetChanged()
    }

    fun setLoadMoreBeans(mBeans: List<CSOrderBean>) {
        this.mBeans.addAll(mBeans)
        notifyDataSetChanged()
    }

    inner class CommonHolder(val mBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder {
        val mBinding = ItemCsOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonHolder(mBinding)
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        // This cast holds because onCreateViewHolder always inflates an ItemCsOrderBinding.
        val mBinding = holder.mBinding as ItemCsOrderBinding
        mBinding.data = mBeans[position]
        // A fresh listener is set on every bind, which replaces the one left from the item this
        // recycled row showed before.
        mBinding.clContent.setOnClickListener {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_content)) {
                viewModel.selectEvent.set(Event(mBeans[position]))
            }
        }
        // Applies the new data at once instead of on the next frame, so a recycled row never
        // briefly shows its old entry.
        holder.mBinding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mBeans.size
    }
}
