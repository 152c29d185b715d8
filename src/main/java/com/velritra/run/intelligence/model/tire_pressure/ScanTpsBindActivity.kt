/*
 * Uses a QR capture screen to read a sensor code and return it to the activity that started it.
 * Each decoded result passes through the handler twice. Message 1 rejects empty text. Message 2
 * puts the code and the type read at creation into a RESULT_OK intent and finishes the activity.
 * Camera permission is checked in onCreate. If it is missing, a bottom sheet offers to request it
 * with request code 8, and EasyPermissions reports the outcome through the callbacks below.
 */
package com.velritra.run.intelligence.model.tire_pressure

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.google.zxing.Result
import com.huangxiaoliang.popup.PopupCompat
import com.huangxiaoliang.popup.PopupInterface
import com.huangxiaoliang.popup.view.PopupViewHolder
import com.renlatec.util.Util
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.model.charging_station.bean.CSPileDetailBean
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.net.VelritraRepository
import com.yzq.zxinglibrary.android.CaptureUnFinishPileActivity
import pub.devrel.easypermissions.EasyPermissions

/**
 * 扫描胎压传感器二维码，并将结果返回给调用方
 */
class ScanTpsBindActivity : CaptureUnFinishPileActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Read from the "tirePressureSensorInfo" extra in onCreate, but returned to the caller under
     * the key "tirePressureSensorInfoType".
     */
    var tirePressureSensorInfoType = 0

    var perms = arrayOf(Manifest.permission.CAMERA)

    /**
     * The no-argument Handler binds to the looper of the thread that builds this activity, so the
     * decode result is handled on that looper.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    val code = msg.obj
                    Util.showLogDebug("msg.obj:$code")
                    checkMac(code.toString())
                }
                // setResult is called before finish so the caller receives the "qrcode" extra
                // together with the type.
                2 -> {
                    val code = msg.obj
                    setResult(
                        RESULT_OK,
                        Intent().apply {
                            putExtra("tirePressureSensorInfoType", tirePressureSensorInfoType)
                            putExtra("qrcode", code.toString())
                        }
                    )
                    finish()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkPermission()
        viewfinderView.visibility = View.GONE
        alWrite.visibility = View.GONE
        albumLayout.visibility = View.GONE
        tvTip.visibility = View.GONE
        // Falls back to 0 when the intent is null or the extra is absent.
        tirePressureSensorInfoType = intent?.getIntExtra("tirePressureSensorInfo",0)?:0
    }

    override fun handleDecode(rawResult: Result?) {
        super.handleDecode(rawResult)
        // The timer is reset and the beep plays before the null check, so a result without text
        // still beeps.
        inactivityTimer.onActivity()
        beepManager.playBeepSoundAndVibrate()
        // A null result or null text ends here without posting a message, and the screen stays
        // open.
        val code = rawResult?.text?:return
        Util.showLogDebug("code:$code")
        val msg = Message.obtain()
        msg.what = 1
        msg.obj = code
        handler.sendMessage(msg)
    }

    fun checkPermission() {
        if (!EasyPermissions.hasPermissions(
                this, Manifest.permission.CAMERA)) {
            // The sheet appears only when camera permission is missing. Cancel just dismisses it.
            // Submit requests the permission with code 8, which onPermissionsGranted matches. The
            // sheet also dismisses itself after the configured autoDismissTime.
            PopupCompat.get().asBottomSheetDialog(this)
                .themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_pup_bottom_call_phone)
                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .dimAmount(0.5f)
                .cancelable(true)
                .cancelableOutside(true)
                .autoDismissTime(10000)
                .gravity(Gravity.CENTER)
                .clickListener(R.id.tv_cancel) { popup: PopupInterface, view: View, holder: PopupViewHolder ->
                    popup.dismiss()

                }.clickListener(R.id.tv_submit) { popup: PopupInterface, view: View, holder: PopupViewHolder ->
                    requestPermissions(perms, 8)
                    popup.dismiss()
                }.bindViewListener { holder: PopupViewHolder ->
                    holder.setText(R.id.tv_content, "扫码充电需要相机权限")
                    holder.setText(R.id.tv_cancel, "取消")
                    holder.setText(R.id.tv_submit, "确认")
                }.create().show()
        }
    }

    fun checkMac(code: String) {
        // handleDecode always passes non-null text, so empty text is the only rejected case here.
        // The toast leaves the scanner open.
        if (code.isEmpty()) {
            VelritraToast.show(this, "请扫描正确的二维码")
            return
        }
        val msg = Message.obtain()
        msg.what = 2
        msg.obj = code
        handler.sendMessage(msg)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        // The flashlight control is shown only for request code 8; a grant for any other code
        // changes nothing.
        if (requestCode == 8) {
            flashLightLayout.visibility = View.VISIBLE
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        // Any denial hides the flashlight control and shows the toast, whatever the request code.
        flashLightLayout.visibility = View.GONE
        VelritraToast.show(this, "扫码充电需要相机权限")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    var mVelriTraRepository: VelritraRepository = VelritraRepository()

    lateinit var bean: CSPileDetailBean

}
