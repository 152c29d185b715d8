/*
 * Shows one row per LED effect tag of a single channel and turns row taps into events on the
 * shared LedEffectSettingViewModel. Rows are keyed by tag, so a resubmitted list only rebinds rows
 * whose info or config changed. A row with a nonzero info.guid also gets detail lines for mode
 * flags, play count, speed and colour icons. Each tap first stores channelPosition in chanSelect,
 * then posts an open-or-select event carrying the setting or a close event carrying the tag.
 */
package com.velritra.run.intelligence.model.qgj.light.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixvera.blesdk.common.value.LedEffectSettingInfo
import com.ixvera.blesdk.component.LedEffectDefines
import com.ixvera.blesdk.utils.Utils
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.databinding.ItemLedSettingTagBinding
import com.velritra.run.intelligence.model.qgj.light.LedEffectSettingViewModel
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.view.CenterAlignImageSpan

class SettingTagAdapter(var mContext: Context, var viewModel: LedEffectSettingViewModel, var channelPosition: Int) : ListAdapter<LedEffectSettingInfo, SettingTagAdapter.ViewHolder>(diffCallback) {

    companion object {
        /**
         * A row keeps its identity across lists by tag, and it is rebound only when info or config
         * compares unequal.
         */
        val diffCallback: DiffUtil.ItemCallback<LedEffectSettingInfo> = object : DiffUtil.ItemCallback<LedEffectSettingInfo>() {
            override fun areItemsTheSame(oldItem: LedEffectSettingInfo, newItem: LedEffectSettingInfo): Boolean {
                return oldItem.tag == newItem.tag
            }

            override fun areContentsTheSame(oldItem: LedEffectSettingInfo, newItem: LedEffectSettingInfo): Boolean {
                return oldItem.info == newItem.info
                        && oldItem.config == newItem.config
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLedSettingTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tagSetting = getItem(position);
        LogUtil.i("zxu_led", "====> onBindViewHolder  tagSetting:" + LedEffectDefines.getName(tagSetting.tag) + tagSetting.tag);
        holder.mBinding.bean = tagSetting
        holder.mBinding.viewModel = viewModel
        holder.mBinding.tvBrightness.text = LedEffectDefines.getName(tagSetting.tag)
        holder.mBinding.tvEffect.text = tagSetting.info.name
        // The switch shows on only for a nonzero guid; a zero guid also hides clContent below.
        holder.mBinding.swSetOne.isChecked = tagSetting.info.guid != 0
        // The listener is replaced on each bind, so a recycled holder always acts on the row it
        // currently shows.
        holder.mBinding.swSetOne.setOnClickListener {
            LogUtil.i("zxu_led", "====> onBindViewHolder  swSetOne isChecked:" + (it as SwitchCompat).isChecked);
            // isChecked already holds the toggled value here. Turning on is undone at once and an
            // open-or-select event is posted instead, so the switch stays off until a later bind
            // sees a nonzero guid.
            if (it.isChecked) {
                it.isChecked = false
                viewModel.chanSelect.set(channelPosition)
                viewModel.openOrSelectEffectTagEvent.set(Event(tagSetting))
            } else {
                viewModel.chanSelect.set(channelPosition)
                viewModel.closeEffectTagEvent.set(Event(tagSetting.tag))
            }
        }

        if (tagSetting.info.guid != 0) {
            holder.mBinding.clContent.visibility = View.VISIBLE
            // Each set flag appends its own label. isExist records whether any of the first three
            // flags added one, while isFlipFlop shows the line alone. For example, only isPingpong
            // gives a visible one-label line, and no flags hides it.
            val stringBuilder1 = SpannableStringBuilder("灯效模式:")
            var isExist = 0
            if (tagSetting.config.isBackward) {
                stringBuilder1.append(" 反向")
                isExist=1
            }
            if (tagSetting.config.isPingpong) {
                stringBuilder1.append(" 往返")
                isExist=1
            }
            if (tagSetting.config.isFlip) {
                stringBuilder1.append(" 交替")
                isExist=1
            }
            if (tagSetting.config.isFlipFlop) {
                stringBuilder1.append(" 翻转")
                holder.mBinding.tvConfig1.visibility= View.VISIBLE
                holder.mBinding.tvConfig1.text = stringBuilder1
            } else {
                if (isExist==0) {
                    holder.mBinding.tvConfig1.visibility = View.GONE
                }else {
                    holder.mBinding.tvConfig1.visibility= View.VISIBLE
                    holder.mBinding.tvConfig1.text = stringBuilder1
                }
            }

            val count = if (tagSetting.config.playCount == 0) "循环" else tagSetting.config.playCount
            LogUtil.i("zxu_led", "====> onBindViewHolder  播放次数:$count")
            val stringBuilder2 = SpannableStringBuilder("播放次数:")

            // A playCount of 0 shows the loop label; any other value is shown as the number
            // followed by the count suffix, for example 3.
            if (tagSetting.config.playCount == 0) {
                stringBuilder2.append(" 循环")
            } else {
                stringBuilder2.append(" ${tagSetting.config.playCount}次")
            }
            holder.mBinding.tvConfig2.text = stringBuilder2

            // The stored speed is scaled by 5 into a percentage, so a speed of 20 is shown as
            // 100%.
            val speed = tagSetting.config.speed * 5
            LogUtil.i("zxu_led", "====> onBindViewHolder  灯效速度:$speed")
            val stringBuilder3 = SpannableStringBuilder("灯效速度: $speed%")
            holder.mBinding.tvConfig3.text = stringBuilder3

            val stringBuilder4 = SpannableStringBuilder("色彩: ")
            if (tagSetting.config.hues.isNotEmpty()) {
                for (hue in tagSetting.config.hues) {
                    LogUtil.i("zxu_led", "====> onBindViewHolder  色彩-i4:$hue")
                    // Hues 501 and 502 use the random and 7color icons untinted; every other value
                    // tints the plain swatch with Utils.hue2Color(hue).
                    val drawable = when (hue) {
                        501 -> {
                            // 随机
                            ContextCompat.getDrawable(Utils.getContext(), R.drawable.ic_led_effect_color_random)!!.also {
                                LogUtil.i("zxu_led", "====> onBindViewHolder  色彩 3:$it")
                            }
                        }
                        502 -> {
                            ContextCompat.getDrawable(Utils.getContext(), R.drawable.ic_led_effect_color_7color)!!.also {
                                LogUtil.i("zxu_led", "====> onBindViewHolder  色彩 2:$it")
                            }
                        }
                        else -> {
                            ContextCompat.getDrawable(Utils.getContext(), R.drawable.ic_led_effect_color_simple)!!.also {
                                it.setTint(Utils.hue2Color(hue))
                                LogUtil.i("zxu_led", "====> onBindViewHolder  色彩 1:$it")
                            }
                        }
                    }
                    if (drawable != null) {
                        // The image span covers index 1 to 2 of three spaces, leaving one blank on
                        // each side between icons.
                        val builder = SpannableStringBuilder("   ")
                        LogUtil.i("zxu_led", "====> onBindViewHolder  var3:$drawable")
                        val width = drawable.minimumWidth
                        val height = drawable.minimumHeight
                        // An image span sizes itself from the drawable's bounds, so they are set
                        // to its minimum size first.
                        drawable.setBounds(0, 0, width, height)
                        val imageSpan = CenterAlignImageSpan(drawable)
                        builder.setSpan(imageSpan, 1, 2, 1)
                        stringBuilder4.append(builder)
                    }
                }

                holder.mBinding.tvConfig4.text = stringBuilder4
                holder.mBinding.tvConfig4.visibility = View.VISIBLE
            } else {
                LogUtil.i("zxu_led", "====> onBindViewHolder  色彩:无")
                holder.mBinding.tvConfig4.visibility = View.GONE
            }
            // This listener is attached only for rows with a nonzero guid and posts the same
            // channel and open-or-select event as turning the switch on.
            holder.mBinding.tvEffect.setOnClickListener {
                viewModel.chanSelect.set(channelPosition)
                viewModel.openOrSelectEffectTagEvent.set(Event(tagSetting))
            }
        } else {
            holder.mBinding.clContent.visibility = View.GONE
        }
    }

    class ViewHolder(val mBinding: ItemLedSettingTagBinding) : RecyclerView.ViewHolder(mBinding.root)

}
