/*
 * Watches Wi-Fi supplicant state broadcasts and calls WifiConnectCallback.onPasswordError when one
 * signals an authentication failure during a connection of type 1. The caller creates the receiver
 * with a listener, sets connectType and optionally ssid, and registers it. On each matching
 * broadcast the ssid is refreshed from the current connection info before the check, and every
 * broadcast is logged.
 */
package com.cytefen.thinkride.ft.wifiap.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.cytefen.thinkride.sdk.SQSdk;

import unnamed.WifiConnectCallback;
import unnamed.AppLog;

/**
 * 密码错误接收信息广播
 */
public class PasswordErrorReceiver extends BroadcastReceiver {
    /**
     * May be null; the failure is then only logged.
     */
    public  WifiConnectCallback listener;
    /**
     * Starts with the setter's value and is overwritten by the current connection's SSID whenever
     * connection info is available.
     */
    public String ssid;
    /**
     * Defaults to 0, which never triggers the callback; only 1 does.
     */
    public int connectType;

    public PasswordErrorReceiver(WifiConnectCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        SQSdk.log("wifi---","onReceive："+action);
        if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)){
            // The fallback 123 is not 1, so a broadcast without this extra never counts as an
            // authentication error (WifiManager.ERROR_AUTHENTICATING is 1).
            int linkWifiResult = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 123);
            // The fallback -1 matches neither 0 nor 2, so a missing reason also suppresses the
            // callback.
            int reason = intent.getIntExtra("supplicantErrorReason", -1);
            SQSdk.log("wifi---", "linkWifiResult:" + linkWifiResult + "reason：" + reason + "connectType："+connectType);
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = null;
            if (wifiManager != null) {
                connectionInfo = wifiManager.getConnectionInfo();
                if (connectionInfo != null) {
                    ssid = connectionInfo.getSSID();
                    // getSSID wraps UTF-8 names in double quotes; stripping them turns "\"Cam\""
                    // into Cam before it is logged or passed on.
                    ssid = ssid.replaceAll("\"","");
                }
            }
            AppLog.log("linkWifiResult:" + linkWifiResult + "reason：" + reason + "connectType："+connectType+ "  wifiName:"+ssid);
            // For example, result 1, reason 2 and connectType 1 fire the callback, while the same
            // broadcast with connectType 0 is only logged.
            if(linkWifiResult==1 && (reason==0 || reason==2) && connectType==1){
                if(listener!=null)
                    listener.onPasswordError(ssid);
            }
        }
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
