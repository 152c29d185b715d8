/*
 * Backs a screen where the user types a store number, checks it through the repository, then saves
 * the store binding for a vehicle. Typed text flows through textWatcher into storeIdStr. onClick
 * routes the back, tip and check taps to one-shot Event fields the view observes. getStoreInfo and
 * saveStoreInfo each validate their input, then subscribe to a repository call. Each raises
 * loading on subscribe, publishes the result bean through checkEvent or saveEvent, and ends
 * loading on error or completion. Validation failures go out through showMessageEvent from
 * BaseViewModel, and no request is made.
 */
package com.velritra.run.intelligence.model.bind_car.bind_store

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.databinding.ObservableField

import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.bind_car.bean.BindStoreBean
import com.velritra.run.intelligence.model.bind_car.bean.GetStoreInfoBean
import com.velritra.run.intelligence.model.bind_car.bean.SaveStoreInfoBean
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.net.VelritraRepository

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class WriteIdBindStoreViewModel : BaseViewModel(){

    /**
     * The back and tip events carry an empty string payload; only the change of value matters to
     * the observer.
     */
    val backEvent: ObservableField<Event<String>> = ObservableField()
    val tipEvent: ObservableField<Event<String>> = ObservableField()
    val checkEvent: ObservableField<Event<GetStoreInfoBean>> = ObservableField()
    val saveEvent: ObservableField<Event<SaveStoreInfoBean>> = ObservableField()
    var bindStoreBean: ObservableField<BindStoreBean> = ObservableField()
    /**
     * Holds the raw text of the input, kept current by textWatcher; it starts as "", so an
     * untouched field fails the check in getStoreInfo.
     */
    var storeIdStr: ObservableField<String> = ObservableField()
    var mVelriTraRepository: VelritraRepository = VelritraRepository()

    var tip: ObservableField<String> = ObservableField()

    init {
        bindStoreBean.set(null)
        storeIdStr.set("")
        tip.set("门店编号如何查找")
    }

    /**
     * Ids other than the three listed are ignored; when DoubleClickUtils.isFastDoubleClick reports
     * a repeat for that id, the tap is dropped.
     */
    fun onClick(v: View){
        when(v.id){
            R.id.iv_back -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(Event(""))
                }
            }
            R.id.tv_3 ->{
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_3)){
                    tipEvent.set(Event(""))
                }
            }
            R.id.tv_check ->{
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_check)){
                    getStoreInfo()
                }
            }
        }
    }

    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        // The whole current text replaces storeIdStr on each edit, so typing "A1" stores "A" and
        // then "A1".
        override fun afterTextChanged(s: Editable) {
            storeIdStr.set(s.toString())
        }
    }

    fun getStoreInfo(){
        // Null or "" stops here with a message and no request; whitespace-only text passes and is
        // sent as it is.
        if (storeIdStr.get().isNullOrEmpty()){
            showMessageEvent.set(Event("门店编号不能为空"))
            return
        }
        mVelriTraRepository.getStoreInfo(storeIdStr.get()).subscribe(object :
            Observer<GetStoreInfoBean> {
            override fun onSubscribe(d: Disposable) {
                startLoading()
            }

            // The bean goes to the view through checkEvent; loading stays on until onComplete or
            // onError ends it.
            override fun onNext(t: GetStoreInfoBean) {
                checkEvent.set(Event(t))
            }

            override fun onError(e: Throwable) {
                // If endLoading throws, dealThrowable is skipped; any exception from either is
                // only printed, so it never leaves the callback.
                try {
                    endLoading()
                    dealThrowable(e)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
                try {
                    endLoading()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Checks vin, storeId, storeCode and storeName in that order and reports only the first that
     * is null or empty; for example, vin set and storeId null shows the store ID message and sends
     * nothing.
     */
    fun saveStoreInfo(vin: String?, storeId: String?, storeCode: String?, storeName: String?){
        if (vin.isNullOrEmpty()){
            showMessageEvent.set(Event("车架号不能为空"))
            return
        }

        if (storeId.isNullOrEmpty()){
            showMessageEvent.set(Event("门店ID不能为空"))
            return
        }

        if (storeCode.isNullOrEmpty()){
            showMessageEvent.set(Event("门店编号不能为空"))
            return
        }

        if (storeName.isNullOrEmpty()){
            showMessageEvent.set(Event("门店名称不能为空"))
            return
        }

        // Same loading and error handling as getStoreInfo, with the result published through
        // saveEvent.
        mVelriTraRepository.saveStoreInfo(vin, storeId, storeCode, storeName).subscribe(object :
            Observer<SaveStoreInfoBean> {
            override fun onSubscribe(d: Disposable) {
                startLoading()
            }

            override fun onNext(t: SaveStoreInfoBean) {
                saveEvent.set(Event(t))
            }

            override fun onError(e: Throwable) {
                try {
                    endLoading()
                    dealThrowable(e)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {
                try {
                    endLoading()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
