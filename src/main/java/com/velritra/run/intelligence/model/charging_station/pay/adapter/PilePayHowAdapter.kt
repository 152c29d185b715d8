/*
 * Shows the payment method list and keeps at most one row selected. setRefreshBeans replaces the
 * rows. A tap on a row calls setSelectBeans, which flips that row and clears the rest, then
 * rebinds every row. It then reports the selected index to PilePayViewModel, or -1 when no row is
 * left selected, before firing the selectItem event.
 */
package com.velritra.run.intelligence.model.charging_station.pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.databinding.ItemPilePayHowBinding
import com.velritra.run.intelligence.model.charging_station.pay.PilePayViewModel
import com.velritra.run.intelligence.model.charging_station.pay.bean.PilePayHowBean
import com.velritra.run.intelligence.model.util.LogUtil

class PilePayHowAdapter(
    private val mContext: Context
    , private val viewModel: PilePayViewModel): RecyclerView.Adapter<PilePayHowAdapter.CommonHolder>() {


    /**
     * Owned by the adapter; setRefreshBeans copies the caller's list into it, so later changes to
     * that list do not reach it, though the bean objects are shared.
     */
    private var mBeans:MutableList<PilePayHowBean> = mutableListOf()
    fun setRefreshBeans( mBeans: List<PilePayHowBean>){
        LogUtil.i("charging_station", "---------------------------------   setRefreshBeans mBeans: ${mBeans}")
        this.mBeans.clear()
        this.mBeans.addAll(mBeans)
        notifyDataSetChanged()
    }

    /**
     * Tapping the selected row deselects it. For example, with [false, true, false], tapping 1
     * gives all false and reports -1, and tapping 2 gives [false, false, true] and reports 2. An
     * empty list returns without touching the ViewModel, and a position outside the list clears
     * every row.
     */
    fun setSelectBeans(position: Int){
        LogUtil.d("  ------------------setSelectBeans    position:${position}")
        if(mBeans.size > 0){
            val listBean = mutableListOf<PilePayHowBean>()
            for(index in 0..(mBeans.size - 1) ){
                var bean = mBeans.get(index)
                if(index == position){
                    if(bean.select == true){
                        bean.select = false;
                    }else{
                        bean.select = true;
                    }
                }else{
                    bean.select = false;
                }
                listBean.add(bean)
            }
            mBeans.clear()
            mBeans.addAll(listBean)


            notifyDataSetChanged()

            //通知ViewMode点击效果
            //找到选中的item的位置  并将位置传递给ViewModel  没有选中的则传递-1
            for(index in 0..(mBeans.size - 1) ){
                // The position is set before the event, so a listener reacting to selectItem reads
                // the new index.
                if(mBeans.get(index).select == true){
                    viewModel.selectItemPosition.set(index)
                    viewModel.selectItem.set(Event(""))
                    return
                }
            }
            viewModel.selectItemPosition.set(-1)
            viewModel.selectItem.set(Event(""))
        }


    }



    inner class CommonHolder :RecyclerView.ViewHolder {
        val mBinding: ViewDataBinding;

        constructor(mBinding: ViewDataBinding):super(mBinding.root){
            this.mBinding = mBinding
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder {
        var itemBinding = ItemPilePayHowBinding.inflate(LayoutInflater.from(parent.context), parent,false);
        return CommonHolder(itemBinding);
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        var itemBinding = holder.mBinding as ItemPilePayHowBinding
        var bean = mBeans.get(position)
        itemBinding.setData(bean)
        // The listener keeps the position it had at bind time; every selection change calls
        // notifyDataSetChanged, which rebinds the rows with fresh listeners.
        itemBinding.clMuch.setOnClickListener {
            setSelectBeans(position);
        }
        // Applies the bound data at once, not on the next frame, so a recycled row does not
        // briefly show its old bean.
        holder.mBinding.executePendingBindings()

    }

    override fun getItemCount(): Int {
        return mBeans.size;
    }
}
