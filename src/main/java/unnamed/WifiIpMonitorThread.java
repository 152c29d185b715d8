/*
 * Polls the Wi-Fi connection every 2 seconds on its own thread and tells WifiNetworkManager when
 * the DHCP address appears, changes or disappears. When a new address shows up, it binds the whole
 * process to a Wi-Fi network and passes that network along; when the address is lost, it reports
 * null once. The loop ends and WifiControlService is stopped once the process set through
 * setMainPid is no longer running. That check runs only while GlobalCache.enabled is false.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.process.service.WifiControlService;
import com.cytefen.thinkride.util.AppUtil;

import java.lang.ref.WeakReference;

public class WifiIpMonitorThread extends Thread {

    public WeakReference<Context> contextRef;
    /**
     * Null means no address was last reported; comparing against it reports each change once
     * instead of on every poll.
     */
    public String lastIp = null;// 保存一次上次的ip  初始化为null
    /**
     * -1 means no main process id has been set, which keeps the shutdown check in run from firing.
     */
    public int mMainPid = -1;
    public Network network = null;

    public WifiIpMonitorThread(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Takes the first network whose capabilities include Wi-Fi transport and binds the process to
     * it, so later sockets use Wi-Fi even when another network is the default. It returns null and
     * leaves the binding unchanged when none is found.
     */
    public final Network bindWifiNetwork(Context context) {
        Network bindNetwork = null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] allNetworks = cm.getAllNetworks();
        if (allNetworks != null && allNetworks.length > 0) {
            for (Network network : allNetworks) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
                if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {//使用WIFI网络
                    bindNetwork = network;
                    cm.bindProcessToNetwork(network);
                    break;
                }
            }
        }
        return bindNetwork;
    }

    public boolean running = true;

    @Override
    public void run() {
        String ip;
        // The context is read once from the weak reference and held for the whole loop, so it must
        // still exist when the thread starts.
        Context context = contextRef.get();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        while (true && running) {
            // 检测IP地址
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // An address counts only once the supplicant is COMPLETED and DHCP gives a non-zero
            // address; otherwise ip is null for this pass.
            if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                if (dhcpInfo != null) {
                    ip = intToIp(dhcpInfo.ipAddress);

                    if ("0.0.0.0".equals(ip))
                        ip = null;
                } else {
                    ip = null;
                }
            } else {
                ip = null;
            }

            if (TextUtils.isEmpty(ip)) {
                // Reports the loss only on the change from an address to none, then clears lastIp
                // so later empty polls stay quiet.
                if (!TextUtils.isEmpty(lastIp)) {
                    lastIp = null;
                    try {
                        WifiNetworkManager.logNetwork("host set null ");
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    WifiNetworkManager.refreshWifi(null, null);
                }
            } else {
                // A first address or a different one triggers rebinding and a report; the same
                // address seen again does nothing.
                if (TextUtils.isEmpty(lastIp) || !ip.equals(lastIp)) {
                    lastIp = ip;
                    Network network = bindWifiNetwork(context);

                    WifiNetworkManager.logNetwork(ip + " 更新IP " + lastIp);
                    WifiNetworkManager.refreshWifi(ip, network);
                }
            }

            try {
                Thread.sleep(1000 * 2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // 主进程结束后停止本线程并关闭服务
            if (!GlobalCache.enabled) {
                // mMainPid != -1 keeps the thread running until a main process id has been
                // supplied.
                if (!AppUtil.isProcessRunning(context, manager, mMainPid) && mMainPid != -1) {
                    running = false;// 结束循环
                    WifiNetworkManager.logNetwork("主进程已结束 mMainPid:" + mMainPid + "  " + AppUtil.getCurrentProcessName() + " child pid: " + android.os.Process.myPid());
                    LogWrapper.e("主进程已结束 mMainPid:" + mMainPid + "  " + AppUtil.getCurrentProcessName() + " child pid: " + android.os.Process.myPid());
                    AppUtil.stopService(context, WifiControlService.class);
                }
            }
        }
    }

    /**
     * 将得到的int类型的IP转换为String类型
     */
    public String intToIp(int ip) {
        // The int holds the first octet in its lowest byte, so each shift brings the next octet
        // down; e.g. 0x04030201 becomes 1.2.3.4.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ip & 0xFF).append(".");
        stringBuilder.append((ip >> 8) & 0xFF).append(".");
        stringBuilder.append((ip >> 16) & 0xFF).append(".");
        stringBuilder.append((ip >> 24) & 0xFF);
        return stringBuilder.toString();
    }

    public void clearIp() {
        // Forgetting the last address makes the next poll that finds one rebind the network and
        // report it again.
        lastIp = null;
    }

    public void setMainPid(int pid) {
        mMainPid = pid;
    }
}
