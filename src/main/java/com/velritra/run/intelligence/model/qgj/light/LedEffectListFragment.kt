/*
 * Lists the LED effects a device channel offers, grouped by colour count, and lets the user
 * preview, tune and save one over Bluetooth. onCreateView copies the channel list, the channel
 * position and the chosen tag entry from the activity intent into the view model. onViewCreated
 * then builds the list and requests the effects through the shared connection view model. When
 * modeSelectEvent carries an effect, a preview starts and a bottom dialog opens; its radio group
 * and sliders all edit one LedEffectSettingInfo and re-send it. Cancel stops the preview; submit
 * saves the setting, stops the preview and finishes the activity.
 */
package com.velritra.run.intelligence.model.qgj.light

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.pelvivo.manager.CommandDistributionServices
import com.huangxiaoliang.popup.PopupCompat
import com.huangxiaoliang.popup.PopupInterface
import com.huangxiaoliang.popup.view.PopupViewHolder
import com.renlatec.ble_new.util.BleUtil
import com.ixvera.blesdk.common.value.CommonResult
import com.ixvera.blesdk.common.value.LedEffectSettingInfo
import com.ixvera.blesdk.common.value.OpLedEffect
import com.ixvera.blesdk.component.LedEffectDefines
import com.ixvera.blesdk.model.SingleConnectionViewModel
import com.ixvera.blesdk.utils.Utils
import com.quavotro.demo.component.suspendCall
import com.tornevan.slider.NiftySlider
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.application.VelritraApplication
import com.velritra.run.intelligence.base.BaseEvent
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityLedEffectListBinding
import com.velritra.run.intelligence.model.qgj.bean.ChannelSettingData
import com.velritra.run.intelligence.model.qgj.bean.LedModeData
import com.velritra.run.intelligence.model.qgj.light.adapter.ListModeAdapter
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.RecyclerViewUtils
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.view.CenterAlignImageSpan
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class LedEffectListFragment : BaseFragment() {
    /**
     * The binding, view model, service and connection view model are all assigned in onCreateView.
     * Reading any of them before that throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityLedEffectListBinding
    lateinit var mViewModel: LedEffectListViewModel
    lateinit var distributionServices: CommandDistributionServices
    /**
     * Taken from the application's BLE service instance, so every preview, stop, save and list
     * command in this fragment goes through that one shared connection.
     */
    lateinit var connectionViewModel: SingleConnectionViewModel
    /**
     * Assigned in initRecycleView just before initView runs, because the effect-list observer in
     * initView submits its groups into this adapter.
     */
    lateinit var listModeAdapter: ListModeAdapter

    /**
     * Hooks UI reactions to the view model's observable event fields. Each callback runs on every
     * property change notification of its field.
     */
    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                VelritraToast.show(
                    activity, mViewModel.showMessageEvent.get()
                        ?.getContentIfNotHandled()
                )
            }
        });

        // The start and end loading events only toggle the base fragment's loading indicator; they
        // carry no data.
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                showLoading()
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                hideLoading()
            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            // Falls back to mActivity when activity returns null, so a back event still has a host
            // to finish.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                (activity ?: mActivity).finish()
            }
        });

        mViewModel.modeSelectEvent.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The event content is cast to OpLedEffect.EffectInfo. The chosen tag entry, the
                // channel list and the position come from the view model fields filled in
                // onCreateView.
                val effectInfo = mViewModel.modeSelectEvent.get()!!
                    .getContentIfNotHandled() as OpLedEffect.EffectInfo
                val openOrSelectEffect = mViewModel.openOrSelectEffect.get()

                val channelPosition = mViewModel.channelPosition.get()
                val channelList = mViewModel.channelList.get()
                // channelPosition must be a valid index into channelList. The channel id sent with
                // every later command is read from that entry once, here.
                val channel = channelList!![channelPosition!!].chanId
                // The tag is captured here for the dialog, which hides the play-count row when the
                // tag is 21 or higher.
                val tag = openOrSelectEffect!!.tag;
                // Action tags start the config with 1 in its first field; all other tags start
                // with 0.
                val isAction =
                    LedEffectDefines.isActionTag(openOrSelectEffect.tag)
                // Default hues are spaced 120 degrees apart, one per customisable colour. A count
                // of 3 gives [0, 120, 240], a count of 2 gives [0, 120], and a count of 0 gives an
                // empty list.
                val hue = List<Int>(effectInfo.customizeColorCount) { index ->
                    (index * 120) % 360
                }
                // The config starts with the literals 20 and 0 in its second and third fields. The
                // dialog later reads playCount and speed back from this object to seed its labels
                // and sliders.
                val config = OpLedEffect.EffectConfig(
                    if (isAction) 1 else 0,
                    20,
                    0,
                    hue
                )
                // This single object is shared by the dialog, its radio group and every slider
                // touch listener. Edits therefore accumulate, and each preview sends the full
                // current state rather than only the changed field.
                val ledEffectSettingInfo =
                    LedEffectSettingInfo(
                        channel,
                        openOrSelectEffect!!.tag, effectInfo, config
                    );
                // Previews the default effect on the device before the dialog appears. A failure
                // only shows a toast; the dialog still opens.
                onEffectChanged(ledEffectSettingInfo)

                // The dialog is built with cancelable and cancelableOutside off. The shown code
                // closes it only in the cancel and submit handlers below.
                PopupCompat
                    .get()
                    .asDialog(context)
                    .themeStyle(R.style.MTPopup_Dialog)
                    .view(R.layout.dialog_led_mode_set)
                    .radius(0).animStyle(R.style.main_menu_animStyle_dialog)
                    .width(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                    .height(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    .dimAmount(0.5f)
                    .cancelable(false)
                    .cancelableOutside(false)
                    .gravity(Gravity.BOTTOM)
                    .clickListener(
                        R.id.iv_cancel
                    ) { popupInterface: PopupInterface, _: View?, _: PopupViewHolder? ->
                        popupInterface.dismiss()
                        // Cancel stops the preview on this channel without sending the setting to
                        // be saved.
                        stopEffect(ledEffectSettingInfo)
                    }.clickListener(
                        R.id.tv_submit
                    ) { popupInterface: PopupInterface, _: View?, _: PopupViewHolder? ->
                        popupInterface.dismiss()
                        // Submit hands the shared settings to onEffectSelected, which saves them,
                        // stops the preview and finishes the activity only if both succeed.
                        onEffectSelected(ledEffectSettingInfo)
                    }
                    .bindViewListener { holder: PopupViewHolder ->
                        // 预览效果选择
                        val rg = holder.getView<RadioGroup>(R.id.rg_mode)
                        val rb1 = holder.getView<RadioButton>(R.id.rb_1)
                        val rb2 = holder.getView<RadioButton>(R.id.rb_2)
                        val rb3 = holder.getView<RadioButton>(R.id.rb_3)
                        val rb4 = holder.getView<RadioButton>(R.id.rb_4)
                        // Each of the four buttons sets exactly one of the backward, pingpong,
                        // flipFlop and flip flags and clears the other three, then previews. Until
                        // a button is checked, the flags stay as the config was built.
                        rg.setOnCheckedChangeListener(fun(_: RadioGroup, checkedId: Int) {
                            when (checkedId) {
                                rb1.id -> {
                                    rb1.isChecked = true
                                    ledEffectSettingInfo.config.setBackward(true)
                                    ledEffectSettingInfo.config.setPingpong(false)
                                    ledEffectSettingInfo.config.setFlip(false)
                                    ledEffectSettingInfo.config.setFlipFlop(false)
                                }

                                rb2.id -> {
                                    rb2.isChecked = true
                                    ledEffectSettingInfo.config.setBackward(false)
                                    ledEffectSettingInfo.config.setPingpong(true)
                                    ledEffectSettingInfo.config.setFlip(false)
                                    ledEffectSettingInfo.config.setFlipFlop(false)
                                }

                                rb3.id -> {
                                    rb3.isChecked = true
                                    ledEffectSettingInfo.config.setBackward(false)
                                    ledEffectSettingInfo.config.setPingpong(false)
                                    ledEffectSettingInfo.config.setFlip(false)
                                    ledEffectSettingInfo.config.setFlipFlop(true)
                                }

                                rb4.id -> {
                                    rb4.isChecked = true
                                    ledEffectSettingInfo.config.setBackward(false)
                                    ledEffectSettingInfo.config.setPingpong(false)
                                    ledEffectSettingInfo.config.setFlip(true)
                                    ledEffectSettingInfo.config.setFlipFlop(false)
                                }
                            }
                            LogUtil.i(
                                "zxu_led",
                                "====> modeSelectEvent when config:${ledEffectSettingInfo.config}"
                            )
                            // Runs after any check change, so even an id outside the four buttons
                            // re-sends the current config as a preview.
                            onEffectChanged(ledEffectSettingInfo)
                        })
                        // 播放次数选择
                        val cl2 = holder.getView<ConstraintLayout>(R.id.cl_2)
                        // Tags of 21 and above hide the play-count row entirely, so their config
                        // keeps the play count it was built with.
                        if (tag >= 21) {
                            cl2.visibility = View.GONE
                        } else {
                            cl2.visibility = View.VISIBLE
                            // The label and slider start from the config's current count. The
                            // value listener only rewrites the label while dragging;
                            // PlayCountTouchListener writes the count and previews on release.
                            val count = ledEffectSettingInfo.config.playCount
                            val tv1Count = holder.getView<TextView>(R.id.tv_1_count)
                            tv1Count.text = count.toString()
                            val nifty1 = holder.getView<NiftySlider>(R.id.nifty_slider_1)
                            nifty1.setValue(count.toFloat())
                            nifty1.setOnIntValueChangeListener { _, value, _ ->
                                LogUtil.i("zxu_led", "====> setOnIntValueChangeListener  value:$value")
                                tv1Count.text = value.toString()
                            }
                            nifty1.setOnSliderTouchListener(PlayCountTouchListener(ledEffectSettingInfo,this@LedEffectListFragment))
                        }
                        // 播放速度选择
                        val cl3 = holder.getView<ConstraintLayout>(R.id.cl_3)
                        // Effects 210 and 220 hide the speed row, so their config keeps the speed
                        // it was built with.
                        when (effectInfo.guid) {
                            210,
                            220,
                            -> {
                                cl3.visibility = View.GONE
                            }

                            else -> {
                                cl3.visibility = View.VISIBLE
                                val speed = ledEffectSettingInfo.config.speed
                                val tv1Speed = holder.getView<TextView>(R.id.tv_1_speed)
                                // The label shows the speed times five as a percentage, so a speed
                                // of 20 reads 100% and a speed of 7 reads 35%.
                                tv1Speed.text = "${speed * 5}%"
                                val nifty2 = holder.getView<NiftySlider>(R.id.nifty_slider_2)
                                nifty2.setValue(speed.toFloat())
                                nifty2.setOnIntValueChangeListener { _, value, _ ->
                                    LogUtil.i("zxu_led", "====> setOnIntValueChangeListener  value:$value")
                                    // Mirrors the initial label format during a drag. The config
                                    // itself is only written by SpeedTouchListener when the drag
                                    // ends.
                                    tv1Speed.text = "${value * 5}%"
                                }
                                nifty2.setOnSliderTouchListener(SpeedTouchListener(ledEffectSettingInfo,this@LedEffectListFragment))
                            }
                        }
                        // 颜色选择
                        val nsCl4 = holder.getView<ConstraintLayout>(R.id.cl_4)
                        // Rows cl_4 to cl_6 each hold one hue slider with its icon label. Which
                        // rows are visible depends on the guid, using the same single, two- and
                        // three-colour guid sets that initView groups by.
                        val nsCl5 = holder.getView<ConstraintLayout>(R.id.cl_5)
                        val nsCl6 = holder.getView<ConstraintLayout>(R.id.cl_6)

                        val nsbg_1 = holder.getView<ImageView>(R.id.iv_nsbg_1)
                        val nsbg_2 = holder.getView<ImageView>(R.id.iv_nsbg_2)
                        val nsbg_3 = holder.getView<ImageView>(R.id.iv_nsbg_3)
                        val cns1 = holder.getView<NiftySlider>(R.id.ns_1)
                        val cns2 = holder.getView<NiftySlider>(R.id.ns_2)
                        val cns3 = holder.getView<NiftySlider>(R.id.ns_3)
                        val tvc1Color = holder.getView<TextView>(R.id.tv_c_1_color)
                        val tvc2Color = holder.getView<TextView>(R.id.tv_c_2_color)
                        val tvc3Color = holder.getView<TextView>(R.id.tv_c_3_color)

                        // hues is the config's own list, and it is the list the three hue touch
                        // listeners write into. v1 to v3 stay -1 for any index the list does not
                        // have.
                        val hues = ledEffectSettingInfo.config.hues
                        var v1 = -1
                        var v2 = -1
                        var v3 = -1
                        hues.forEachIndexed { index, value ->
                            LogUtil.i("zxu_led", "====> modeSelectEvent hues forEachIndexed:$index:$value")
                            when (index) {
                                0 -> v1 = value
                                1 -> v2 = value
                                2 -> v3 = value
                            }
                        }
                        LogUtil.i("zxu_led", "====> modeSelectEvent v1:$v1  v2:$v2  v3:$v3")
                        // The single-colour guids 1, 2, 200, 201, 202 and 235 show only the first
                        // slider.
                        when (effectInfo.guid) {
                            1,
                            2,
                            235,
                            200,
                            201,
                            202,
                            -> {
                                // The single slider's range runs to 420 instead of 359. The band
                                // 360–420 is left for the two codes that Hue1TouchListener
                                // produces.
                                nsCl4.visibility = View.VISIBLE
                                nsCl5.visibility = View.GONE
                                nsCl6.visibility = View.GONE

                                nsbg_1.setImageResource(R.drawable.bg_led_effect_hue2)
                                cns1.setValueFrom(0F)
                                cns1.setValueTo(420F)
                                // A stored 501 puts the thumb at 375 with the
                                // ic_led_effect_color_random icon, and 502 puts it at 405 with the
                                // ic_led_effect_color_7color icon. Any other value is used as a
                                // hue: 120 sets the thumb to 120 and tints the plain icon with
                                // Utils.hue2Color(120).
                                val mDrawable: Drawable? = when (v1) {
                                    501 -> {
                                        cns1.setValue(375F)
                                        ContextCompat.getDrawable(
                                            Utils.getContext(),
                                            R.drawable.ic_led_effect_color_random
                                        )!!
                                    }

                                    502 -> {
                                        cns1.setValue(405F)
                                        ContextCompat.getDrawable(
                                            Utils.getContext(),
                                            R.drawable.ic_led_effect_color_7color
                                        )!!
                                    }

                                    else -> {
                                        cns1.setValue(v1.toFloat())
                                        ContextCompat.getDrawable(
                                            Utils.getContext(),
                                            R.drawable.ic_led_effect_color_simple
                                        )!!.apply {
                                            setTint(Utils.hue2Color(v1))
                                        }
                                    }
                                }
                                mDrawable?.let {
                                    // 包括两部分，一部分是设置图标的值，另一部分是设置图标的宽高
                                    val builder = SpannableStringBuilder("   ")
                                    // An image span draws its drawable within the drawable's
                                    // bounds, and a freshly loaded drawable has empty bounds, so
                                    // the minimum size is set first. The icon then replaces the
                                    // middle of three spaces.
                                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                                    val span = CenterAlignImageSpan(it)
                                    builder.setSpan(
                                        span,
                                        1, 2,
                                        1
                                    );
                                    tvc1Color.text = builder
                                }
                            }

                            210,
                            211,
                            212,
                            -> {
                                // Two-colour effects show two 0–359 hue sliders, each seeded from
                                // its stored hue and labelled with a plain icon tinted to that
                                // hue.
                                nsCl4.visibility = View.VISIBLE
                                nsCl5.visibility = View.VISIBLE
                                nsCl6.visibility = View.GONE

                                nsbg_1.setImageResource(R.drawable.bg_led_effect_hue)
                                nsbg_2.setImageResource(R.drawable.bg_led_effect_hue)

                                cns1.setValueFrom(0F)
                                cns1.setValueTo(359F)
                                // With fewer than two stored hues, v2 is still -1 at this point
                                // and is passed to the second slider as -1.
                                cns1.setValue(v1.toFloat())
                                cns2.setValueFrom(0F)
                                cns2.setValueTo(359F)
                                cns2.setValue(v2.toFloat())

                                val mDrawable = ContextCompat.getDrawable(
                                    Utils.getContext(),
                                    R.drawable.ic_led_effect_color_simple
                                )!!
                                mDrawable.setTint(Utils.hue2Color(v1))
                                val mDrawable2 = ContextCompat.getDrawable(
                                    Utils.getContext(),
                                    R.drawable.ic_led_effect_color_simple
                                )!!
                                mDrawable2.setTint(Utils.hue2Color(v2))
                                mDrawable?.let {
                                    // 包括两部分，一部分是设置图标的值，另一部分是设置图标的宽高
                                    val builder = SpannableStringBuilder("   ")
                                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                                    val span = CenterAlignImageSpan(it)
                                    builder.setSpan(
                                        span,
                                        1, 2,
                                        1
                                    );
                                    tvc1Color.text = builder
                                }
                                mDrawable2?.let {
                                    // 包括两部分，一部分是设置图标的值，另一部分是设置图标的宽高
                                    val builder = SpannableStringBuilder("   ")
                                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                                    val span = CenterAlignImageSpan(it)
                                    builder.setSpan(
                                        span,
                                        1, 2,
                                        1
                                    );
                                    tvc2Color.text = builder
                                }
                            }

                            220,
                            221,
                            222,
                            -> {
                                // Three-colour effects show all three 0–359 hue sliders. Each is
                                // seeded from hues[0], hues[1] and hues[2] in turn and labelled
                                // with its own tinted icon.
                                nsCl4.visibility = View.VISIBLE
                                nsCl5.visibility = View.VISIBLE
                                nsCl6.visibility = View.VISIBLE

                                nsbg_1.setImageResource(R.drawable.bg_led_effect_hue)
                                nsbg_2.setImageResource(R.drawable.bg_led_effect_hue)
                                nsbg_3.setImageResource(R.drawable.bg_led_effect_hue)

                                cns1.setValueFrom(0F)
                                cns1.setValueTo(359F)
                                cns1.setValue(v1.toFloat())
                                cns2.setValueFrom(0F)
                                cns2.setValueTo(359F)
                                cns2.setValue(v2.toFloat())
                                cns3.setValueFrom(0F)
                                cns3.setValueTo(359F)
                                cns3.setValue(v3.toFloat())

                                // Each row gets a separate drawable instance, because one tinted
                                // drawable cannot show three different colours at once.
                                val mDrawable = ContextCompat.getDrawable(
                                    Utils.getContext(),
                                    R.drawable.ic_led_effect_color_simple
                                )!!.apply {
                                    setTint(Utils.hue2Color(v1))
                                }
                                val mDrawable2 = ContextCompat.getDrawable(
                                    Utils.getContext(),
                                    R.drawable.ic_led_effect_color_simple
                                )!!.apply {
                                    setTint(Utils.hue2Color(v2))
                                }
                                val mDrawable3 = ContextCompat.getDrawable(
                                    Utils.getContext(),
                                    R.drawable.ic_led_effect_color_simple
                                )!!.apply {
                                    setTint(Utils.hue2Color(v3))
                                }
                                mDrawable?.let {
                                    // 包括两部分，一部分是设置图标的值，另一部分是设置图标的宽高
                                    val builder = SpannableStringBuilder("   ")
                                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                                    val span = CenterAlignImageSpan(it)
                                    builder.setSpan(
                                        span,
                                        1, 2,
                                        1
                                    );
                                    tvc1Color.text = builder
                                }
                                mDrawable2?.let {
                                    // 包括两部分，一部分是设置图标的值，另一部分是设置图标的宽高
                                    val builder = SpannableStringBuilder("   ")
                                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                                    val span = CenterAlignImageSpan(it)
                                    builder.setSpan(
                                        span,
                                        1, 2,
                                        1
                                    );
                                    tvc2Color.text = builder
                                }
                                mDrawable3?.let {
                                    // 包括两部分，一部分是设置图标的值，另一部分是设置图标的宽高
                                    val builder = SpannableStringBuilder("   ")
                                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                                    val span = CenterAlignImageSpan(it)
                                    builder.setSpan(
                                        span,
                                        1, 2,
                                        1
                                    );
                                    tvc3Color.text = builder
                                }
                            }

                            else -> {
                                // Guids outside the three colour groups hide all three rows. Their
                                // sliders still receive the listeners attached below.
                                nsCl4.visibility = View.GONE
                                nsCl5.visibility = View.GONE
                                nsCl6.visibility = View.GONE
                            }
                        }

                        // While dragging, slider one only redraws its icon: 360–389 shows the
                        // random icon, 390–420 shows the 7color icon, and lower values show a
                        // plain icon tinted to that hue. The config changes only on release,
                        // through Hue1TouchListener.
                        cns1.setOnIntValueChangeListener { _, value, _ ->
                            LogUtil.i(
                                "zxu_led",
                                "====> setOnIntValueChangeListener  value:$value"
                            )
                            // The four-digit hex form is only logged; for example, a value of 300
                            // logs 012c.
                            val result = String.format("%04x", value)
                            LogUtil.i(
                                "zxu_led",
                                "====> setOnIntValueChangeListener  result:$result"
                            )
                            val mDrawable3: Drawable? = when (value) {
                                in 360 until 390 -> {
                                    ContextCompat.getDrawable(
                                        Utils.getContext(),
                                        R.drawable.ic_led_effect_color_random
                                    )!!
                                }

                                in 390..420 -> {
                                    ContextCompat.getDrawable(
                                        Utils.getContext(),
                                        R.drawable.ic_led_effect_color_7color
                                    )!!
                                }

                                else -> {
                                    ContextCompat.getDrawable(
                                        Utils.getContext(),
                                        R.drawable.ic_led_effect_color_simple
                                    )!!.apply {
                                        setTint(Utils.hue2Color(value))
                                    }
                                }
                            }

                            mDrawable3?.let {
                                // 包括两部分，一部分是设置图标的值，另一部分是设置图标的宽高
                                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                                val span = CenterAlignImageSpan(it)
                                val builder = SpannableStringBuilder("   ")
                                builder.setSpan(
                                    span,
                                    1, 2,
                                    1
                                );
                                tvc1Color.text = builder
                            }
                        }
                        // All three hue listeners receive the same hues list and settings object,
                        // so each one edits and previews the one shared config.
                        cns1.setOnSliderTouchListener(Hue1TouchListener(cns1,hues,ledEffectSettingInfo,this@LedEffectListFragment))

                        // Sliders two and three have no special bands. They always show a plain
                        // icon tinted to the current value while dragging.
                        cns2.setOnIntValueChangeListener { _, value, _ ->
                            LogUtil.i(
                                "zxu_led",
                                "====> setOnIntValueChangeListener  value:$value"
                            )
                            val result = String.format("%04x", value)
                            LogUtil.i(
                                "zxu_led",
                                "====> setOnIntValueChangeListener  result:$result"
                            )
                            val mDrawable3: Drawable = ContextCompat.getDrawable(
                                Utils.getContext(),
                                R.drawable.ic_led_effect_color_simple
                            )!!
                            mDrawable3.setBounds(0, 0, mDrawable3.minimumWidth, mDrawable3.minimumHeight)
                            mDrawable3.setTint(Utils.hue2Color(value))
                            val span = CenterAlignImageSpan(mDrawable3)
                            val builder = SpannableStringBuilder("   ")
                            builder.setSpan(
                                span,
                                1, 2,
                                1
                            );
                            tvc2Color.text = builder
                        }
                        // The second and third listeners get no slider reference, since they never
                        // snap the thumb.
                        cns2.setOnSliderTouchListener(Hue2TouchListener(hues,ledEffectSettingInfo,this@LedEffectListFragment))


                        cns3.setOnIntValueChangeListener { _, value, _ ->
                            LogUtil.i(
                                "zxu_led",
                                "====> setOnIntValueChangeListener  value:$value"
                            )
                            val result = String.format("%04x", value)
                            LogUtil.i(
                                "zxu_led",
                                "====> setOnIntValueChangeListener  result:$result"
                            )
                            val mDrawable3: Drawable = ContextCompat.getDrawable(
                                Utils.getContext(),
                                R.drawable.ic_led_effect_color_simple
                            )!!
                            mDrawable3.setBounds(0, 0, mDrawable3.minimumWidth, mDrawable3.minimumHeight)
                            mDrawable3.setTint(Utils.hue2Color(value))
                            val span = CenterAlignImageSpan(mDrawable3)
                            val builder = SpannableStringBuilder("   ")
                            builder.setSpan(
                                span,
                                1, 2,
                                1
                            );
                            tvc3Color.text = builder
                        }
                        cns3.setOnSliderTouchListener(Hue3TouchListener(hues,ledEffectSettingInfo,this@LedEffectListFragment))
                    }
                    .create()
                    .show()
            }
        });
    }

    /**
     * Sends the config to the channel as a preview without saving it. It returns early, after a
     * toast, when Bluetooth is off or the device is not connected and logged in. The result
     * LiveData is observed with the fragment as lifecycle owner, and only a failed result shows a
     * toast.
     */
    fun onEffectChanged(info: LedEffectSettingInfo) {
        if (!isBleLogin()) return
        val channel = info.channel
        val guid = info.info.guid
        val config = info.config
        val liveEffect = connectionViewModel.ecuLedEffectPreviewEffect(
            channel, guid, config
        )
        liveEffect.observe(this@LedEffectListFragment) {
            if (!it.isCommonOK) {
                VelritraToast.show(activity, "播放失败:${it}")
            }
        }
    }

    /**
     * Stops whatever preview is running on the channel. The same login check applies, and only a
     * failure is reported.
     */
    fun stopEffect(info: LedEffectSettingInfo) {
        if (!isBleLogin()) return
        val channel = info.channel
        val stopEffect = connectionViewModel.ecuLedEffectStopEffect(channel)
        stopEffect.observe(this@LedEffectListFragment) {
            if (!it.isCommonOK) {
                VelritraToast.show(activity, "关闭预览失败:${it}")
            }
        }
    }

    /**
     * Saves the effect and then stops the preview, strictly in that order inside one coroutine.
     * Each suspendCall waits for its result, and a failure at either step shows a toast and
     * returns before the event is posted or the activity finished.
     */
    fun onEffectSelected(info: LedEffectSettingInfo) {
        if (!isBleLogin()) return
        val channel = info.channel
        val tag = info.tag
        val guid = info.info.guid
        val config = info.config
        lifecycleScope.launch {
            val liveEffect =
                connectionViewModel.ecuLedEffectSetEffectSetting(channel, tag, guid, config)
            val data = liveEffect.suspendCall(this@LedEffectListFragment)
            if (data.result != CommonResult.OK) {
                VelritraToast.show(activity, "设置失败:${data.result}")
                return@launch
            }
            // The preview is stopped only after the save succeeded, so a failed save leaves the
            // preview running while the dialog is already dismissed.
            val stopEffect = connectionViewModel.ecuLedEffectStopEffect(channel)
            val data2 = stopEffect.suspendCall(this@LedEffectListFragment)
            if (data2.result != CommonResult.OK) {
                VelritraToast.show(activity, "关闭预览失败:${data2.result}")
                return@launch
            }

            // Posts BaseEvent(642) on the default EventBus only after both the save and the stop
            // succeed, then finishes the activity.
            EventBus.getDefault().post(BaseEvent(642))

            mActivity.finish()
        }
    }

    /**
     * Requests the effects available for the chosen tag on the current channel and fills the list
     * in four groups. Nothing is requested when the Bluetooth or login check fails.
     */
    fun initView() {
        if (!isBleLogin()) return

        // The intent extra copied in onCreateView must be a LedEffectSettingInfo; the cast throws
        // otherwise.
        val openOrSelectEffect1 = mViewModel.openOrSelectEffect.get() as LedEffectSettingInfo
        val channelPosition = mViewModel.channelPosition.get()
        val channelList = mViewModel.channelList.get()

        LogUtil.i("zxu_led", "====> initView  guid:${openOrSelectEffect1.info.guid}")

        showLoading()
        // The request mask comes from LedEffectDefines, computed from the tag and the current
        // channel's chanInfo. It is sent with 0 as the second request field.
        val mask = LedEffectDefines.getMaskByTagAndChannel(
            openOrSelectEffect1.tag,
            channelList!![channelPosition!!].chanInfo
        )
        val ecuLedEffectListEffect = connectionViewModel.ecuLedEffectListEffect(
            OpLedEffect.GetEffectReq(
                mask, 0
            )
        );
        // Failure and an empty list both end with a toast and hide the loading indicator. No list
        // is submitted in either case.
        ecuLedEffectListEffect.observe(this@LedEffectListFragment) {
            if (!it.isCommonOK) {
                VelritraToast.show(activity, "获取灯效列表失败")
                hideLoading()
                return@observe
            }

            val effectList = it.data

            if (effectList.isEmpty()) {
                VelritraToast.show(activity, "无有效灯效")
                hideLoading()
                return@observe
            }

            LogUtil.i("zxu_led", "====> openOrSelectEffectTagEvent  effectList:${effectList}")

            // All four group lists are created on every successful load, so all four groups are
            // submitted even when some are empty.
            val singleList = ArrayList<OpLedEffect.EffectInfo>()
            val twoList = ArrayList<OpLedEffect.EffectInfo>()
            val threeList = ArrayList<OpLedEffect.EffectInfo>()
            val otherList = ArrayList<OpLedEffect.EffectInfo>()

            effectList.forEach {
                LogUtil.i(
                    "zxu_led",
                    "====> openOrSelectEffectTagEvent  effectList forEach name:${it.name} guid:${it.guid}"
                )
                // Guids 210–212 go to the two-colour list, and 220–222 to the three-colour list.
                // Guids 1, 2, 200–202 and 235 go to the single list. Guids 230–241 other than 235,
                // and any unlisted guid, go to the last list. For example, 235 lands in the single
                // list and 236 in the last.
                when (it.guid) {
                    // 双色
                    210,
                    211,
                    212,
                    -> twoList.add(it)

                    // 三色
                    220,
                    221,
                    222,
                    -> threeList.add(it)
                    230,
                    231,
                    232,
                    233,
                    234,
                    236,
                    237,
                    238,
                    239,
                    240,
                    241,
                    -> otherList.add(it)
                    // 单色
                    1,
                    2,
                    200,
                    201,
                    202,
                    235,
                    -> singleList.add(it)

                    else -> otherList.add(it)
                }
            }

            // The order of these entries is the order in which the groups are submitted to the
            // adapter.
            val list = mutableListOf<LedModeData>(
                LedModeData("单灯灯效", singleList),
                LedModeData("双色灯效", twoList),
                LedModeData("三色灯效", threeList),
                LedModeData("主题灯效", otherList),
            )
            // The groups are stored in the view model first, and the adapter receives the value
            // read back from that field.
            mViewModel.ledModelList.set(list)

            hideLoading()

            listModeAdapter.submitList(mViewModel.ledModelList.get())
        }
    }

    /**
     * Returns true only when Bluetooth is on and the connection is both connected and logged in.
     * The Bluetooth check runs first, and each failed check shows its own toast.
     */
    private fun isBleLogin(): Boolean {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            VelritraToast.show(activity, "蓝牙未开启")
            return false
        }
        if (connectionViewModel.isConnected() && connectionViewModel.loginConnectionState.isLogin)
            return true
        VelritraToast.show(activity, getString(R.string.toast_ble_not_connected))
        return false
    }

    /**
     * Configures the recycler through RecyclerViewUtils and creates the adapter with this
     * fragment's view model. Only then does it call initView, because initView's observer submits
     * to that adapter.
     */
    fun initRecycleView() {
        RecyclerViewUtils.initLinearRecyclerView(
            mActivity,
            mBinding.rvLedModel,
            12f,
            R.color.ceff0f5
        )
        listModeAdapter = ListModeAdapter(mActivity, mViewModel)
        mBinding.rvLedModel.adapter = listModeAdapter

        initView()
    }

    /**
     * Runs after onCreateView, so the view model already holds the intent extras that initView
     * needs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycleView()
    }

    /**
     * The title bar height and status bar font are reapplied on every resume, not only on the
     * first.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtils.with(activity).setTitleBarHeight(mBinding.clTitle, 48f)
        StatusBarUtils.setStatusFont(activity, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ActivityLedEffectListBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so a new fragment instance starts with empty
        // fields.
        mViewModel = ViewModelProvider(this).get(LedEffectListViewModel::class.java)
        mBinding.viewModel = mViewModel
        // These logs read and cast the same intent extras a second time, so a missing or mistyped
        // extra fails here before anything is stored.
        LogUtil.i(
            "zxu_led_List",
            "====> initView get:${activity?.intent?.getSerializableExtra("openOrSelectEffect") as LedEffectSettingInfo}"
        )
        LogUtil.i(
            "zxu_led_List",
            "====> initView get:${activity?.intent?.getIntExtra("channelPosition", -1)}"
        )
        LogUtil.i(
            "zxu_led_List",
            "====> initView get:${activity?.intent?.getSerializableExtra("channelList") as List<ChannelSettingData>}"
        )
        // The three extras are copied into the view model here; channelPosition falls back to -1
        // when the extra is missing.
        mViewModel.channelList.set(activity?.intent?.getSerializableExtra("channelList") as List<ChannelSettingData>)
        mViewModel.openOrSelectEffect.set(activity?.intent?.getSerializableExtra("openOrSelectEffect") as LedEffectSettingInfo)
        mViewModel.channelPosition.set(activity?.intent?.getIntExtra("channelPosition", -1))
        // The connection view model comes from the application-wide BLE service rather than from
        // this fragment's view model provider.
        distributionServices = VelritraApplication.getInstance().bleServiceInstance
        connectionViewModel = distributionServices.globalConnectionViewModel
        return mBinding!!.root
    }

    override fun removeEventListener() {

    }

    companion object {

        private var instance: LedEffectListFragment? = null

        /**
         * Creates a new fragment on each call, so no fragment outlives the activity that hosts it.
         */
        fun getInstance(): LedEffectListFragment {
            return LedEffectListFragment()
        }
    }
}
