/*
 * Holds the state behind an instrument upgrade screen as observable fields and LiveData, and
 * fetches upgrade info for one instrument from the repository. getInstrumentOta passes the result
 * to instrumentBean, or on failure sets backEvent to "error" and shows a toast. Each subscription
 * is added to otaDisposables, which onCleared clears.
 */
package com.velritra.run.intelligence.yyota.ownner.viewmodel

import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.net.VelritraRepository
import com.velritra.run.intelligence.tlink_ble.LoginStatus
import com.velritra.run.intelligence.yyota.ownner.data.InstrumentData
import com.velritra.run.intelligence.yyota.ownner.data.InstrumentItem

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class InstrumentViewModel : BaseViewModel() {
    /**
     * A new Event is set on each accepted rb_2 click.
     */
    var rb_2Event: ObservableField<Event<String>> = ObservableField()
    var text: ObservableField<String> = ObservableField("sdjsdnsdj")
    var deviceId: ObservableField<String> = ObservableField()
    var pageIndetir: MutableLiveData<Int> = MutableLiveData()
    private val mVelriTraRepository: VelritraRepository = VelritraRepository()
    private val otaDisposables = CompositeDisposable()
    var backEvent: MutableLiveData<String> = MutableLiveData()
    var bleConnectStatus: ObservableField<LoginStatus> = ObservableField(LoginStatus.DISCONNECTED)
    val progress = ObservableField<Int>()
    val modelStatus = ObservableField<Int>()
    var otaDowmResult = MutableLiveData<Boolean>()
    /**
     * Starts both at 0, so readers get a number before any update arrives.
     */
    init {
        progress.set(0)
        modelStatus.set(0)
    }
    fun onClick(v: View) {
        if (v.id == R.id.rb_2) {
            // The check is keyed by the view id, so a second tap on rb_2 within the utility's
            // interval is dropped and rb_2Event is not set twice.
            if (!DoubleClickUtils.isFastDoubleClick(R.id.rb_2)) {
                rb_2Event.set(Event(""))
            }
        }

    }

    var instrumentBean: MutableLiveData<InstrumentData> = MutableLiveData()

    fun getInstrumentOta(tftSn: String, tftModel: String, tftMacAddress: String, tftBltName: String, tftRootfsVersion: String, tftKernelVersion: String, tftUiVersion: String, tftMcuVersion: String) {
        mVelriTraRepository.getInstrumentOta(tftSn,tftModel,tftMacAddress,tftBltName,tftRootfsVersion,tftKernelVersion,tftUiVersion,tftMcuVersion)
                .subscribe(object : Observer<InstrumentData> {
                    override fun onComplete() {

                    }
                    // Tracked so onCleared can dispose a request that is still running.
                    override fun onSubscribe(d: Disposable) {
                        otaDisposables.add(d)
                    }

                    override fun onNext(bean: InstrumentData) {
                        // setValue must run on the main thread, so this relies on the repository
                        // observable delivering there.
                        instrumentBean.setValue(bean)

                    }
                    override fun onError(e: Throwable) {
                        // Wrapped so a failure while toasting or handling the error is only
                        // printed and does not escape onError.
                        try {
                            backEvent.value = "error"
                            ToastUtils.showShort("获取升级信息失败")
                            dealThrowable(e)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }

                    }
                })
    }

    var otaItemEvent: MutableLiveData<InstrumentItem> = MutableLiveData()

    override fun onCleared() {
        // clear disposes every tracked subscription but leaves the composite usable.
        otaDisposables.clear()
        super.onCleared()
    }

}
