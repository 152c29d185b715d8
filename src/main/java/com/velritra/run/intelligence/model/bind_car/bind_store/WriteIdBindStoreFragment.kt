/*
 * Lets the user enter a store ID and bind the car carried in the launching intent to that store.
 * onCreateView reads an IntentMsg from the host activity's intent and seeds the view model's
 * bindStoreBean with it. addEventListener then subscribes to the view model's observable events:
 * toasts, loading, back, a help page and the check and save results. A checkEvent opens a confirm
 * dialog, whose submit calls saveStoreInfo. A saveEvent forwards the bound car's data to
 * BindCarBleSearchActivity and closes this page.
 */
package com.velritra.run.intelligence.model.bind_car.bind_store

import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import com.huangxiaoliang.popup.PopupCompat
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseFragment
import com.velritra.run.intelligence.databinding.ActivityWriteIdBindStoreBinding
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.bind_car.activity.BindCarBleSearchActivity
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.StatusBarUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.net.VelritraHost

/**
 * Every listener reads mViewModel, so onCreateView must assign it before any event arrives.
 */
class WriteIdBindStoreFragment : BaseFragment() {


    /**
     * These lateinit fields are assigned in onCreateView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityWriteIdBindStoreBinding
    lateinit var mViewModel: WriteIdBindStoreViewModel
    lateinit var intentMsg: IntentMsg

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ActivityWriteIdBindStoreBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so its state survives configuration changes
        // of the fragment.
        mViewModel = ViewModelProvider(this).get(WriteIdBindStoreViewModel::class.java)

        // The double-bang throws NullPointerException when the activity was started without an
        // "IntentMsg" extra, and the cast throws ClassCastException for any other Parcelable type.
        intentMsg = requireActivity().intent.getParcelableExtra<Parcelable>("IntentMsg")!! as IntentMsg

        mBinding.viewModel = mViewModel
        // Later callbacks read bindStoreBean from the view model rather than from intentMsg, so it
        // must be set here.
        mViewModel.bindStoreBean.set(intentMsg.bindStoreBean)

        // Logs storeIdStr as the view model holds it at creation time, before the user types
        // anything.
        LogUtil.i("velritra_bind_store", "--------------------------------- storeIdStr:${mViewModel.storeIdStr.get()}")
        LogUtil.i("velritra_bind_store", "--------------------------------- bindStoreBean:${mViewModel.bindStoreBean.get()}")

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusTransparent(activity)
        StatusBarUtils.setStatusFont(activity, true)
        // Empties the ID field on every resume, including when the user returns from the help
        // browser page.
        mBinding.etId.setText("")
    }


    override fun addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Shows whatever contentIfNotHandled yields, which may be null.
                VelritraToast.show(activity, mViewModel.showMessageEvent.get()?.contentIfNotHandled)
            }
        })

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                showLoading()
            }
        })

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                hideLoading()
            }
        })

        mViewModel.backEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                (activity ?: mActivity).finish()
            }
        })

        mViewModel.tipEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Opens the help page in BrowserActivity, with a fixed title and a URL made of
                // VelritraHost.HOST_URL_HTML followed by "storeCode.html".
                val msg = IntentMsg()
                msg.pageTitle = "门店编号如何查找"
                msg.url = VelritraHost.HOST_URL_HTML + "storeCode.html"
                ActivityUtils.launchActivity(context, BrowserActivity::class.java, msg)
            }
        })

        mViewModel.checkEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // bindStoreBean is captured here, when the check result arrives, and the submit
                // handler below uses this captured value. A null event content ends the callback
                // before any dialog opens.
                val it = mViewModel.checkEvent.get()?.contentIfNotHandled
                val bindStoreBean = mViewModel.bindStoreBean.get()
                if (it == null) return
                LogUtil.i("velritra_bind_store", "--------------------------------- it storeId:${it.storeId}")
                LogUtil.i("velritra_bind_store", "--------------------------------- it storeCode:${it.storeCode}")
                LogUtil.i("velritra_bind_store", "--------------------------------- it storeName:${it.storeName}")
                // The store is only treated as not found when id, code and name are all empty
                if (it.storeId.isNullOrEmpty() && it.storeCode.isNullOrEmpty() && it.storeName.isNullOrEmpty()) {
                    // Error dialog. Back and outside taps cannot close it, so tv_know is its only
                    // dismiss path.
                    PopupCompat.get().asDialog(context)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_bind_store_check_msg_erro)
                            .radius(50)
                            .animStyle(R.style.main_menu_animStyle_dialog)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .radiusSideBottom(80)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_know) { dialog, view, viewHolder ->
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                } else {
                    // Confirm dialog that shows the found store and offers two actions: scan again
                    // or submit. Like the error dialog, only its buttons can close it.
                    PopupCompat.get().asDialog(context)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_bind_store_check_msg)
                            .radius(50)
                            .animStyle(R.style.main_menu_animStyle_dialog)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .radiusSideBottom(80)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_again) { dialog, view, viewHolder ->
                                dialog.dismiss()


                                // Passes the current bindStoreBean on to ScanStoreActivity so the
                                // scan page keeps the same car data. This page then finishes.
                                val msg = IntentMsg().apply {
                                    this.bindStoreBean = mViewModel.bindStoreBean.get()
                                }
                                ActivityUtils.launchActivity(
                                        context,
                                        ScanStoreActivity::class.java,
                                        msg
                                )


                                (activity ?: mActivity).finish()
                            }
                            .clickListener(R.id.tv_submit) { dialog, view, viewHolder ->
                                dialog.dismiss()

                                // The car's frame value is used as the car id in the save request.
                                // It is null if no bean was set.
                                val bindSuccCarId = bindStoreBean?.frame

                                // The checked store's id, code and name go to the view model
                                // unchanged. Navigation happens in the saveEvent listener below
                                // when that event fires.
                                mViewModel.saveStoreInfo(
                                        bindSuccCarId,
                                        it.storeId,
                                        it.storeCode,
                                        it.storeName
                                )
                            }
                            .bindViewListener { viewHolder ->
                                val tv_name = viewHolder.getView(R.id.tv_name) as TextView
                                // Both views are cast to TextView, so the dialog layout must
                                // declare them as TextViews or the cast throws.
                                val tv_id = viewHolder.getView(R.id.tv_id) as TextView

                                tv_name.text = it.storeName
                                // tv_id shows storeCode, not storeId, after a fixed label.
                                tv_id.text = "门店编号:${it.storeCode}"
                            }
                            .create()
                            .show()
                }

            }
        })

        mViewModel.saveEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Both double-bangs throw NullPointerException if saveEvent carries null or
                // already handled content, or if no bindStoreBean was set.
                val it = mViewModel.saveEvent.get()?.contentIfNotHandled!!
                val bindStoreBean = mViewModel.bindStoreBean.get()!!

                LogUtil.i("velritra_bind_store", "--------------------------------- saveEvent bean:${it}")
                LogUtil.i("velritra_bind_store", "--------------------------------- saveEvent get:${bindStoreBean}")


                // Copies the bound car's id, name, both passwords and the Bluetooth flag from the
                // stored bean into a fresh IntentMsg.
                val msg = IntentMsg().apply {
                    bindSuccCarId = bindStoreBean.bindSuccCarId
                    bindSuccCarName = bindStoreBean.bindSuccCarName
                    childrenPswd = bindStoreBean.childrenPswd
                    mainPswd = bindStoreBean.mainPswd
                    isBluetooth = bindStoreBean.isBluetooth
                    // MAC and IMEI are copied only when isBluetooth is exactly "0". For "1", null
                    // or any other value, the message carries no MAC or IMEI.
                    if (bindStoreBean.isBluetooth == "0" || "0" == bindStoreBean.isBluetooth) {
                        bindSuccCarMac = bindStoreBean.bindSuccCarMac
                        bindSuccImei = bindStoreBean.bindSuccImei
                    }
                }
                // Opens BLE search and then finishes this page, so Back from the search does not
                // return here.
                ActivityUtils.launchActivity(
                        context,
                        BindCarBleSearchActivity::class.java,
                        msg
                )
                (activity ?: mActivity).finish()
            }
        })
    }

    /**
     * Nothing is removed here, so the callbacks added in addEventListener stay registered on the
     * view model.
     */
    override fun removeEventListener() {
    }

    companion object {
        /**
         * The getter is exposed to Java as instanceOrNew and builds the fragment lazily on first
         * read.
         */
        @get:JvmName("instanceOrNew")
        private var instance: WriteIdBindStoreFragment? = null
            get() {
                // The outer check skips locking once the instance exists. The inner check, under
                // the lock on the companion, stops a second creation by a thread that was waiting
                // for that lock.
                if (field == null) {
                    synchronized(this) {
                        if (field == null) {
                            field = WriteIdBindStoreFragment()
                        }
                    }
                }
                // Once created, this same instance is returned on every later read.
                return field
            }

        /**
         * Returns a new fragment on each call, so every page holds its own instance.
         */
        fun getInstance(): WriteIdBindStoreFragment {
            return WriteIdBindStoreFragment()
        }
    }

}
