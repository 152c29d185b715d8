/*
 * Keeps the process bound to a validated cellular network while the app's data is ready. run sets
 * up a ConnectivityManager callback and then loops: it waits for privacy consent, and waits while
 * a switch is pending. Every 5 seconds it checks the bound network and pings a host; on failure it
 * drops any outstanding request and asks for a new cellular network. The callback clears switching
 * and either binds the process to the granted network or releases the request. requesting,
 * switching and boundNetwork are therefore shared between this thread and the callback.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.manager.PreferencesManager;

public class MobileNetworkThread extends Thread {
    /**
     * requesting tells releaseRequest whether the callback is registered; switching makes the loop
     * wait until the callback reports a result.
     */
    public boolean requesting = false;  // 正在申请
    public boolean switching = false;   // 正在切换
    public Network boundNetwork;
    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;

    @Override
    public void run() {
        initNetworkCallback();

        // The loop ends once ThinkRideApp.dataReady is false, which is checked only between
        // pauses.
        while (ThinkRideApp.dataReady) {
            if (!PreferencesManager.getPrivacyAgreed()) {
                pauseFor(1000);  // 没有同意隐私政策前，停留 1 秒
                continue;
            }
            if (switching) {
                pauseFor(5000);  // 正在切换网络，继续等 5 秒
                continue;
            }

            // boundNetwork is null until onAvailable binds successfully, so the first consented
            // pass takes the else branch and starts a request.
            if (isNetworkUsable(boundNetwork) && pingServer()) {
                pauseFor(5000);  // 网络可用，休眠 5 秒
            } else {
                LogWrapper.e("检测到当前移动网络不可用，重新选择网络");
                // Releasing first unregisters any earlier registration, because
                // requestMobileNetwork registers the same callback object again.
                releaseRequest();
                reselectNetwork();  // 网络不可用，重新选择网络
            }
        }
    }

    /**
     * Synchronized together with the flag check, so the loop and the callbacks unregister the
     * callback at most once per request.
     */
    private synchronized void releaseRequest() {
        if (requesting) {
            requesting = false;
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    /**
     * An interrupt or any other exception only ends the pause early, and the loop carries on.
     */
    public final void pauseFor(long duration) {
        try {
            sleep(duration);
        } catch (Exception e) {
        }
    }

    public final boolean isNetworkUsable(Network network) {
        if (network == null) {
            return false;
        }

        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return false;
        }

        // Both conditions are required, so a cellular network that the system has not validated
        // counts as unusable.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    public final void reselectNetwork() {
        switching = true;
        requestMobileNetwork();
    }

    public final void requestMobileNetwork() {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        NetworkRequest request = builder.build();
        requesting = true;
        try {
            // A failure here is only logged; the flags set before the call are left as they are.
            connectivityManager.requestNetwork(request, networkCallback);
        } catch (Exception e) {
            LogWrapper.e("MobileNetworkListenThread", e.toString());
        }
    }

    public final void initNetworkCallback() {
        connectivityManager = (ConnectivityManager) ThinkRideApp.getApplication().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                switching = false;
                // If binding fails, the request is released and boundNetwork keeps its earlier
                // value.
                if (!connectivityManager.bindProcessToNetwork(network)) {
                    releaseRequest();
                } else {
                    LogWrapper.e("绑定当前进程到移动网络：完成，网络：" + network.toString());
                    boundNetwork = network;
                }
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                switching = false;
                releaseRequest();
            }

            @Override
            public void onUnavailable() {
                super.onUnavailable();
                switching = false;
                releaseRequest();
            }
        };
    }

    public final boolean pingServer() {
        Process process = null;
        try {
            String domainName = "ping.service.example";
            process = Runtime.getRuntime().exec("ping -c 2 -w 5 " + domainName);  // 使用系统自带 ping，-c 表示ping次数，-w表示超时时间
            // waitFor blocks until ping exits; exit status 0 counts as reachable, while any other
            // status or any exception gives false.
            int status = process.waitFor();
            return status == 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }

}
