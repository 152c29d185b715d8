/*
 * Fills a BuyPriceViewModel from the hosting activity's "IntentMsg" extra and turns the
 * ViewModel's observable events into UI actions: toasts, a loading indicator, two bottom wheel
 * pickers for battery type and battery spec, and a modal error dialog. onCreateView copies the
 * extra's fields into the ViewModel's observable fields. addEventListener then subscribes to the
 * ViewModel's event fields. Those callbacks only react to changes made after they are registered.
 * A commitEvent makes the fragment call saveStoreInfo; the saveEvent that follows builds a fresh
 * IntentMsg, opens BindCarBleSearchActivity and finishes the host activity. Both pickers share
 * typePosition in the ViewModel to hold the wheel's current index.
 */
package com.velritra.run.intelligence.model.bind_car.buy_price

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.huangxiaoliang.popup.PopupCompat
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityBuyPriceBinding
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.bind_car.activity.BindCarBleSearchActivity
import com.velritra.run.intelligence.model.mine_battery_information.bean.BatterySpecBean
import com.velritra.run.intelligence.model.mine_battery_information.bean.BatteryTypeBean
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast

class BuyPriceFragment : BaseFragment() {
    /**
     * Inflated in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var mBinding: ActivityBuyPriceBinding
    lateinit var mViewModel: BuyPriceViewModel
    lateinit var intentMsg: IntentMsg
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ActivityBuyPriceBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the ViewModel to this fragment rather than to the host
        // activity.
        mViewModel = ViewModelProvider(this).get(BuyPriceViewModel::class.java)
        mBinding.viewModel = mViewModel
        // The host activity must carry a Parcelable extra under "IntentMsg"; if it is absent, the
        // null result fails the cast to the non-null IntentMsg and onCreateView throws.
        intentMsg = requireActivity().intent.getParcelableExtra<Parcelable>("IntentMsg") as IntentMsg
        mViewModel.frame.set(intentMsg.frame)
        mViewModel.coding.set(intentMsg.coding)
        mViewModel.carType.set(intentMsg.carType)
        mViewModel.storeCode.set(intentMsg.storeCode)
        mViewModel.storeId.set(intentMsg.storeId)
        mViewModel.storeName.set(intentMsg.storeName)
        mViewModel.bindStoreBean.set(intentMsg.bindStoreBean)
        // A null fmac is stored as an empty string, so the later saveEvent handler forwards a
        // non-null value.
        mViewModel.fmac.set(if (intentMsg.fmac == null) "" else intentMsg.fmac)
        // Logs each copied field under one tag so the values received from the intent can be
        // checked in one place.
        LogUtil.i("velritra_BuyPriceFragment", "--------------------------------- frame:" + mViewModel.frame.get())
        LogUtil.i(
            "velritra_BuyPriceFragment", "--------------------------------- coding:" + mViewModel.coding.get()
        )
        LogUtil.i(
            "velritra_BuyPriceFragment", "--------------------------------- carType:" + mViewModel.carType.get()
        )
        LogUtil.i(
            "velritra_BuyPriceFragment", "--------------------------------- storeCode:" + mViewModel.storeCode.get()
        )
        LogUtil.i(
            "velritra_BuyPriceFragment", "--------------------------------- storeId:" + mViewModel.storeId.get()
        )
        LogUtil.i(
            "velritra_BuyPriceFragment", "--------------------------------- storeName:" + mViewModel.storeName.get()
        )
        LogUtil.i(
            "velritra_BuyPriceFragment",
            "--------------------------------- bindStoreBean:" + mViewModel.bindStoreBean.get()
        )
        LogUtil.i(
            "velritra_BuyPriceFragment", "--------------------------------- fmac:" + mViewModel.fmac.get()
        )
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar styling is reapplied after returning from
        // another screen.
        StatusBarUtils.setStatusTransparent(activity)
        StatusBarUtils.setStatusFont(activity, true)
        // Clears the etId field on every resume, including when the user comes back from an
        // activity this fragment opened.
        mBinding.etId.setText("")
    }

    override fun addEventListener() {
        // Passes the wrapper's contentIfNotHandled, which may be null, straight to the toast.
        mViewModel.showMessageEvent
            .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    VelritraToast.show(
                        activity,
                        mViewModel.showMessageEvent.get()?.contentIfNotHandled
                    )
                }
            })
        mViewModel.startLoadingEvent
            .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    showLoading()
                }
            })
        mViewModel.endLoadingEvent
            .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    hideLoading()
                }
            })
        // Falls back to mActivity when the fragment is no longer attached and activity is null.
        mViewModel.backEvent
            .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    (activity ?: mActivity).finish()
                }
            })
        mViewModel.cl1Event
            .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The type picker opens only once batteryTypeLabelBeans has been set; until
                    // then the user gets the data-loading toast instead.
                    if (mViewModel.batteryTypeLabelBeans.get() != null) {

                        // The wheel starts at item 0, and typePosition changes only when the user
                        // scrolls. Resetting it here makes a confirm without scrolling pick the
                        // first entry instead of a position left over from an earlier dialog.
                        mViewModel.typePosition.set(0)

                        PopupCompat.get()
                            .asDialogActivity(context)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_info_select_set_address)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .gravity(Gravity.BOTTOM)
                            .clickListener(R.id.tv_submit) { popupInterface, view, holder ->

                                val batteryTypeBeans_2 = mViewModel.batteryTypeBeans.get()!!
                                // A null position falls back to 0, so a null typePosition selects
                                // the first battery type.
                                val index = if (mViewModel.typePosition.get() == null) 0 else mViewModel.typePosition.get()

                                // This assumes batteryTypeBeans and batteryTypeLabelBeans are
                                // index-aligned: wheel label i must describe bean i. A shorter
                                // bean list makes get throw.
                                val batteryTypeBean: BatteryTypeBean =
                                    batteryTypeBeans_2.get(index!!)
                                val batteryTypeId = batteryTypeBean.type
                                val batteryTypeNm: String? = batteryTypeBean.name

                                LogUtil.i(
                                    "velritra_BuyPriceFragment", "--------------------------------- batteryTypeId:$batteryTypeId"
                                )
                                LogUtil.i(
                                    "velritra_BuyPriceFragment", "--------------------------------- batteryTypeNm:$batteryTypeNm"
                                )
                                mViewModel.typeName.set(batteryTypeNm)
                                mViewModel.typeId.set(batteryTypeId)
                                // The spec list depends on the type, so the previously chosen spec
                                // is cleared before specs for the new type are requested.
                                mViewModel.specName.set("")
                                mViewModel.specCode.set("")

                                // Requests the specs for the chosen type. The spec picker keeps
                                // showing the loading toast until batterySpecLabelBeans is set.
                                mViewModel.getBatterySpecByType(batteryTypeId)

                                popupInterface.dismiss()
                            }
                            .clickListener(R.id.iv_cancel) { popupInterface, view, holder ->
                                popupInterface.dismiss()
                            }
                            .bindViewListener { holder ->
                                val title = holder.getView<TextView>(R.id.tv_tip)
                                // The title is a fixed literal rather than a string resource, so
                                // it does not follow the app's localisation.
                                title.text = "电池类型"

                                val wvAddress: WheelView = holder.getView(R.id.wv_address)
                                // Shows 5 rows, no wrap-around, and starts at item 0, which
                                // matches the typePosition reset made just before the dialog
                                // opened.
                                wvAddress.setItemsVisibleCount(5)
                                wvAddress.setCyclic(false)
                                wvAddress.currentItem = 0
                                wvAddress.setDividerColor(context!!.resources.getColor(R.color.ceff0f4))
                                wvAddress.setLineSpacingMultiplier(2f)
                                wvAddress.adapter = ArrayWheelAdapter(
                                    mViewModel.batteryTypeLabelBeans.get()
                                )
                                // Each scroll writes the selected index into typePosition, and
                                // tv_submit reads it back.
                                wvAddress.setOnItemSelectedListener { index ->
                                    mViewModel.typePosition.set(index)
                                }
                            }
                            .create()
                            .show()

                    } else
                        VelritraToast.show(activity, getString(R.string.toast_data_loading_msg))
                }
            })
        mViewModel.cl2Event
            .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The same loading guard as the type picker, applied here to the spec labels.
                    if (mViewModel.batterySpecLabelBeans.get() != null) {

                        // The spec wheel reuses typePosition. Without this reset, a type chosen at
                        // index 3 followed by a spec list of two entries would make get(3) below
                        // throw when the user confirms without scrolling.
                        mViewModel.typePosition.set(0)

                        PopupCompat.get()
                            .asDialogActivity(context)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_info_select_set_address)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .gravity(Gravity.BOTTOM)
                            .clickListener(R.id.tv_submit) { popupInterface, view, holder ->

                                val batterySpecBeans = mViewModel.batterySpecBeans.get()!!
                                val batterySpecBean: BatterySpecBean =
                                    batterySpecBeans.get(mViewModel.typePosition.get()!!)
                                // The code goes to specCode and the spec text to specName. These
                                // are the fields the type picker cleared.
                                val batterySpecCode: String? = batterySpecBean.code
                                val batterySpecNm: String? = batterySpecBean.spec

                                LogUtil.i(
                                    "velritra_BuyPriceFragment", "--------------------------------- batterySpecCode:$batterySpecCode"
                                )
                                LogUtil.i(
                                    "velritra_BuyPriceFragment", "--------------------------------- batterySpecNm:$batterySpecNm"
                                )
                                mViewModel.specName.set(batterySpecNm)
                                mViewModel.specCode.set(batterySpecCode)

                                popupInterface.dismiss()
                            }
                            .clickListener(R.id.iv_cancel) { popupInterface, view, holder ->
                                popupInterface.dismiss()
                            }
                            .bindViewListener { holder ->
                                val title = holder.getView<TextView>(R.id.tv_tip)
                                title.text = "电池规格"

                                val wvAddress: WheelView = holder.getView(R.id.wv_address)
                                wvAddress.setItemsVisibleCount(5)
                                wvAddress.setCyclic(false)
                                wvAddress.currentItem = 0
                                wvAddress.setDividerColor(context!!.resources.getColor(R.color.ceff0f4))
                                wvAddress.setLineSpacingMultiplier(2f)
                                wvAddress.adapter = ArrayWheelAdapter(
                                    mViewModel.batterySpecLabelBeans.get()
                                )
                                wvAddress.setOnItemSelectedListener { index ->
                                    mViewModel.typePosition.set(index)
                                }
                            }
                            .create()
                            .show()
                    } else
                        VelritraToast.show(activity, getString(R.string.toast_data_loading_msg))
                }
            })
        // Shows the commit error message in the modal dialog built by pricePup.
        mViewModel.commitErroEvent
            .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val msg = mViewModel.commitErroEvent.get()?.contentIfNotHandled
                    pricePup(msg)
                }
            })
        // A successful commit leads to saveStoreInfo; the result comes back through saveEvent
        // below.
        mViewModel.commitEvent
            .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    mViewModel.saveStoreInfo()
                }
            })
        mViewModel.saveEvent
            .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The not-null assertion throws if the wrapper returns null, for example when
                    // its content was already taken.
                    val saveStoreInfoBean =
                        mViewModel.saveEvent.get()?.contentIfNotHandled!!
                    // bindStoreBean must have been set from the intent in onCreateView; a null
                    // value throws here.
                    val bindStoreBean = mViewModel.bindStoreBean.get()!!
                    LogUtil.i(
                        "velritra_bind_store",
                        "--------------------------------- saveEvent bean:$saveStoreInfoBean"
                    )
                    LogUtil.i(
                        "velritra_bind_store",
                        "--------------------------------- saveEvent get:$bindStoreBean"
                    )
                    // A new IntentMsg is built rather than reusing the intentMsg field, so only
                    // the fields copied below reach the next screen.
                    val intentMsg = IntentMsg()
                    intentMsg.bindSuccCarId = bindStoreBean.bindSuccCarId
                    intentMsg.bindSuccCarName = bindStoreBean.bindSuccCarName
                    intentMsg.childrenPswd = bindStoreBean.childrenPswd
                    intentMsg.mainPswd = bindStoreBean.mainPswd
                    intentMsg.isBluetooth = bindStoreBean.isBluetooth
                    // The MAC and IMEI are forwarded only when isBluetooth equals "0"; both tests
                    // match the same case. For any other value, including null, those two fields
                    // stay unset.
                    if (bindStoreBean.isBluetooth == "0" || "0".equals(bindStoreBean.isBluetooth)) {
                        intentMsg.bindSuccCarMac = bindStoreBean.bindSuccCarMac
                        intentMsg.bindSuccImei = bindStoreBean.bindSuccImei
                    }
                    // Forwards the fmac read in onCreateView, which is an empty string when the
                    // original extra had none.
                    intentMsg.fmac = mViewModel.fmac.get()
                    // The host activity is finished right after launching, so Back from the search
                    // screen does not return to this one.
                    ActivityUtils.launchActivity(
                        context,
                        BindCarBleSearchActivity::class.java, intentMsg
                    )
                    (activity ?: mActivity).finish()
                }
            })
    }

    /**
     * Modal error dialog: back press and outside taps are disabled, so only tv_know closes it. A
     * null str leaves tv_name with empty text.
     */
    fun pricePup(str: String?) {
        PopupCompat.get()
            .asDialog(context)
            .themeStyle(R.style.MTPopup_Dialog)
            .view(R.layout.dialog_bind_buy_price_msg_erro)
            .radius(50)
            .animStyle(R.style.main_menu_animStyle_dialog)
            .width(ViewGroup.LayoutParams.MATCH_PARENT)
            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
            .dimAmount(0.5f)
            .cancelable(false)
            .cancelableOutside(false)
            .radiusSideBottom(80)
            .gravity(Gravity.CENTER)
            .clickListener(R.id.tv_know) { popupInterface, view1, holder ->
                popupInterface.dismiss()
            }
            .bindViewListener { holder ->
                val msg = holder.getView<TextView>(R.id.tv_name)
                msg.text = str
            }
            .create()
            .show()
    }

    /**
     * Nothing is unregistered here; the callbacks added in addEventListener stay attached to the
     * ViewModel's fields.
     */
    override fun removeEventListener() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache only when the cached fragment is this one, so destroying another
        // instance leaves the cached one in place.
        if (instance === this) instance = null
    }

    /**
     * The first getInstance call creates the fragment and caches it. Later calls return that same
     * object until it is destroyed.
     */
    companion object {
        /**
         * Holds the fragment returned by getInstance until that fragment's onDestroy clears it.
         */
        private var instance: BuyPriceFragment? = null

        /**
         * Checks the cache once without a lock, then again inside synchronized on the companion
         * object, so two threads racing on an empty cache create at most one fragment between
         * them.
         */
        fun getInstance(): BuyPriceFragment =
            instance ?: synchronized(this) {
                instance ?: BuyPriceFragment().also { instance = it }
            }
    }


}
