/*
 * Sends battery settings for a car to the repository and drives the shared loading state around
 * each request. batterySave reports a battery type and, when a response is emitted, sets
 * finishEvent to true. bmsTlvBatterySetUp sends type, voltage and capacity and only toggles
 * loading. Both start loading on subscribe and end it on error or completion, handing errors to
 * dealThrowable. Subscriptions from batterySave are held in mBatterySaveDisposables and disposed
 * in onCleared.
 */
package com.velritra.run.intelligence.model.battery

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.net.VelritraRepository

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ChangeBatteryViewModel:BaseViewModel() {

    var controlLimitType= ObservableField<Int> ()
    var limitType=ObservableField<Int>()
    var deviceBatteryModel=ObservableField<Int>()
    private var mVelriTraRepository= VelritraRepository()
    /**
     * Starts false, and only batterySave's onNext changes it, to true.
     */
    var finishEvent=MutableLiveData(false)
    private val mBatterySaveDisposables = CompositeDisposable()
    fun  batterySave(carId: String, bmsTlvType: String ){
        mVelriTraRepository.reportBatteryType(carId,bmsTlvType).subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
                // Loading starts here. onError and onComplete never both fire, so endLoading runs
                // at most once.
                mBatterySaveDisposables.add(d)
                startLoading()
            }

            override fun onNext(t: String) {
                finishEvent.value=true
            }

            override fun onError(e: Throwable) {
                try {
                    // Loading ends before dealThrowable, so the indicator clears even when error
                    // handling throws. If endLoading itself throws, dealThrowable is skipped and
                    // the exception is printed.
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


    fun  bmsTlvBatterySetUp(carId: String, bmsTlvType: String,
                            bmsTlvBatteryVoltage: String,
                            bmsTlvBatteryCapacity: String){
        mVelriTraRepository.bmsTlvBatterySetUp(carId,bmsTlvType,bmsTlvBatteryVoltage,bmsTlvBatteryCapacity).subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
                startLoading()
            }

            // The response string is ignored, and success is only seen as completion.
            override fun onNext(t: String) {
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

    override fun onCleared() {
        mBatterySaveDisposables.clear()
        super.onCleared()
    }

}
