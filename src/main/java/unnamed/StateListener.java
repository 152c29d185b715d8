/*
 * Callback contract for connection and data events, with each of the six events receiving the
 * OrderCountdown that raised it.
 */
package unnamed;

public interface StateListener {
    void onStatusChanged(OrderCountdown countdown);
    void onDataReceived(OrderCountdown countdown);
    void onTimeout(OrderCountdown countdown);
    void onError(OrderCountdown countdown);
    void onConnected(OrderCountdown countdown);
    void onDisconnected(OrderCountdown countdown);
}
