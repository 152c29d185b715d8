/*
 * Displays a list of Row items in a RecyclerView, binding each to an ItemSODetailBinding layout.
 * Callers either replace the whole list with setRefreshBeans or append a page with
 * setLoadMoreBeans, and both redraw every item. Long-pressing an item, tapping its image, or
 * tapping its more button wraps that item's Row in an Event. The Event is then set on the matching
 * field of the shared SODetailViewModel.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.databinding.ItemSODetailBinding
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.SODetailViewModel
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.Row
import com.velritra.run.intelligence.model.util.LogUtil

class SODetailAdapter(private val mContext: Context, private val viewModel: SODetailViewModel) : RecyclerView.Adapter<SODetailAdapter.CommonHolder>() {

    // 服务网点列表
    private val mBeans = ArrayList<Row>()

    // 设置列表
    fun setRefreshBeans(mBeans : List<Row>){
        LogUtil.i("charging_station","---------------------------------   setRefreshBeans mBeans: $mBeans")
        // The parameter shadows the field, so this. is required. The rows are copied in, so later
        // changes to the caller's list do not reach the adapter until another call.
        this.mBeans.clear()
        this.mBeans.addAll(mBeans)
        notifyDataSetChanged()
    }

    // 加载更多
    fun setLoadMoreBeans(mBeans : List<Row>){
        // Appends after the existing rows without checking for duplicates, so a page passed twice
        // is shown twice.
        this.mBeans.addAll(mBeans)
        notifyDataSetChanged()
    }

    inner class CommonHolder(val mBinding : ViewDataBinding) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder {
       val binding:ViewDataBinding =ItemSODetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonHolder(binding)
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val mBinding = holder.mBinding
        // The cast holds only because onCreateViewHolder always inflates ItemSODetailBinding; any
        // other binding type would throw here.
        mBinding as ItemSODetailBinding
        mBinding.data = mBeans[position]

        // 长按删除
        mBinding.clContent.setOnLongClickListener {
            viewModel.delEvent.set(Event(mBeans[position]))
            true
        }
        // 图片预览
        mBinding.ivIv.setOnClickListener {
            viewModel.previewSuccEvent.set(Event(mBeans[position]))
        }

        // 更多点击
        mBinding.iv1.setOnClickListener {
            viewModel.moreEvent.set(Event(mBeans[position]))
        }
        // Applies the binding immediately so a recycled holder does not briefly show the previous
        // row's values.
        holder.mBinding.executePendingBindings()
    }

    override fun getItemCount() = mBeans.size

}
