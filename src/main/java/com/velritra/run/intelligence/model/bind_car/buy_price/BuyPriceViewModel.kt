/*
 * Loads battery types as soon as it is constructed, turns each fetched list into parallel label
 * lists for dropdowns, and validates and submits two forms: a purchase price and a store binding.
 * Both submissions read ObservableFields that the screen fills in, so values must be set on those
 * fields before the submit call. Taps come through onClick, which drops fast repeats and turns
 * each remaining tap into a one-shot Event on a field the view observes. The type and price
 * requests call startLoading on subscribe and endLoading on completion or error; saveStoreInfo
 * does neither.
 */
package com.velritra.run.intelligence.model.bind_car.buy_price

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.databinding.ObservableField

import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.bind_car.bean.BindStoreBean
import com.velritra.run.intelligence.model.bind_car.bean.SaveStoreInfoBean
import com.velritra.run.intelligence.model.mine_battery_information.bean.BatterySpecBean
import com.velritra.run.intelligence.model.mine_battery_information.bean.BatteryTypeBean
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.net.ApiException
import com.velritra.run.intelligence.net.VelritraRepository

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Holds the battery, price and store fields for the purchase-price screen, and submits them
 * through VelritraRepository.
 */
class BuyPriceViewModel : BaseViewModel() {
    /**
     * Except for the last two, these events carry an empty string and act only as signals;
     * commitErroEvent carries an ApiException message and saveEvent the saved store result.
     */
    val backEvent = ObservableField<Event<String>>()
    val cl1Event = ObservableField<Event<String>>()
    val cl2Event = ObservableField<Event<String>>()
    val commitEvent = ObservableField<Event<String>>()
    val commitErroEvent = ObservableField<Event<String>>()
    val saveEvent = ObservableField<Event<SaveStoreInfoBean>>()

    //价格
    var howStr = ObservableField<String>()
    /**
     * Assigned in init; afterTextChanged copies the whole text into howStr, so howStr follows the
     * price input only while the view has this watcher attached.
     */
    val textWatcher: TextWatcher

    //下拉的电池数据
    var batteryTypeBeans = ObservableField<List<BatteryTypeBean>>()
    /**
     * Stays unset until getBatterySpecByType is called, since init fetches only types.
     */
    var batterySpecBeans = ObservableField<List<BatterySpecBean>>()
    /**
     * Each label list matches its bean list index for index: label i is the name or spec of bean
     * i, so a dropdown position maps straight back to its bean.
     */
    var batteryTypeLabelBeans = ObservableField<List<String>>()
    var batterySpecLabelBeans = ObservableField<List<String>>()

    //下拉框选中的position
    var typePosition = ObservableField<Int>(0)
    /**
     * preferencesPrice treats an empty typeId or specCode as not chosen; typeName and specName are
     * not read here.
     */
    var typeName = ObservableField<String>("")
    var typeId = ObservableField<String>("")
    var specName = ObservableField<String>("")
    var specCode = ObservableField<String>("")


    /**
     * All three are required by preferencesPrice, and frame is also the first check in
     * saveStoreInfo.
     */
    var frame = ObservableField<String>("")
    var coding = ObservableField<String>("")
    var carType = ObservableField<String>("")


    //存储门店的内容
    var storeCode = ObservableField<String>("")
    /**
     * storeId and storeName are required only by saveStoreInfo; storeCode is required by both
     * submissions.
     */
    var storeId = ObservableField<String>("")
    var storeName = ObservableField<String>("")
    var bindStoreBean = ObservableField<BindStoreBean>()
    var fmac = ObservableField<String>("")

    /**
     * A single repository instance serves all four requests.
     */
    var mVelriTraRepository = VelritraRepository()

