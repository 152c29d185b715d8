/*
 * Fetches and saves a device's NFC key data through VelritraRepository and reports the results
 * through LiveData fields. getNFCByQgj requests data for the IMEI from PrefsUtil plus a card
 * serial, and puts the response into both nfcByQgjBean and nfcByBBBeanService. setNFCByQgj saves a
 * bean and, on success, fetches again with deviceId, so deviceId must be set first;
 * setNFCByQgjNoGet saves without fetching. Errors from any call go to dealThrowable, and only a
 * failed fetch also posts "error" on backEvent and shows a toast.
 */
package com.velritra.run.intelligence.model.nfc.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.PrefsUtil
import com.velritra.run.intelligence.net.VelritraRepository
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class NfcViewModel : BaseViewModel() {


    val MAX_USER_NFC_COUNT = 8//最多同步的卡片数量
    var rb_2Event: ObservableField<Event<String>> = ObservableField<Event<String>>()
    var text: ObservableField<String> = ObservableField("sdjsdnsdj")
    var maxSize: ObservableField<Int> = ObservableField(1)//明确起始页
    var tipTitleList: ObservableField<List<String>> = ObservableField()
    var deviceId = ObservableField<String>()
    var pageIndetir = MutableLiveData<Int>()//传递碎片位置的
    var synServer = ObservableField<Boolean>(false)//同步到服务器的标志
    private var mVelriTraRepository = VelritraRepository()
    var currentAdd = ObservableField<String>()//读取到的卡id
    var currentFactory = ObservableField<String>()//读取到的超级卡Id
    var factoryVaild = MutableLiveData<String>()//返回是否真确标志
    var addCardClear = MutableLiveData<String>()//传递信息到添加界面
    var backEvent = MutableLiveData<String>()//返回当前页的事件

    var nfcByQgjBean= MutableLiveData<NFCByQgjBean>()//记录获取的有关NFC的类

    var nfcByBBBeanService= MutableLiveData<NFCByQgjBean>()//这个是跟服务端同步的类，和界面数据这个分开

    fun onClick(v: View) {
        when (v.id) {
            R.id.rb_2 -> {
                if (!DoubleClickUtils.isFastDoubleClick(R.id.rb_2)) {
                    rb_2Event.set(Event(""))
                }
            }
        }

    }

    fun getNFCByQgj(nfcSn: String?) {
        // The IMEI is read from PrefsUtil on each call, and nfcSn is passed on as given, null
        // included.
        mVelriTraRepository.getNFCByQgj(PrefsUtil.getCarControlInfo().imei, nfcSn)
            .subscribe(object : Observer<NFCByQgjBean> {
                override fun onNext(bean: NFCByQgjBean) {
                    nfcByQgjBean.value=bean

                    // Both fields now hold the same bean instance, so changing its contents
                    // through one is visible through the other.
                    nfcByBBBeanService.value=bean
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    // backEvent is set before the toast and dealThrowable; the catch keeps an
                    // Exception from any of them from leaving onError.
                    try {
                        backEvent.value = "error"
                        ToastUtils.showShort("获取NFC卡列表失败")
                        dealThrowable(e)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {

                }

            })
    }

    fun setNFCByQgj(bodyData: NFCByQgjBean?) {
        mVelriTraRepository.setNFCByQgj(bodyData)
            .subscribe(object : Observer<NFCByQgjBean> {
                override fun onNext(t: NFCByQgjBean) {
                    // deviceId's current value is passed as the nfcSn argument; if it was never
                    // set, null is sent.
                    getNFCByQgj(deviceId.get())//重新请求刷新数据
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    try {

                        // A failed save shows no toast and leaves backEvent unchanged, so the
                        // caller sees only what dealThrowable does.
                        dealThrowable(e)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {

                }

            })
    }

    fun setNFCByQgjNoGet(bodyData: NFCByQgjBean?) {
        mVelriTraRepository.setNFCByQgj(bodyData)
            .subscribe(object : Observer<NFCByQgjBean> {
                // The save response is ignored and nothing is refetched, so nfcByQgjBean keeps its
                // earlier value until getNFCByQgj runs again.
                override fun onNext(t: NFCByQgjBean) {

                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    try {

                        dealThrowable(e)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {

                }

            })
    }


}
