package net.fennora.sytaren.sdk_communication;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.view.model.SoTimeout;

/**
 * Finds the car on the local network (the car announces its PXC service over mDNS) and connects
 * the phone to it. A car that could not be connected is refused, and one that left the network
 * while linked is held back, until the lists are cleared: discovery doesn't try them again.
 */
public class MDNSClient {
    private static final String TAG = "MDNSClient";
    public static final String SERVICE_TYPE = "_pxc._tcp.";
    private static final int CONNECT_TIMEOUT_MS = 3000;

    private static volatile MDNSClient sInstance;

    private final Set<String> mRefuseList = ConcurrentHashMap.newKeySet();
    private final Set<String> mCarExitRefuseList = ConcurrentHashMap.newKeySet();
    private volatile String mConnectedHost;
    private NsdManager.DiscoveryListener mDiscoveryListener;

    public static MDNSClient getInstance() {
        if (sInstance == null) {
            synchronized (MDNSClient.class) {
                if (sInstance == null) {
                    sInstance = new MDNSClient();
                }
            }
        }
        return sInstance;
    }

    /**
     * Looks for the car's service; a car found is connected to unless it is refused. A discovery
     * already running is restarted.
     */
    public synchronized void startDiscovery() {
        NsdManager nsdManager = (NsdManager) MainApplication.getInstance().getSystemService(Context.NSD_SERVICE);
        if (nsdManager == null) {
            L.e(TAG, "no nsd service");
            return;
        }
        if (mDiscoveryListener != null) {
            try {
                nsdManager.stopServiceDiscovery(mDiscoveryListener);
            } catch (IllegalArgumentException e) {
                L.e(TAG, e);
            }
        }
        mDiscoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                L.e(TAG, "onStartDiscoveryFailed " + errorCode);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                L.e(TAG, "onStopDiscoveryFailed " + errorCode);
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
                L.d(TAG, "onDiscoveryStarted " + serviceType);
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                L.d(TAG, "onDiscoveryStopped " + serviceType);
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                nsdManager.resolveService(serviceInfo, new NsdManager.ResolveListener() {
                    @Override
                    public void onResolveFailed(NsdServiceInfo info, int errorCode) {
                        L.e(TAG, "onResolveFailed " + info.getServiceName() + " " + errorCode);
                    }

                    @Override
                    public void onServiceResolved(NsdServiceInfo info) {
                        InetAddress host = info.getHost();
                        if (host == null || isRefused(host.getHostAddress())) {
                            L.d(TAG, "skip " + host);
                            return;
                        }
                        CBThreadPoolExecutor.runOnSubThread(() -> tryConnectToServer(host, info.getPort(), null));
                    }
                });
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                InetAddress host = serviceInfo.getHost();
                if (host != null && host.getHostAddress().equals(mConnectedHost)) {
                    mCarExitRefuseList.add(mConnectedHost);
                    mConnectedHost = null;
                }
            }
        };
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener);
    }

    /**
     * Opens the connection to the car's server and hands it to the PXC service. False, and the
     * car refused, when it can't be reached.
     */
    public boolean tryConnectToServer(InetAddress address, int port, SoTimeout soTimeout) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(address, port), CONNECT_TIMEOUT_MS);
        } catch (IOException e) {
            L.e(TAG, "connect " + address + ":" + port + " failed: " + e.getMessage());
            mRefuseList.add(address.getHostAddress());
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            return false;
        }
        mConnectedHost = address.getHostAddress();
        PXCService.getInstance(MainApplication.getInstance()).serveConnection(new NetSocket(socket, soTimeout));
        return true;
    }

    private boolean isRefused(String host) {
        return mRefuseList.contains(host) || mCarExitRefuseList.contains(host);
    }

    public boolean hasRefuseDevice() {
        return !mRefuseList.isEmpty() || !mCarExitRefuseList.isEmpty();
    }

    public void clearRefuseList() {
        mRefuseList.clear();
    }

    public void clearCarExitRefuseList() {
        mCarExitRefuseList.clear();
    }
}
