/*
 * Hosts a barcode scanner screen that turns a decoded code into a move to the pile payment screen.
 * A decode posts the text to the handler as message 1, which checks it in getPileDetail and then
 * posts message 2, which opens PilePayActivity and closes this screen. Camera permission is asked
 * through a bottom-sheet prompt from onCreate. The system result is forwarded to EasyPermissions,
 * which calls onPermissionsGranted or onPermissionsDenied to show or hide the flashlight control.
 */
package com.velritra.run.intelligence.model.charging_station.pay

import android.Manifest
import android.app.ActionBar
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import com.google.zxing.Result
import com.huangxiaoliang.popup.PopupCompat
import com.renlatec.util.Util
import com.velritra.run.intelligence.R
import com.velritra.run.intelligence.model.charging_station.bean.CSPileDetailBean
import com.velritra.run.intelligence.model.util.ActivityUtils
import com.velritra.run.intelligence.model.util.VelritraToast
import com.velritra.run.intelligence.net.VelritraRepository
import com.yzq.zxinglibrary.android.CaptureUnFinishPileActivity
import pub.devrel.easypermissions.EasyPermissions

class ScanPileActivity: CaptureUnFinishPileActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Passed as it is to requestPermissions when the user confirms the prompt; request code 8 ties
     * the answer back to onPermissionsGranted.
     */
    var perms = arrayOf(
        Manifest.permission.CAMERA
    )

    lateinit var bean: CSPileDetailBean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkPermission()
        // These inherited views are hidden whether or not the permission prompt appears.
        viewfinderView.visibility = View.GONE
        alWrite.visibility = View.GONE
        albumLayout.visibility = View.GONE
    }

    /**
     * Called by the base scanner with the decoded result; a null result or null text returns after
     * the beep without posting anything.
     */
    override fun handleDecode(rawResult: Result?) {
        super.handleDecode(rawResult)
        inactivityTimer.onActivity(); //开始不休眠的计时器
        beepManager.playBeepSoundAndVibrate() //播放“哔哔哔”声

        var code = rawResult?.text ?: return

        Util.showLogDebug("code:"+code)

        //直接传递值
        var obtain = Message.obtain();
        // Message 1 carries the decoded text in obj, so getPileDetail runs from the handler and
        // not inside the decode callback.
        obtain.what = 1;
        obtain.obj = code
        handler.sendMessage(obtain)
    }
    fun checkPermission(){
        // The prompt appears only while CAMERA is missing; with it granted, nothing is shown and
        // no request is made.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            var mActivity =this
            // The sheet closes itself after 10 * 1000 ms, that is 10 seconds, and also closes on
            // back or an outside tap; either way no permission request is made.
            var common = PopupCompat.get().asBottomSheetDialog(this).themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_pup_bottom_call_phone).radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle).width(ActionBar.LayoutParams.MATCH_PARENT)
                .height(ActionBar.LayoutParams.WRAP_CONTENT).dimAmount(0.5f)
                .cancelable(true).cancelableOutside(true).autoDismissTime(10 * 1000L)
                .gravity(Gravity.CENTER)

            common.clickListener(R.id.tv_cancel) { mPopupInterface, v, mPopupHolder ->
                mPopupInterface.dismiss()
            }

            // Confirm asks the system for the camera with request code 8, and
            // onRequestPermissionsResult later routes the answer to EasyPermissions.
            common.clickListener(R.id.tv_submit) { mPopupInterface, v, mPopupHolder ->
                mActivity.requestPermissions(perms, 8);
                mPopupInterface.dismiss()
            }

            common.bindViewListener {
                it.setText(R.id.tv_content,"扫码充电需要相机权限")
                it.setText(R.id.tv_cancel,"取消")
                it.setText(R.id.tv_submit,"确认")
            }.create().show()
        }
    }

    /**
     * An empty code gets a toast and stops here; any other code posts message 2, which carries
     * nothing in obj.
     */
    fun getPileDetail( code:String ){
        //判断code是否为空  如果为空提示错误
        if (code.length == 0) {
            VelritraToast.show(this, "充电桩编号不能为空")
            return
        }

        val obtain = Message.obtain();
        obtain.what = 2;
        handler.sendMessage(obtain)
    }

    /**
     * Created with the no-argument Handler constructor while the activity is built, so it uses
     * that thread's looper; a non-empty code passes through message 1 and then message 2, in that
     * order.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    //启动充电流程
                    val obj = msg.obj
                    Util.showLogDebug("msg.obj:"+msg.obj)
                    getPileDetail(obj.toString())
                }
                2->{
                    // finish follows the launch so the scanner leaves the back stack once the
                    // payment screen opens.
                    ActivityUtils.launchActivity(this@ScanPileActivity, PilePayActivity::class.java, null)
                    finish();
                }
            }
        }
    }

    var mVelriTraRepository: VelritraRepository = VelritraRepository()


    override fun onStop() {
        super.onStop()
    }



    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only request code 8 reveals the flashlight control, while any denial hides it whatever
        // the code.
        if (requestCode == 8) {
            flashLightLayout.visibility = View.VISIBLE
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        flashLightLayout.visibility = View.GONE
        VelritraToast.show(this,"扫码充电需要相机权限")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }




}
