/*
 * Callback for network checks: each method gets a state code and info holder, and two also get the
 * active Network.
 */
package unnamed;

import android.net.Network;

public interface NetworkResultListener {
    void onResult(int stateCode, NetworkInfoHolder data);

    void onResultWithNetwork(int stateCode, NetworkInfoHolder data, Network activeNetwork);

    void onFailure(int stateCode, NetworkInfoHolder data, Network activeNetwork);
}
