/*
 * Backs the GPS firmware over-the-air screen with observable fields for binding, covering
 * progress, the chosen firmware entry, popup visibility, a file and BLE login status. The model
 * type is copied from stored car control info at construction. Back clicks post a one-shot back
 * event. updateFirmVersion checks the selected firmware's full version name and the stored GPS
 * IMEI, then sends an update request through VelritraRepository with both IMEIs and that name.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.ota_gps_ble

import android.view.View
import androidx.databinding.ObservableField
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.base.BaseViewModel
import com.velritra.run.intelligence.base.Event
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion
import com.velritra.run.intelligence.model.util.DoubleClickUtils
import com.velritra.run.intelligence.model.util.PrefsUtil
import com.velritra.run.intelligence.net.VelritraRepository
import com.velritra.run.intelligence.tlink_ble.LoginStatus
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File

class GpsOtaBleViewModel : BaseViewModel() {

    val backEvent = ObservableField<Event<String>>()
    var modelStatus = ObservableField(2)
    var upgradeStr = ObservableField("0%")
    var progress = ObservableField(0)

    var qgjFirmWareUpdateBean = ObservableField<GetAllFirmVersion.UpdateListData>()
    var isPupVis = ObservableField(true)
    var file = ObservableField<File>()

    var modelType = ObservableField<Int>()

    var velritraRepository = VelritraRepository()

    val bleConnectStatus = ObservableField(LoginStatus.DISCONNECTED)


    /**
     * Read once, so later changes to the stored car control info are not reflected here.
     */
    init {
        modelType.set(PrefsUtil.getCarControlInfo().modelType)
    }

    /**
     * 点击监听
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back, R.id.tv_back_home -> {
                // A fast repeat tap on the same view id is ignored, so a double tap posts only one
                // back event.
                if (!DoubleClickUtils.isFastDoubleClick(v.id)) {
                    backEvent.set(Event(""))//返回上一页
                }
            }
        }
    }

    fun updateFirmVersion() {
        // qgjFirmWareUpdateBean must be set before this call, because the !! throws when it is
        // empty. Each missing value stops the request and shows a message instead.
        if (qgjFirmWareUpdateBean.get()!!.versionFullName == null) {
            showMessageEvent.set(Event("版本名称不能为空"))
        } else if (PrefsUtil.getCarControlInfo().imeiGps == null) {
            showMessageEvent.set(Event("IMEIGPS不能为空"))
        } else {
            velritraRepository.updateFirmVersion(
                PrefsUtil.getCarControlInfo().imei,
                null,
                PrefsUtil.getCarControlInfo().imeiGps,
                qgjFirmWareUpdateBean.get()!!.versionFullName,
                null,
                null
            )
                .subscribe(object : Observer<String> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(result: String) {

                    }

                    // Only failures are acted on; a successful result and completion leave the
                    // screen state unchanged.
                    override fun onError(e: Throwable) {
                        dealThrowable(e)
                    }
                })
        }
    }

}
