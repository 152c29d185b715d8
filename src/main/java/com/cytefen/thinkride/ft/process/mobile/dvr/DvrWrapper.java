/*
 * Process-wide singleton that turns app requests into DvrInstruction commands sent through a
 * MobileMsgCenter, and dispatches JSON responses coming back from the DVR by their numeric code. A
 * center must be injected with setMobileMsgCenter first; until then every command is silently
 * dropped. Only the two shortcut methods also check isServiceReady and show a "connect device to
 * Wi-Fi" toast when it fails. The other commands are sent whenever a center exists. In responses,
 * code 1 opens the Wi-Fi connecting screen, code 2 posts the period result on EventBus, codes 3 to
 * 8 record tracking events, code 9 uploads a log line, and any other code is ignored.
 */
package com.cytefen.thinkride.ft.process.mobile.dvr;

import android.content.Context;

import cn.cytefen.toast.Toasty;

import com.google.gson.Gson;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean.DvrResponse;
import com.cytefen.thinkride.ft.wifiap.connecting.WIfiConnectingActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cytefen.thinkride.util.log.LogRequest;
import unnamed.UploadResponse;
import unnamed.IntValue;
import unnamed.MobileMsgCenter;
import unnamed.ThinkRideApp;

public class DvrWrapper {

    public static class InstanceHolder {

        /**
         * The instance is created eagerly when InstanceHolder is first loaded, which happens on
         * the first getInstance call.
         */
        public static volatile DvrWrapper INSTANCE = new DvrWrapper();

        private InstanceHolder() {

        }

        public static DvrWrapper getInstance() {
            return INSTANCE;
        }
    }

    public static DvrWrapper getInstance() {
        return InstanceHolder.getInstance();
    }

    public boolean isServiceReady() {
        // Ready only when a center has been injected and that center reports the DVR as connected.
        return mMobileMsgCenter != null && mMobileMsgCenter.isDvrConnected();
    }

    /**
     * Stays null until setMobileMsgCenter is called. sendInstruction checks it on every call.
     */
    private MobileMsgCenter mMobileMsgCenter;

