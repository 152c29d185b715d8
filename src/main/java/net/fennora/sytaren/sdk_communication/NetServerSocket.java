package net.fennora.sytaren.sdk_communication;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.view.model.SoTimeout;

/**
 * The TCP listener of PXCService; each accepted socket carries the listener's SoTimeout.
 */
public class NetServerSocket extends AbstractServerSocket {

    private final ServerSocket mServerSocket;
    private final SoTimeout mSoTimeout;

    public NetServerSocket(ServerSocket serverSocket, SoTimeout soTimeout) {
        mServerSocket = serverSocket;
        mSoTimeout = soTimeout;
    }

    @Override
    public AbstractSocket accept() throws IOException {
        if (mServerSocket.isClosed()) {
            return null;
        }
        Socket socket = mServerSocket.accept();
        return new NetSocket(socket, mSoTimeout);
    }

    @Override
    public boolean isClosed() {
        return mServerSocket.isClosed();
    }

    @Override
    public void close() {
        try {
            mServerSocket.close();
        } catch (IOException e) {
            L.e("NetServerSocket", e);
        }
    }

    @Override
    public String toString() {
        return "NetServerSocket{" + mServerSocket + '}';
    }
}
