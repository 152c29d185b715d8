/*
 * Shows factory key entries as data-bound rows and sends a tapped row's index to
 * FactoryNfcViewModel through factoryCardEvent. setBeans replaces the list and redraws every row.
 * A null list counts as empty in getItemCount, while onBindViewHolder dereferences the list and so
 * assumes it exists whenever a row is bound.
 */
package com.velritra.run.intelligence.model.nfc.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.velritra.run.intelligence.databinding.ItemNfcFactoryBinding
import com.velritra.run.intelligence.model.nfc.viewmodel.FactoryNfcViewModel
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean

class FactoryNfcListAdapter(
    context: Context, mViewModel: FactoryNfcViewModel
) :
    RecyclerView.Adapter<FactoryNfcListAdapter.CommonHolder>() {
    private val mContext: Context = context
    /**
     * An empty list gives a count of 0 before any data arrives.
     */
    private var mBeans: List<NFCByQgjBean.ContentData.PreKeysData>? = mutableListOf()
    private val viewModel: FactoryNfcViewModel = mViewModel
    fun setBeans(mBean: List<NFCByQgjBean.ContentData.PreKeysData>?) {
        mBeans = mBean
        // Redraws every row, since no diff against the old list is made.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonHolder {
        val mBinding: ItemNfcFactoryBinding =
            ItemNfcFactoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return CommonHolder(mBinding)
    }

    /**
     * Casts the holder's binding back to the row binding to set its bean and tap handler.
     */
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        (holder.mBinding as ItemNfcFactoryBinding).data = mBeans!![position]
        (holder.mBinding as ItemNfcFactoryBinding).clContent.setOnClickListener {
            // The listener keeps the position from this bind, and observers of factoryCardEvent
            // receive that index.
            viewModel.factoryCardEvent.value = position
        }
        // Applies the bean now, so reused rows show current data on the next frame.
        holder.mBinding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mBeans?.size ?: 0
    }

    /**
     * The binding is held as ViewDataBinding, so onBindViewHolder casts it back before use.
     */
    inner class CommonHolder(mBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        val mBinding: ViewDataBinding = mBinding

    }

}
