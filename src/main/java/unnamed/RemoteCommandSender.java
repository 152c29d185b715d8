/*
 * Wraps a remote service binder and sends raw byte frames through sendBlock with fixed arguments.
 * release drops both references, and sendCommand after release throws a NullPointerException.
 */
package unnamed;

import android.os.RemoteException;

public class RemoteCommandSender {
    public WifiController connection;
    public SqMobileInterface remoteService;

    public RemoteCommandSender(WifiController connection, SqMobileInterface remoteService) {
        this.connection = connection;
        this.remoteService = remoteService;
    }


    public void sendCommand(byte[] data) {
        try {
            remoteService.sendBlock(17818, 2, 1, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        connection = null;
        remoteService = null;
    }
}
