/*
 * Shows the price options as a list of bound rows and refreshes them the same way the payment
 * method adapter does, by replacing the rows and notifying. Unlike that adapter it keeps no
 * selection. A tap on a row only sets a new Event on PilePayViewModel.priceEvent, after a fast
 * double-click check.
 */
package com.velritra.run.intelligence.model.charging_station.pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.databinding.ItemPilePayPriceBinding
import com.velritra.run.intelligence.model.charging_station.pay.PilePayViewModel
import com.velritra.run.intelligence.model.charging_station.pay.bean.PilePayPriceBean
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.LogUtil

class PilePayPriceAdapter(
    private val mContext: Context
    , private val viewModel: PilePayViewModel): RecyclerView.Adapter<PilePayPriceAdapter.CommonHolder>() {


    /**
     * Holds its own list of the rows; setRefreshBeans clears it and adds the given beans, so an
     * empty list shows no rows.
     */
    private var mBeans:MutableList<PilePayPriceBean> = mutableListOf()
    fun setRefreshBeans( mBeans: List<PilePayPriceBean>){
        LogUtil.i("charging_station", "---------------------------------   setRefreshBeans mBeans: ${mBeans}")
        this.mBeans.clear()
        this.mBeans.addAll(mBeans)
        notifyDataSetChanged()
    }


    inner class CommonHolder :RecyclerView.ViewHolder {
        val mBinding: ViewDataBinding;

        constructor(mBinding: ViewDataBinding):super(mBinding.root){
            this.mBinding = mBinding
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder {
        var itemBinding = ItemPilePayPriceBinding.inflate(LayoutInflater.from(parent.context), parent,false);
        return CommonHolder(itemBinding);
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        var itemBinding = holder.mBinding as ItemPilePayPriceBinding
        var bean = mBeans.get(position)
        itemBinding.setData(bean)
        itemBinding.clContent.setOnClickListener {
            // The check is keyed on the layout id, which is the same for every row. The event
            // carries an empty payload with no position or bean, so it does not say which row was
            // tapped.
            if(!DoubleClickUtils.isFastDoubleClick(R.id.cl_content)){
                viewModel.priceEvent.set(Event(""))
            }
        }
        // Binds at once so a recycled row shows its new bean right away.
        holder.mBinding.executePendingBindings()

    }

    override fun getItemCount(): Int {
        return mBeans.size;
    }
}
