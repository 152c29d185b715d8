/*
 * Holds battery screen state as observable fields and loads battery details from the repository
 * into batteryInfoBean. Each subscription is kept in mDisposables so that onCleared can dispose it
 * when the view model is destroyed. Errors go to the base class's dealThrowable.
 */
package com.velritra.run.intelligence.model.battery

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.net.VelritraRepository
import com.velritra.run.intelligence.tlink_ble.LoginStatus

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class BatteryInfoViewModel:BaseViewModel() {
    var deviceModel= MutableLiveData(0)
    var str3= MutableLiveData("--")
    var str2= MutableLiveData("--")
    var str1= MutableLiveData("--")
    var str4= MutableLiveData("--")
    /**
     * Starts at "-1" while the other value fields start at "--".
     */
    var strValeu1= MutableLiveData("-1")
    var strValeu2= MutableLiveData("--")
    var strValeu3= MutableLiveData("--")
    var strValeu4= MutableLiveData("--")
    var category= MutableLiveData("--")
    var isShowOpenSoc= MutableLiveData(false)
    var bleConnectStatus = ObservableField(LoginStatus.DISCONNECTED)
    var bleConnectStatusQgj = ObservableField(LoginStatus.DISCONNECTED)

    private var mVelriTraRepository= VelritraRepository()

    private val mDisposables = CompositeDisposable()

    var batteryInfoBean = MutableLiveData<TlvBattery>()

    /**
     * Each call starts a new subscription, and every emission overwrites batteryInfoBean.
     */
    fun bmsTlvBatteryInfo(){
        mVelriTraRepository.bmsTlvBatteryInfo().subscribe(object : Observer<TlvBattery> {
            override fun onSubscribe(d: Disposable) {
                mDisposables.add(d)
            }

            override fun onNext(t: TlvBattery) {
                // Assigning value rather than posting means onNext has to run on the main thread.
                batteryInfoBean.value=t
            }

            override fun onError(e: Throwable) {
                try {
                    // An exception thrown while handling the error is printed and swallowed, so it
                    // never propagates out of onError.
                    dealThrowable(e)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {

            }

        })
    }

    override fun onCleared() {
        // Disposes every tracked subscription, so a late emission cannot update batteryInfoBean
        // after the view model is gone.
        mDisposables.clear()
        super.onCleared()
    }
}
