/*
 * Relays events to a channel. Event 7 makes one setRange(17818, 1, 1) call, and every other event
 * is ignored.
 */
package unnamed;

import android.os.RemoteException;

public class ProtocolSender {
    public WifiController session;
    public SqMobileInterface channel;

    public ProtocolSender(WifiController session, SqMobileInterface channel) {
        this.session = session;
        this.channel = channel;
    }

    public void onEvent(int event, byte[] data) {
        if (event == 7) {
            sendKeepAlive();
        }

    }

    public void sendKeepAlive() {
        try {
            this.channel.setRange(17818, 1, 1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * After this, an event 7 throws NullPointerException, because sendKeepAlive catches only
     * RemoteException.
     */
    public void clear() {
        this.session = null;
        this.channel = null;
    }
}
