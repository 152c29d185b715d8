/*
 * Holds static helpers and shared flags for the DVR connection. One helper queries free space on
 * external storage. Another removes the Wi-Fi Direct group and, on success, clears the connected
 * flag and the stored target address.
 */
package com.renmelor.tailingdvrsdk.util;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Environment;
import android.os.StatFs;
import android.widget.Toast;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.dvr.DvrUseCase;

public class Utils {
    public static String dvrVersion;

    //判断存储空间大小
    public static double getFreeSize() {
        StatFs fileStats = new StatFs(Environment.getExternalStorageDirectory().getPath());
        //获取可用的字节数
        long availableSpace = fileStats.getAvailableBytes();
        // Multiplying by 1.0 makes the division floating point so fractions survive: 5368709120
        // available bytes gives 5.0 and 1610612736 gives 1.5 (GiB).
        return availableSpace * 1.0 / 1024 / 1024 / 1024;
    }


    /**
     * Shared mutable state. In this file only disConnected's success callback writes it, so a
     * failed group removal leaves it as it was.
     */
    public static boolean WIFI_CONNECT = false;



    public static final int SCAN_CODE_OK = 100;
    public static final int SOCKET_DISCONNECTED = 1;
    public static final int SOCKET_CONNECTED = 2;
    public static final int CHECK_DOWNLOAD_PROGRESS = 3;

    public static final int DIRECT_CONNECTION_CONNECTED = 300;

    public static void disConnected(Context context){
        DvrUseCase dvrUseCase =DvrUseCase.getInstance();
        dvrUseCase.getWifiP2pManager().removeGroup(dvrUseCase.getChannel(), new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                WIFI_CONNECT = false;
                //断开所有连接就把对应mac地址清空
                StringUtil.targetAddress = "";

                Toast.makeText(context, R.string.disconnect_wifi_connection, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFailure(int reason) {
            }
        });
    }
}
