/*
 * Lists search history strings, one text per row, for a CSLSearchViewModel. A refresh replaces the
 * rows, and a load-more call appends to them. Tapping a row sends that row's text through
 * clickHisVisEvent. Unlike the other adapters here, the event carries a payload instead of an
 * empty string.
 */
package com.velritra.run.intelligence.model.charging_station.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.databinding.ItemCslSearchHisBinding
import com.velritra.run.intelligence.model.charging_station.CSLSearchViewModel
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.LogUtil

import java.util.ArrayList

class CSLSearchHisAdapter(private val mContext: Context, private val viewModel: CSLSearchViewModel) : RecyclerView.Adapter<CSLSearchHisAdapter.CommonHolder>() {

    private val mBeans: MutableList<String> = ArrayList()

    /**
     * Replaces all rows: the list is cleared first, so an empty input empties the view.
     */
    fun setRefreshBeans(mBeans: List<String>) {
        LogUtil.i("charging_station", "---------------------------------   setRefreshBeans mBeans: " + mBeans)
        this.mBeans.clear()
        this.mBeans.addAll(mBeans)
        notifyDataSetChanged()
    }

    /**
     * Appends without removing duplicates, so text already shown appears again.
     * notifyDataSetChanged redraws every row, not just the added ones.
     */
    fun setLoadMoreBeans(mBeans: List<String>) {
        this.mBeans.addAll(mBeans)
        notifyDataSetChanged()
    }

    inner class CommonHolder(val mBinding: ViewDataBinding) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder {
        val binding = ItemCslSearchHisBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonHolder(binding)
    }

    /**
     * The click handler reads mBeans at the position bound here. For example, tapping row 2 sends
     * the third string in the list at the moment of the tap. The fast-click key R.id.cl_content is
     * shared by all rows.
     */
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val binding: ItemCslSearchHisBinding = holder.mBinding as ItemCslSearchHisBinding
        binding.tv1.text = mBeans[position]
        binding.clContent.setOnClickListener {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_content)) {
                viewModel.clickHisVisEvent.set(Event(mBeans[position]))
            }
        }
        holder.mBinding.executePendingBindings()
    }

    override fun getItemCount() = mBeans.size

}
