/*
 * Binds a vehicle to a store by scanning the store's QR code, looking the store up, asking the
 * user to confirm it, saving the binding, and then opening the Bluetooth search screen. Every step
 * hands off through the handler: handleDecode posts code 1, the lookup result posts code 2, and
 * the save result posts code 3. Codes 2 and 3 read the bean field taken from the incoming
 * IntentMsg. onCreate checks camera permission before anything else, and the viewfinder stays
 * hidden until the user taps through the scan tip dialog. The manual-entry button skips scanning
 * and goes to WriteIdBindStoreActivity instead.
 */
package com.velritra.run.intelligence.model.bind_car.bind_store

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.google.zxing.Result
import com.huangxiaoliang.popup.Popup
import com.huangxiaoliang.popup.PopupCompat
import com.huangxiaoliang.popup.DialogDelegate
import com.renlatec.util.Util
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.model.bean.IntentMsg
import com.velritra.run.intelligence.model.bind_car.activity.BindCarBleSearchActivity
import com.velritra.run.intelligence.model.bind_car.bean.BindStoreBean
import com.velritra.run.intelligence.model.bind_car.bean.GetStoreInfoBean
import com.velritra.run.intelligence.model.bind_car.bean.SaveStoreInfoBean
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.LogUtil
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.net.VelritraRepository
import com.yzq.zxinglibrary.android.CaptureUnFinishActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import pub.devrel.easypermissions.EasyPermissions

