/*
 * Shows a list of battery-pack readings in a RecyclerView, one row per TlvBatteryInfo, using the
 * ItemBmsInfoBinding layout. setBeans swaps in a new list and redraws every row; onBindViewHolder
 * then turns the item's string fields into text, icon and visibility choices. Because views are
 * recycled, each bind first resets the colour and visibility that later branches may change, so
 * the order of those steps matters.
 */
package com.velritra.run.intelligence.model.battery.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.databinding.ItemBmsInfoBinding
import com.velritra.run.intelligence.model.battery.BatteryInfoViewModel
import com.velritra.run.intelligence.model.battery.TlvBatteryInfo

/**
 * Row adapter whose holders keep the data binding, so onBindViewHolder can reach the row's views
 * without lookups.
 */
class BmsListAdapter(context: Context, mViewModel: BatteryInfoViewModel) :
    RecyclerView.Adapter<BmsListAdapter.CommonHolder>() {
    /**
     * Nullable and starts as an empty list; setBeans keeps the caller's list itself, so changes
     * made to it later show up only after another setBeans call.
     */
    private var mBeans: List<TlvBatteryInfo>? = ArrayList()
    private val mContext: Context = context
    private val viewModel: BatteryInfoViewModel = mViewModel

    /**
     * A null list is allowed and yields zero rows; notifyDataSetChanged rebinds every visible row
     * rather than just the ones that changed.
     */
    fun setBeans(mBean: List<TlvBatteryInfo>?) {
        mBeans = mBean
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding: ViewDataBinding =
            ItemBmsInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonHolder(binding)
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds every holder from ItemBmsInfoBinding.
        val binding: ItemBmsInfoBinding = (holder.mBinding as ItemBmsInfoBinding)
        binding.setData(mBeans!![position])
        if (mBeans!![position].soc.isNullOrEmpty().not()) {
            // A recycled view may have hidden the icon for an earlier item
            binding.ivPower.visibility = View.VISIBLE
            binding.tvSoc.setText(mBeans!![position].soc + "%")
            val soc = mBeans!![position].soc!!.toInt()
            // Picks the icon by band: for example soc 15 uses ic_bms_20 and soc 85 uses
            // ic_bms_100; a value below 0 or above 100 hides the icon instead.
            if (soc >= 0 && soc < 10) {
                binding.ivPower.setBackgroundResource(R.mipmap.ic_bms_0)
            } else if (10 <= soc && soc < 20) {
                binding.ivPower.setBackgroundResource(R.mipmap.ic_bms_20)
            } else if (20 <= soc && soc < 40) {
                binding.ivPower.setBackgroundResource(R.mipmap.ic_bms_40)
            } else if (40 <= soc && soc < 60) {
                binding.ivPower.setBackgroundResource(R.mipmap.ic_bms_60)
            } else if (60 <= soc && soc < 80) {
                binding.ivPower.setBackgroundResource(R.mipmap.ic_bms_80)
            } else if (80 <= soc && soc < 101) {
                binding.ivPower.setBackgroundResource(R.mipmap.ic_bms_100)
            } else {
                binding.ivPower.visibility = View.GONE
            }
        } else {
            binding.ivPower.visibility = View.GONE
            binding.tvSoc.setText("--")
        }
        // Sets the default dark colour first, since only statuses "1" and "4" switch to green and
        // a recycled row would otherwise keep that green.
        binding.tvStaute.setTextColor(Color.parseColor("#ff1f1f1f"))
        // A null or empty status becomes "", which matches no code and falls through to "--".
        when (if ((mBeans!![position].batteryChargeStatus.isNullOrEmpty()).not()) mBeans!![position].batteryChargeStatus else "") {
            "0" -> {
                binding.tvStaute.setText("未充电")
            }

            "1" -> {
                binding.tvStaute.setText("充电完成")
                binding.tvStaute.setTextColor(Color.parseColor("#43C55D"))
            }

            "2" -> {
                binding.tvStaute.setText("非法充电")
            }

            "3" -> {
                binding.tvStaute.setText("电池保护")

            }

            "4" -> {
                binding.tvStaute.setText("充电中")
                binding.tvStaute.setTextColor(Color.parseColor("#43C55D"))
            }

            else -> {
                binding.tvStaute.setText("--")

            }
        }
        // Both views are made visible again here because type "9" and an empty soh hide them
        // further down.
        binding.tvMsg1.visibility = View.VISIBLE
        binding.tvScoreValue.visibility = View.VISIBLE
        when (mBeans!![position].batteryType) {
            "0" -> {
                // The version part is appended only when swVer is non-empty; for swVer "1.2" the
                // text ends with "v1.2", otherwise only the material label is shown.
                binding.tvVersion.setText(
                    "材料: 铅酸; " + if ((mBeans!![position].swVer.isNullOrEmpty())
                        .not()
                    ) "版本号:v" + mBeans!![position].swVer else ""
                )
            }

            "1" -> {
                binding.tvVersion.setText(
                    "材料: 磷酸铁锂; " + if ((mBeans!![position].swVer.isNullOrEmpty())
                        .not()
                    ) "版本号:v" + mBeans!![position].swVer else ""
                )
            }

            "2" -> {
                binding.tvVersion.setText(
                    "材料: 锰酸锂; " + if ((mBeans!![position].swVer.isNullOrEmpty())
                        .not()
                    ) "版本号:v" + mBeans!![position].swVer else ""
                )
            }

            "3" -> {
                binding.tvVersion.setText(
                    "材料: 三元锂; " + if ((mBeans!![position].swVer.isNullOrEmpty())
                        .not()
                    ) "版本号:v" + mBeans!![position].swVer else ""
                )
            }

            "4" -> {
                binding.tvVersion.setText(
                    "材料: 钴酸锂; " + if ((mBeans!![position].swVer.isNullOrEmpty())
                        .not()
                    ) "版本号:v" + mBeans!![position].swVer else ""
                )
            }

            "5" -> {
                binding.tvVersion.setText(
                    "材料: 聚合锂; " + if ((mBeans!![position].swVer.isNullOrEmpty())
                        .not()
                    ) "版本号:v" + mBeans!![position].swVer else ""
                )
            }

            "6" -> {
                binding.tvVersion.setText(
                    "材料: 钛酸锂; " + if ((mBeans!![position].swVer.isNullOrEmpty())
                        .not()
                    ) "版本号:v" + mBeans!![position].swVer else ""
                )
            }

            "7" -> {
                binding.tvVersion.setText(
                    "材料: 铅酸;" + if ((mBeans!![position].swVer.isNullOrEmpty())
                        .not()
                    ) "版本号:v" + mBeans!![position].swVer else ""
                )
            }

            "8" -> {
                binding.tvVersion.setText(
                    "材料: 镍氢;" + if ((mBeans!![position].swVer.isNullOrEmpty())
                        .not()
                    ) "版本号:v" + mBeans!![position].swVer else ""
                )
            }

            "9" -> {
                // Type "9" shows the material label without any version, and hides the score and
                // its caption.
                binding.tvVersion.setText("材料：钠电")
                binding.tvMsg1.visibility = View.INVISIBLE
                binding.tvScoreValue.visibility = View.INVISIBLE
            }

            else -> {
                binding.tvVersion.setText("--")

            }
        }
        binding.tvTem.setText(mBeans!![position].batteryTemperature)
        binding.tvVAll.setText(mBeans!![position].currentBatteryVoltage)
        binding.tvBatteryAll.setText(mBeans!![position].batteryCapacity)
        // With a soh value the score field shows it and the cycle count goes to its own field.
        if (mBeans!![position].soh.isNullOrEmpty().not()) {
            binding.tvScoreValue.setText(mBeans!![position].soh + "分")
            binding.tvLoopNumValue.setText(mBeans!![position].batteryCyclesNum)

        } else {
            // Without soh, the cycle count is shown in the score field instead, and the cycle
            // field is cleared. Since this runs after the type switch, it makes the score field
            // visible even for type "9".
            binding.tvScoreValue.setText(mBeans!![position].batteryCyclesNum)

            binding.tvScoreValue.visibility = View.VISIBLE
            binding.tvLoopNumValue.setText("")
            binding.tvMsg1.visibility = View.INVISIBLE
        }
        // Applies setData right away so the row shows this item's values before it is drawn, not
        // on the next frame.
        holder.mBinding.executePendingBindings()
    }


    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder is never called while mBeans is null.
        return if (mBeans != null) {
            mBeans!!.size
        } else {
            0
        }
    }


    inner class CommonHolder(mBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        val mBinding: ViewDataBinding

        init {
            this.mBinding = mBinding
        }
    }



}