    /**
     * 处理 Dvr中的服务回调
     *
     * @param dvrResnponse
     */
    public void handleDvrResponse(String dvrResnponse) {
        // Gson maps the JSON onto DvrResponse. Malformed JSON makes Gson throw out of this method
        // before any case runs.
        DvrResponse res = new Gson().fromJson(dvrResnponse, DvrResponse.class);
        switch (res.getCode()) {
            case 1:
                // Code 1 treats label as the Wi-Fi name and data as its password.
                connectWifi(res.getLabel(),res.getData());
                break;
            case 2:
                onSetPeriodResult(res.getCount());
                break;
            case 3:
                EventtrackingHelper.addPageViewEvent(res.getPayload());
                break;
            case 4:
                EventtrackingHelper.addPageStayEvent(res.getPayload(), res.getTimestamp());
                break;
            case 5:
                EventtrackingHelper.addClickEvent("dvr_download");
                break;
            case 6:
                EventtrackingHelper.addClickEvent("dvr_delete");
                break;
            case 7:
                EventtrackingHelper.addClickEvent("dvr_screenshot");
                break;
            case 8:
                EventtrackingHelper.addClickEvent("add_device_wifi");
                break;
            case 9:
                // Code 9 sends the account name plus the payload to the log service
                // asynchronously. The reply's outcome is not passed on, and a failure is dropped.
                LogRequest.getInstance().getService().postLog(ThinkRideApp.getAccountName2()+" saveToAlbumQ: "+res.getPayload()).enqueue(new Callback<UploadResponse>() {
                    @Override
                    public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            response.body().getCode();
                        }
                    }
                    @Override
                    public void onFailure(Call<UploadResponse> call, Throwable t) {

                    }
                });
                break;
                default:
        }


    }

    /**
     * 通过EventBus发送循环录影频率设置结果
     *
     * @param count
     */
    private void onSetPeriodResult(int count) {
        IntValue val = new IntValue(count);
        // Any EventBus subscriber for IntValue receives the period count. Delivery happens only if
        // a subscriber is registered when the post is made.
        EventBus.getDefault().post(val);
    }

    /**
     * 连接设备的wifi
     *
     * @param name wifi名称
     * @param psw  wifi密码
     */
    private void connectWifi(String name, String psw) {
        // Opens the connecting screen from the application context, passing the value 3 and the
        // credentials to start7.
        WIfiConnectingActivity.start7(ThinkRideApp.getApplication(), 3, name, psw);
    }


    /**
     * 设置设备数据
     ************************/

    /**
     * 获取SDCard剩余空间
     */
    public void getSDCardFree() {
        // Action 7 asks the device for SD card free space. The answer is not returned here.
        DvrInstruction ins = new DvrInstruction(7);
        sendInstruction(ins);
    }


    /**
     * 获取循环录影频率
     */
    public void getCirculatePeriod() {
        // Action 1 queries the loop period. Per handleDvrResponse, only a code 2 response carries
        // a count, which is posted to EventBus.
        DvrInstruction ins = new DvrInstruction(1);
        sendInstruction(ins);
    }


    /**
     * 设置 循环录影频率
     *
     * @param period
     */
    public void setCirculatePeriod(int period) {
        DvrInstruction ins = new DvrInstruction(6);
        // Action 6 with the period set. Every other numeric field in the command stays 0.
        ins.setCirculatePeriod(period);
        sendInstruction(ins);
    }

    public void requestMirrorStatus() {
        // Mirror and record status queries use actions 3 and 2. The set commands for them use 5
        // and 4 with the status value.
        DvrInstruction ins = new DvrInstruction(3);
        sendInstruction(ins);
    }

    public void requestRecordStatus() {
        DvrInstruction ins = new DvrInstruction(2);
        sendInstruction(ins);
    }

    /**
     * 设置镜像
     *
     * @param status
     */
    public void setMirrorStatus(int status) {
        DvrInstruction ins = new DvrInstruction(5, status);
        sendInstruction(ins);
    }


    public void setRecordVideoStatus(int status) {
        DvrInstruction ins = new DvrInstruction(4, status);
        sendInstruction(ins);
    }


    /**
     * 设备控制设置
     */
    private void sendInstruction(DvrInstruction instruction) {
        // With no center, the command is discarded without an error or a queue, so calls made
        // before injection are lost.
        if (mMobileMsgCenter == null) {
            return;
        }
        mMobileMsgCenter.sendDvrInstruction(instruction);
    }

    /**
     * 保留内部 设备引用，方便后续处理。
     *
     * @param mobileMsgCenter
     */
    public void setMobileMsgCenter(MobileMsgCenter mobileMsgCenter) {
        this.mMobileMsgCenter = mobileMsgCenter;
    }

    /**
     * 发送WifiSuccess
     */
    public void sendWifiSuccessInstruction() {
        // Action 8 with result 1. It is sent through the singleton instead of this object
        // directly.
        DvrInstruction ins = new DvrInstruction(8);
        ins.setResult(1);
        DvrWrapper.getInstance().sendInstruction(ins);
    }

    /**
     * 服务就绪时发送锁定视频指令，否则提示连接设备wifi
     *
     * @param context
     * @param mac
     * @param uuid
     */
    public void shortcutLockVideo(Context context, String mac, String uuid,
                                  int startType, boolean lockSupport, int defaultTab) {
        // Action 10 is sent only when the service is ready. Otherwise the user sees the Wi-Fi
        // prompt and nothing is sent.
        if (this.isServiceReady()) {
            DvrInstruction ins = new DvrInstruction(10, mac, uuid, startType, lockSupport, defaultTab);
            sendInstruction(ins);
        } else {
            Toasty.show(context, context.getString(R.string.please_connect_device_to_wifi));
        }
    }

    /**
     * 服务就绪时发送下载并保存指令，否则提示连接设备wifi
     *
     * @param context
     * @param mac
     * @param uuid
     */
    public void shortcutDownloadAndSave(Context context, String mac, String uuid,
                                        int startType, boolean lockSupport, int defaultTab) {
        if (this.isServiceReady()) {
            // Action 9 follows the same readiness gate as the lock-video shortcut.
            DvrInstruction ins = new DvrInstruction(9, mac, uuid, startType, lockSupport, defaultTab);
            sendInstruction(ins);
        } else {
            Toasty.show(context, context.getString(R.string.please_connect_device_to_wifi));
        }
    }

    /**
     * 发送首页
     */
    public void startDvrHomePage(String mac, String uuid, int startType, boolean lockSupport, int defaultTab) {
        // Action -1 skips the readiness check, so it is sent whenever a center exists, even if the
        // DVR is not connected.
        DvrInstruction ins = new DvrInstruction(-1, mac, uuid, startType, lockSupport, defaultTab);
        sendInstruction(ins);
    }


}
