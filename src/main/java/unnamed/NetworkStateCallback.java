/*
 * Connectivity callback that forwards each network event to one listener. Available maps to
 * onResultWithNetwork, lost to onFailure and unavailable to onResult, each tagged with the type
 * and request last stored.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public NetworkResultListener networkResultListener;
    public NetworkInfoHolder request;
    public int networkType;

    public NetworkStateCallback(NetworkResultListener networkResultListener) {
        this.networkResultListener = networkResultListener;
    }


    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        networkResultListener.onResultWithNetwork(networkType, request, network);
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        networkResultListener.onFailure(networkType, request, network);
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        networkResultListener.onResult(networkType, request);
    }

    /**
     * Must run before events arrive, or the events carry type 0 and a null request.
     */
    public void onResult(int networkType, NetworkInfoHolder request) {
        this.request = request;
        this.networkType = networkType;
    }
}
