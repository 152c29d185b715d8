/*
 * Turns system Wi-Fi broadcasts into EventBus events, but only when an account exists and the
 * application object is set. Network state changes post a connecting flag and a MessageEvent with
 * code 150, whose value is true only when Wi-Fi is connected and DeviceWrapper also reports a
 * Wi-Fi connection. A supplicant disconnect posts false, and every accepted intent is then
 * forwarded whole as an IntentHolder.
 */
package com.cytefen.thinkride.ft.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.lorrilin.data.constant.MessageEvent;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;

import org.greenrobot.eventbus.EventBus;

import unnamed.IntHolder;
import unnamed.IntentHolder;
import unnamed.ThinkRideApp;

/**
 * Wifi状态广播接收者：用来接收Wifi连接状态变化的相关消息
 */
public class WifiStateReceiver extends BroadcastReceiver {

    public String ssid = null;

    /**
     * 消息广播处理函数
     *
     * @param context 上下文指针
     * @param intent  消息体，用于传递值
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // 用户未登录的情况下，不处理Wifi状态更新
        if (ThinkRideApp.getAccount() == null) {
            return;
        }
        // 系统未初始化完成的情况下，不处理Wifi状态更新
        if (ThinkRideApp.getApplication() == null) {
            return;
        }
        String wifiAction = intent.getAction();
        if (wifiAction == null) {
            return;
        } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(wifiAction)) {
            // 仅通过下方的事件转发
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(wifiAction)) {
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                // IntHolder carries 1 only for CONNECTING and 0 for every other state.
                if (state == NetworkInfo.State.CONNECTING) {
                    EventBus.getDefault().post(new IntHolder(1));
                } else {
                    EventBus.getDefault().post(new IntHolder(0));
                }
                // A DISCONNECTED state posts false here and again below, so subscribers receive
                // two false events.
                if (state == NetworkInfo.State.DISCONNECTED) {
                    EventBus.getDefault().post(new MessageEvent(150, false));
                }
                boolean bWiFiConnected = false;
                if (isConnected) {
                    // A connected network of another type, such as mobile data, still counts as
                    // not connected to Wi-Fi.
                    bWiFiConnected = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                }
                EventBus.getDefault().post(new MessageEvent(150, bWiFiConnected && DeviceWrapper.INSTANCE.isWiFiConnected()));
            }
        } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(wifiAction)) {
            WifiManager wifiManager = (WifiManager) ThinkRideApp.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            // Only DISCONNECTED posts an event; other supplicant states fall through to the
            // forward below.
            if (info.getSupplicantState() == SupplicantState.DISCONNECTED) {
                EventBus.getDefault().post(new MessageEvent(150, false));
            }
        } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
        }
        // Reached for every non-null action, including WIFI_STATE_CHANGED and scan results, which
        // get no other handling.
        EventBus.getDefault().post(new IntentHolder(intent));
    }
}