    /**
     * The type request starts during construction, before textWatcher is assigned.
     */
    init {
        howStr.set("")
        bindStoreBean.set(null)
        getBatteryTypeBeans()
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                howStr.set(s.toString())
            }
        }

    }

    /**
     * Each id gets its own DoubleClickUtils check keyed by that id, and a fast repeat returns
     * before anything is set. Ids not listed are ignored. tv_commit submits directly instead of
     * posting an event.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return
                }
                backEvent.set(Event(""))
            }
            R.id.cl_1 -> {
                if (DoubleClickUtils.isFastDoubleClick(R.id.cl_1)) {
                    return
                }
                cl1Event.set(Event(""))
            }
            R.id.cl_2 -> {
                if (DoubleClickUtils.isFastDoubleClick(R.id.cl_2)) {
                    return
                }
                cl2Event.set(Event(""))
            }
            R.id.tv_commit -> {
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_commit)) {
                    return
                }
                preferencesPrice()
            }
        }
    }

    //获取电池类型列表
    fun getBatteryTypeBeans() {
        mVelriTraRepository.getBatteryTypeBeans().subscribe(object : Observer<List<BatteryTypeBean>> {
            override fun onComplete() {
                // Wrapping endLoading in try/catch means a failure there is only printed and is
                // not raised back through the stream.
                try {
                    endLoading()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSubscribe(d: Disposable) {
                startLoading()
            }

            // Both fields are replaced on each emission; for example, types named A and B give
            // labels [A, B].
            override fun onNext(result: List<BatteryTypeBean>) {
                batteryTypeBeans.set(result)
                val list = mutableListOf<String>()
                result.forEach {
                    list.add(it.name)
                }
                batteryTypeLabelBeans.set(list)
            }

            override fun onError(e: Throwable) {
                try {
                    endLoading()
                    dealThrowable(e)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    //获取电池规格列表
    fun getBatterySpecByType(typeId: String) {
        // The same loading pattern as the type request; each call replaces the previous spec
        // lists, so a newly chosen type overwrites the old specs.
        mVelriTraRepository.getBatterySpecByType(typeId).subscribe(object : Observer<List<BatterySpecBean>> {
            override fun onComplete() {
                try {
                    endLoading()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSubscribe(d: Disposable) {
                startLoading()
            }

            override fun onNext(result: List<BatterySpecBean>) {
                batterySpecBeans.set(result)
                val list = mutableListOf<String>()
                result.forEach {
                    // Labels come from spec rather than name.
                    list.add(it.spec)
                }
                batterySpecLabelBeans.set(list)
            }

            override fun onError(e: Throwable) {
                try {
                    endLoading()
                    dealThrowable(e)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    //提交数据
    fun preferencesPrice() {

        // The checks run in a fixed order and only the first empty field shows a message, so one
        // tap yields at most one message and sends nothing. For example, with typeId set and
        // specCode empty, only the spec message appears. A string of spaces counts as filled.
        when {
            typeId.get().isNullOrEmpty() -> showMessageEvent.set(Event("电池类型不能为空"))
            specCode.get().isNullOrEmpty() -> showMessageEvent.set(Event("电池规格不能为空"))
            howStr.get().isNullOrEmpty() -> showMessageEvent .set(Event("购买价格不能为空"))
            frame.get().isNullOrEmpty() -> showMessageEvent.set(Event("frame不能为空"))
            carType.get().isNullOrEmpty() -> showMessageEvent.set(Event("carType不能为空"))
            coding.get().isNullOrEmpty() -> showMessageEvent.set(Event("coding不能为空"))
            storeCode.get().isNullOrEmpty() -> showMessageEvent.set(Event("storeCode不能为空"))
            else -> mVelriTraRepository.preferencesPrice(frame.get(), carType.get(), coding.get(), howStr.get(), storeCode.get(), typeId.get(), specCode.get()).subscribe(object : Observer<String> {
                override fun onComplete() {
                    try {
                        endLoading()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    startLoading()
                }

                // The returned string is ignored; success is signalled by an empty Event.
                override fun onNext(result: String) {
                    commitEvent.set(Event(""))
                }

                // Only ApiException messages reach commitErroEvent. Any other failure ends
                // loading and is passed to dealThrowable.
                override fun onError(e: Throwable) {
                    try {
                        endLoading()
                        if (e is ApiException) {
                            commitErroEvent.set(Event(e.msg))
                        } else {
                            dealThrowable(e)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    //存储门店信息
    fun saveStoreInfo() {
        // The same first-empty-wins validation as preferencesPrice, with its own messages and
        // checks in its own order.
        when {
            frame.get().isNullOrEmpty() -> showMessageEvent.set(Event("车架号不能为空"))
            storeId.get().isNullOrEmpty() -> showMessageEvent.set(Event("门店ID不能为空"))
            storeCode.get().isNullOrEmpty() -> showMessageEvent.set(Event("门店编号不能为空"))
            storeName.get().isNullOrEmpty() -> showMessageEvent.set(Event("门店名称不能为空"))
            else -> mVelriTraRepository.saveStoreInfo(frame.get(), storeId.get(), storeCode.get(), storeName.get()).subscribe(object : Observer<SaveStoreInfoBean> {
                // No loading indicator is started or stopped for this request.
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: SaveStoreInfoBean) {
                    // The saved result is passed through unchanged for the view to use.
                    saveEvent.set(Event(t))
                }

                // Every failure goes to dealThrowable; unlike preferencesPrice, ApiException gets
                // no separate event here.
                override fun onError(e: Throwable) {
                    try {
                        dealThrowable(e)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }
}
