package com.cytefen.thinkride.port;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import unnamed.DeviceWifiNetworkUtils;
import unnamed.WifiConnectUtil;

/**
 * Description:    Port broadcast shared between apps; when another app sends it, this app releases its connection
 */
public class PortReceiver extends BroadcastReceiver {

    public static void sendPortBroadcast(Context c) {
        Intent intent = new Intent("com.sq.multiple.port");
        intent.putExtra("pn", c.getPackageName());
        c.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String pn = intent.getStringExtra("pn");
        if (!TextUtils.equals(intent.getAction(), "com.sq.multiple.port")) {
            return;
        }
        //If it is its own broadcast, no action will be taken.
        if (TextUtils.equals(pn, context.getPackageName())) {
            return;
        }
        //Non-own broadcast, the own activity can end the connection related.
        DeviceWifiNetworkUtils.resetWifiNetworks(context);
        WifiConnectUtil.disconnectProjection(context);
    }
}
