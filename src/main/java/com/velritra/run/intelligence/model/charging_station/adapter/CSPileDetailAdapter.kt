/*
 * Shows CSPileDetailBean rows through the pile detail item layout, bound via its data variable.
 * The whole list is replaced on each setRefreshBeans call, and the views are redrawn. The view
 * model is typed only as BaseViewModel. The bind step sets up a row click listener guarded by the
 * fast-click check.
 */
package com.velritra.run.intelligence.model.charging_station.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.databinding.ItemCsPileDetailBinding
import com.velritra.run.intelligence.model.charging_station.bean.CSPileDetailBean
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.LogUtil

import java.util.ArrayList

class CSPileDetailAdapter(private val mContext: Context, private val viewModel: BaseViewModel) : RecyclerView.Adapter<CSPileDetailAdapter.CommonHolder>() {

    private val mBeans: MutableList<CSPileDetailBean> = ArrayList()

    /**
     * Clears the stored rows before copying the new ones, so the result holds exactly the given
     * list. An empty list leaves the view with no rows.
     */
    fun setRefreshBeans(mBeans: List<CSPileDetailBean>) {
        LogUtil.i("charging_station", "---------------------------------   setRefreshBeans mBeans: " + mBeans)
        this.mBeans.clear()
        this.mBeans.addAll(mBeans)
        notifyDataSetChanged()
    }

    inner class CommonHolder(val mBinding: ViewDataBinding) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder {
        val binding = ItemCsPileDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonHolder(binding)
    }

    /**
     * The holder keeps a general ViewDataBinding, so the cast relies on onCreateViewHolder always
     * inflating ItemCsPileDetailBinding. executePendingBindings then applies the row's data before
     * drawing.
     */
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val binding: ItemCsPileDetailBinding = holder.mBinding as ItemCsPileDetailBinding
        binding.data = mBeans[position]
        binding.clContent.setOnClickListener {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_content)) {
            }
        }
        holder.mBinding.executePendingBindings()
    }

    override fun getItemCount() = mBeans.size

}
