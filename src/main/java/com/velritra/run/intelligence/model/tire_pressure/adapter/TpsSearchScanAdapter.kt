package com.velritra.run.intelligence.model.tire_pressure.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.blesdk.scan.ScannedDevice
import com.velritra.run.intelligence.databinding.ItemQgjSearchDeviceBinding
import com.velritra.run.intelligence.model.tire_pressure.TPBleSearchViewModel

/**
 * 搜索到的胎压传感器列表，点击一项即选中该传感器
 */
class TpsSearchScanAdapter(
    private val mContext: Context?,
    private val viewModel: TPBleSearchViewModel
) : RecyclerView.Adapter<TpsSearchScanAdapter.CommonHolder>() {

    private val mBeans = ArrayList<ScannedDevice>()

    fun addBeans(beans: List<ScannedDevice>) {
        mBeans.clear()
        mBeans.addAll(beans)
        notifyDataSetChanged()
    }

    inner class CommonHolder(val mBinding: ViewDataBinding) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder {
        val binding = ItemQgjSearchDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonHolder(binding)
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val binding = holder.mBinding as ItemQgjSearchDeviceBinding
        binding.data = mBeans[position]
        binding.clContent.isSelected = viewModel.deviceSelect.get() == mBeans[position]
        binding.clContent.setOnClickListener {
            viewModel.setDeviceSelect(mBeans[position])
            notifyDataSetChanged()
        }
        holder.mBinding.executePendingBindings()
    }

    override fun getItemCount() = mBeans.size
}
