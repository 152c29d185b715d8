package net.fennora.sytaren.sdk_communication;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.view.model.SoTimeout;

/**
 * The local (Unix domain) listener through which the Android virtual machine's PXC client
 * connects.
 */
public class UnixServerSocket extends AbstractServerSocket {
    private static final String TAG = "UnixServerSocket";

    private final LocalServerSocket mServerSocket;
    private volatile boolean mClosed;

    public UnixServerSocket(LocalServerSocket serverSocket) {
        mServerSocket = serverSocket;
    }

    @Override
    public AbstractSocket accept() throws IOException {
        if (mClosed) {
            return null;
        }
        return new UnixSocket(mServerSocket.accept());
    }

    @Override
    public boolean isClosed() {
        return mClosed;
    }

    @Override
    public void close() {
        mClosed = true;
        try {
            mServerSocket.close();
        } catch (IOException e) {
            L.e(TAG, e);
        }
    }

    /**
     * A local socket has a single peer, the virtual machine, so any two local sockets count as the
     * same client.
     */
    static class UnixSocket extends AbstractSocket {
        private final LocalSocket mSocket;
        private boolean mClosed;

        UnixSocket(LocalSocket socket) {
            mSocket = socket;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return mSocket.getInputStream();
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            return mSocket.getOutputStream();
        }

        @Override
        public String getHostAddress() {
            return "localhost";
        }

        @Override
        public void close() {
            mClosed = true;
            try {
                mSocket.close();
            } catch (IOException e) {
                L.e(TAG, e);
            }
        }

        @Override
        public boolean isClosed() {
            return mClosed;
        }

        @Override
        public int getSoTimeout() {
            try {
                return mSocket.getSoTimeout();
            } catch (IOException e) {
                return 0;
            }
        }

        @Override
        public boolean isSameClientAddress(AbstractSocket otherSocket) {
            return otherSocket instanceof UnixSocket;
        }

        @Override
        public void setTcpNoDelay(boolean on) {
        }

        @Override
        public void setKeepAlive(boolean on) {
        }

        @Override
        public void setSoTimeout(int timeout) {
            try {
                mSocket.setSoTimeout(timeout);
            } catch (IOException e) {
                L.e(TAG, e);
            }
        }

        @Override
        public SoTimeout getSoTimeoutObj() {
            return null;
        }

        @Override
        public Object getSocket() {
            return mSocket;
        }
    }
}
