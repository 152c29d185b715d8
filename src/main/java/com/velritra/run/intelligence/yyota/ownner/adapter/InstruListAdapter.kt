/*
 * Shows a list of InstrumentItem rows in a RecyclerView, each row bound through data binding to an
 * ItemInstrumentBinding. setBeans swaps in a whole new list and redraws it. onBindViewHolder sets
 * the row's data and picks an icon from the item's type. A tap on a row posts that item to the
 * view model's otaItemEvent.
 */
package com.velritra.run.intelligence.yyota.ownner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.databinding.ItemInstrumentBinding
import com.velritra.run.intelligence.yyota.ownner.data.InstrumentItem
import com.velritra.run.intelligence.yyota.ownner.viewmodel.InstrumentViewModel

class InstruListAdapter(
    private val mContext: Context,
    private val viewModel: InstrumentViewModel,
) : RecyclerView.Adapter<InstruListAdapter.CommonHolder>() {

    /**
     * Starts as an empty list, so getItemCount returns 0 before setBeans is first called; a null
     * list passed in later also gives 0.
     */
    private var mBeans: List<InstrumentItem>? = ArrayList()

    fun setBeans(mBean: List<InstrumentItem>?) {
        mBeans = mBean
        // Every row is rebound, since no diff is made between the old and new lists.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder {
        val binding = ItemInstrumentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return CommonHolder(binding)
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val binding = holder.mBinding as ItemInstrumentBinding
        binding.data = mBeans!![position]

        // Item type selects the icon of the firmware component
        when (mBeans!![position].type) {
            -1 -> binding.ivAlarmBle.setImageResource(R.mipmap.instrcment_img_root)
            -2 -> binding.ivAlarmBle.setImageResource(R.mipmap.instrcment_img_kernel)
            -3 -> binding.ivAlarmBle.setImageResource(R.mipmap.instrcment_img_ui)
            -4 -> binding.ivAlarmBle.setImageResource(R.mipmap.instrcment_img_mcu)
        }
        // The tapped item is pushed into otaItemEvent, so whatever observes the view model reacts
        // to it.
        binding.clInstrumentBg.setOnClickListener {
            viewModel.otaItemEvent.value = mBeans!![position]
        }

        // Applies the pending binding now, so the row shows the new item before it is drawn.
        holder.mBinding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mBeans?.size ?: 0
    }

    inner class CommonHolder(val mBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(mBinding.root)
}