class ScanStoreActivity : CaptureUnFinishActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreate from intentMsg.bindStoreBean. It must be assigned before any handler message
     * runs, because codes 2 and 3 read its frame and car fields.
     */
    lateinit var bean: BindStoreBean
    lateinit var intentMsg: IntentMsg
    /**
     * Holds the scan tip dialog so that handleDecode and onStop can dismiss it. The lambda
     * parameters named pup in the dialog builders shadow this field.
     */
    var pup: Popup<DialogDelegate>? = null
    var mVelriTraRepository = VelritraRepository()
    /**
     * Only the store lookup subscription is kept here. A new lookup disposes the previous one, and
     * onDestroy disposes whichever is left.
     */
    private var storeInfoDisposable: Disposable? = null
    /**
     * Passed to requestPermissions with request code 8, the same code that onPermissionsGranted
     * checks.
     */
    var perms = arrayOf(Manifest.permission.CAMERA)
    /**
     * Handler() with no Looper binds to the thread that constructs the activity. Repository
     * callbacks post here so that dialogs and navigation run there. Message codes: 1 carries the
     * decoded text, 2 a GetStoreInfoBean, 3 a SaveStoreInfoBean.
     */
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                //解析二维码回调
                1 -> {
                    val code = msg.obj
                    Util.showLogDebug("msg.obj:$code")
                    // handleDecode returns before posting when the text is null, so obj is always
                    // the decoded string here.
                    getStoreInfo(code.toString())
                }

                //获取门店信息回调
                2 -> {
                    msg.obj.apply {
                        // Only getStoreInfo's onNext posts code 2, so the cast matches what is
                        // sent.
                        this as GetStoreInfoBean
                        val activity = this@ScanStoreActivity
                        LogUtil.i("velritra_bind_store", "--------------------------------- it storeId:${storeId}")
                        LogUtil.i("velritra_bind_store", "--------------------------------- it storeCode:${storeCode}")
                        LogUtil.i("velritra_bind_store", "--------------------------------- it storeName:${storeName}")
                        when{

                            // The error dialog appears only when all three fields are null or
                            // empty. If storeName is present but storeId is empty, the confirm
                            // dialog is shown, and submitting it toasts the missing ID inside
                            // saveStoreInfo.
                            storeId.isNullOrEmpty()&&
                            storeCode.isNullOrEmpty()&&
                            storeName.isNullOrEmpty()->{
                                // This dialog only dismisses itself. It starts no new lookup.
                                PopupCompat.get()
                                    .asDialog(activity)
                                    .themeStyle(R.style.MTPopup_Dialog)
                                    .view(R.layout.dialog_bind_store_check_msg_erro)
                                    .radius(50)
                                    .animStyle(R.style.main_menu_animStyle_dialog)
                                    .width(-1)
                                    .height(-2)
                                    .dimAmount(0.5f)
                                    .cancelable(false)
                                    .cancelableOutside(false)
                                    .radiusSideBottom(80)
                                    .gravity(Gravity.CENTER)
                                    .clickListener(R.id.tv_know) { pup, _, _->
                                        pup.dismiss()
                                    }
                                    .create()
                                    .show()
                            }

                            else->{
                                PopupCompat.get()
                                    .asDialog(activity)
                                    .themeStyle(R.style.MTPopup_Dialog) //设置使用style样式动画
                                    .view(R.layout.dialog_bind_store_check_msg)
                                    .radius(50)
                                    .animStyle(R.style.main_menu_animStyle_dialog)
                                    .width(-1)
                                    .height(-2)
                                    .dimAmount(.5f)
                                    .cancelable(false)
                                    .cancelableOutside(false)
                                    .radiusSideBottom(80)
                                    .gravity(Gravity.CENTER)
                                    .clickListener(R.id.tv_again) { pup, _, _->
                                        pup.dismiss()
                                    }
                                    .clickListener(R.id.tv_submit) { pup, _, _->
                                        pup.dismiss()
                                        // The vehicle frame number is passed as the vin argument,
                                        // so an empty frame stops the save at saveStoreInfo's
                                        // first check.
                                        val markId=activity.bean?.frame
                                        activity.saveStoreInfo(markId,storeId,storeCode,storeName)
                                    }
                                    .bindViewListener { holder ->
                                        val tvName=holder.getView<TextView>(R.id.tv_name)
                                        val tvId=holder.getView<TextView>(R.id.tv_id)
                                        tvName.text=storeName
                                        // The store code is shown after a fixed label. The store
                                        // ID is sent on submit but never displayed.
                                        tvId.text="门店编号:$storeCode"
                                    }
                                    .create()
                                    .show()
                            }
                        }
                    }
                }

                // 绑定门店信息回调
                3 ->{
                    msg.obj.apply {
                        this as SaveStoreInfoBean
                        // The car data forwarded comes from the activity's own bean, not from the
                        // save response. The response object is only logged.
                        val get=this@ScanStoreActivity.bean
                        LogUtil.i("velritra_bind_store", "--------------------------------- saveEvent bean:$this")
                        LogUtil.i("velritra_bind_store", "--------------------------------- saveEvent get:$get")
                        val toBean=IntentMsg().apply {
                            bindSuccCarId=get?.bindSuccCarId
                            bindSuccCarName= get?.bindSuccCarName
                            childrenPswd= get?.childrenPswd
                            mainPswd=get?.mainPswd
                            isBluetooth=get?.isBluetooth
                            // The MAC and IMEI are copied only when isBluetooth is "0". For any
                            // other value, including null, the new IntentMsg leaves them unset.
                            if (get?.isBluetooth=="0"||"0".equals(get?.isBluetooth)){
                                bindSuccCarMac=get?.bindSuccCarMac
                                bindSuccImei=get?.bindSuccImei
                            }
                        }
                        ActivityUtils.launchActivity(
                            this@ScanStoreActivity,
                            BindCarBleSearchActivity::class.java,
                            toBean
                        )
                        // Finishing removes the scanner from the back stack once the binding is
                        // saved.
                        finish()
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Precondition: the caller must put an IntentMsg under the key "IntentMsg". A missing
        // extra throws here.
        intentMsg = intent.getParcelableExtra<IntentMsg>("IntentMsg")!!
        bean = intentMsg.bindStoreBean
        Util.showLogDebug("bean:$bean")
        checkPermission()
        // The viewfinder stays hidden until the tv_scan button in showScanTip reveals it.
        viewfinderView.visibility=View.GONE
        // Manual entry passes the same bindStoreBean on and finishes, so the new screen replaces
        // this one.
        alWrite.setOnClickListener {
            ActivityUtils.launchActivity(
                this,
                WriteIdBindStoreActivity::class.java,
                IntentMsg().apply { bindStoreBean = this@ScanStoreActivity.bean }
            )
            finish()
        }
    }

    /**
     * The beep and activity timer run before the null check, so an empty result still beeps but
     * posts nothing. A decoded code dismisses the tip dialog and sends message 1.
     */
    override fun handleDecode(rawResult: Result?) {
        super.handleDecode(rawResult)
        inactivityTimer.onActivity()
        beepManager.playBeepSoundAndVibrate()
        //返回结果
        val code = rawResult?.text ?: return
        Util.showLogDebug("code:$code")
        pup?.dismiss()
        val msg = Message.obtain()
        msg.what = 1
        msg.obj = code
        handler.sendMessage(msg)
    }

    //check camera permission
    fun checkPermission() {
        val context = this
        // Without camera permission, a bottom sheet explains why it is needed. It dismisses itself
        // after 10000 ms (10 s). Cancel closes it without showing the scan tip. Confirm requests
        // the permission and shows the tip right away, without waiting for the result.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            PopupCompat.get()
                .asBottomSheetDialog(context)
                .themeStyle(R.style.MTPopup_Dialog)//设置使用style样式动画
                .view(R.layout.dialog_pup_bottom_call_phone)
                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(-1)
                .height(-2)
                .dimAmount(.5f)
                .cancelable(true)
                .cancelableOutside(true)
                .autoDismissTime(10000)
                .gravity(Gravity.CENTER)
                .clickListener(R.id.tv_cancel) { pup, _, _ ->
                    pup.dismiss()
                }
                .clickListener(R.id.tv_submit) { pup, _, _ ->
                    requestPermissions(perms, 8)
                    pup.dismiss()
                    showScanTip()
                }
                .bindViewListener {
                    it.setText(R.id.tv_content, "扫码绑车需要相机权限")
                    it.setText(R.id.tv_cancel,  "取消")
                    it.setText(R.id.tv_submit,  "确认")
                }
                .create()
                .show()
        } else {
            showScanTip()
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap. Only tv_scan closes it and shows
     * the viewfinder.
     */
    fun showScanTip() {
        pup = PopupCompat.get()
            .asDialog(this)
            .themeStyle(R.style.MTPopup_Dialog) //设置使用style样式动画
            .view(R.layout.dialog_scan_tip_bind_store)
            .radius(50)
            .animStyle(R.style.main_menu_animStyle_dialog)
            .width(-1)
            .height(-2)
            .dimAmount(.5f)
            .cancelable(false)
            .cancelableOutside(false)
            .gravity(Gravity.CENTER)
            .clickListener(R.id.tv_scan) { pup, _, _ ->
                pup.dismiss()
                viewfinderView.visibility=View.VISIBLE
            }
            .bindViewListener {

            }
            .create()
        pup?.show()
    }

    /**
     * An empty decoded string shows a toast and makes no network call.
     */
    fun getStoreInfo(code: String){
        if (code.isEmpty()){
            VelritraToast.show(this,"门店编号不能为空")
            return
        }
        mVelriTraRepository.getStoreInfo(code).subscribe(object : Observer<GetStoreInfoBean> {

            override fun onSubscribe(d: Disposable) {
                // Disposing the earlier subscription drops the result of a lookup still in flight,
                // so a quick second scan replaces the first.
                storeInfoDisposable?.dispose()
                storeInfoDisposable = d
            }

            // The bean is handed to the handler instead of building the dialog inside the
            // callback.
            override fun onNext(bean: GetStoreInfoBean) {
                val msg=Message.obtain()
                msg.what=2
                msg.obj=bean
                handler.sendMessage(msg)
            }

            // A failure shows only the exception text. The user has to scan again to retry.
            override fun onError(e: Throwable) {
                try {
                    VelritraToast.show(this@ScanStoreActivity,e.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * Fields are checked in order: vin, storeId, storeCode, storeName. The first null or empty one
     * shows its toast and returns before the repository is called.
     */
    fun saveStoreInfo(vin:String?, storeId:String?, storeCode:String?, storeName:String?){
        if (vin.isNullOrEmpty()){
            VelritraToast.show(this,"车架号不能为空")
            return
        }
        if (storeId.isNullOrEmpty()){
            VelritraToast.show(this,"门店ID不能为空")
            return
        }
        if (storeCode.isNullOrEmpty()){
            VelritraToast.show(this,"门店编号不能为空")
            return
        }
        if (storeName.isNullOrEmpty()){
            VelritraToast.show(this,"门店名称不能为空")
            return
        }
        mVelriTraRepository.saveStoreInfo(vin,storeId,storeCode,storeName).subscribe(object : Observer<SaveStoreInfoBean> {

            // This subscription is not stored, so it is not disposed with storeInfoDisposable.
            override fun onSubscribe(d: Disposable) {

            }

            // The handler's code 3 branch launches the next screen and finishes this one.
            override fun onNext(bean: SaveStoreInfoBean) {
                val msg=Message.obtain()
                msg.what=3
                msg.obj=bean
                handler.sendMessage(msg)
            }

            override fun onError(e: Throwable) {
                try {
                    VelritraToast.show(this@ScanStoreActivity,e.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * Clearing pup keeps a later handleDecode from dismissing a dialog that is already gone.
     */
    override fun onStop() {
        super.onStop()
        pup?.dismiss()
        pup = null
    }

    override fun onDestroy() {
        storeInfoDisposable?.dispose()
        storeInfoDisposable = null
        // Drops pending messages so that no dialog or launch runs after destroy. A repository
        // callback arriving later can still post a new message.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Only request code 8 reveals the flashlight and album controls.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode==8){
            flashLightLayout.visibility=View.VISIBLE
            albumLayout.visibility=View.VISIBLE
        }
    }

    /**
     * This runs for any request code. It hides both controls and shows the same reason text as the
     * permission prompt.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        flashLightLayout.visibility=View.GONE
        albumLayout.visibility=View.GONE
        VelritraToast.show(this,"扫码绑车需要相机权限")
    }

    /**
     * EasyPermissions uses this activity as the callback target, which is how the two methods
     * above are reached.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this)
    }


}
