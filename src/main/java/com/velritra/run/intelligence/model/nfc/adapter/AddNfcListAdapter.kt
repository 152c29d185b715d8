/*
 * Shows user key entries as data-bound rows and reports a tapped row's index to AddNfcViewModel
 * through addCardEvent. setBeans swaps in a new list and redraws every row. getItemCount reports
 * zero for a null list, while binding dereferences the list and so relies on it being non-null.
 */
package com.velritra.run.intelligence.model.nfc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.velritra.run.intelligence.databinding.ItemQgjNfcAddBinding
import com.velritra.run.intelligence.model.nfc.viewmodel.AddNfcViewModel
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean

class AddNfcListAdapter(
    context: Context, mViewModel: AddNfcViewModel
) :
    RecyclerView.Adapter<AddNfcListAdapter.CommonHolder>() {
    private val mContext: Context = context
    /**
     * Starts as an empty list, so the count is 0 until setBeans is called.
     */
    private var mBeans: List<NFCByQgjBean.ContentData.UserKeysData>? = mutableListOf()
    private val viewModel: AddNfcViewModel = mViewModel
    fun setBeans(mBean: List<NFCByQgjBean.ContentData.UserKeysData>?) {
        mBeans = mBean
        // Redraws the whole list without diffing, because the old list is simply dropped.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonHolder {
        val mBinding: ItemQgjNfcAddBinding =
            ItemQgjNfcAddBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return CommonHolder(mBinding)
    }

    /**
     * Casts the generic holder binding back to the row binding to set its bean and tap handler.
     */
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        (holder.mBinding as ItemQgjNfcAddBinding).data = mBeans!![position]
        (holder.mBinding as ItemQgjNfcAddBinding).clContent.setOnClickListener {
            // The bound position is captured in the listener, so the event carries the index the
            // row had when it was last bound.
            viewModel.addCardEvent.value = position
        }
        // Applies the new bean at once, so a recycled row does not briefly show its previous
        // entry.
        holder.mBinding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mBeans?.size ?: 0
    }

    inner class CommonHolder(mBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        val mBinding: ViewDataBinding = mBinding

    }

}
