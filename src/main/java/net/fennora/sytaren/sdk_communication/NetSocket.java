/*
 * Adapts a java.net.Socket to the AbstractSocket contract. Stream, address, option and close calls
 * pass straight through to the wrapped socket, while the optional SoTimeout object is only stored
 * and handed back. Failures in close and in reading the timeout are logged and not rethrown, so
 * callers of those two methods never see an IOException. Two sockets count as the same client when
 * their remote host strings match, ignoring case and port.
 */
package net.fennora.sytaren.sdk_communication;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.view.model.SoTimeout;

public class NetSocket extends AbstractSocket {

    private final Socket mRealSocket;
    /**
     * Null when the one-argument constructor is used; within this class only getSoTimeoutObj reads
     * it.
     */
    private final SoTimeout soTimeout;

    public NetSocket(Socket mSocket) {
        this(mSocket, null);
    }

    public NetSocket(Socket mSocket, SoTimeout soTimeout){
        this.mRealSocket = mSocket;
        this.soTimeout = soTimeout;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return mRealSocket.getInputStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return mRealSocket.getOutputStream();
    }

    @Override
    public String getHostAddress() {
        // Socket.getInetAddress returns null on a socket that was never connected, so this call
        // then throws a NullPointerException.
        return mRealSocket.getInetAddress().getHostAddress();
    }

    @Override
    public void close() {
        try {
            mRealSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isClosed() {
        return mRealSocket.isClosed();
    }

    @Override
    public int getSoTimeout() {
        try {
            return mRealSocket.getSoTimeout();
        } catch (IOException e) {
            L.e("NetSocket", e);
        }
        // A failed read yields 0, the same value Socket reports when no timeout is set.
        return 0;
    }

    @Override
    public boolean isSameClientAddress(AbstractSocket otherSocket) {
        // A missing or closed own socket matches any other socket.
        if (mRealSocket == null || mRealSocket.isClosed()) {
            return true;
        }
        // Only a peer whose getSocket() is a java.net.Socket, with both remote addresses of type
        // InetSocketAddress, can match.
        if (!(otherSocket.getSocket() instanceof Socket)) {
            return false;
        } else {
            Socket otherServerSocket = (Socket) otherSocket.getSocket();
            if (!(otherServerSocket.getRemoteSocketAddress() instanceof InetSocketAddress)) {
                return false;
            } else if (!(mRealSocket.getRemoteSocketAddress() instanceof InetSocketAddress)) {
                return false;
            } else {
                InetSocketAddress otherServerInetSocketAddress = (InetSocketAddress) otherServerSocket.getRemoteSocketAddress();
                InetSocketAddress thisServerInetSocketAddress = (InetSocketAddress) mRealSocket.getRemoteSocketAddress();
                return otherServerInetSocketAddress.getHostString() != null
                        && otherServerInetSocketAddress.getHostString().equalsIgnoreCase(
                                thisServerInetSocketAddress.getHostString());
            }
        }
    }

    @Override
    public void setTcpNoDelay(boolean on) throws SocketException {
        mRealSocket.setTcpNoDelay(on);
    }

    @Override
    public void setKeepAlive(boolean on) throws SocketException {
        mRealSocket.setKeepAlive(on);
    }

    @Override
    public void setSoTimeout(int timeout) throws SocketException {
        mRealSocket.setSoTimeout(timeout);
    }

    @Override
    public String toString() {
        return "NetSocket{" +
                "mRealSocket=" + mRealSocket +
                '}';
    }

    @Override
    public SoTimeout getSoTimeoutObj() {
        return soTimeout;
    }

    @Override
    public Object getSocket() {
        // Exposes the raw Socket so that isSameClientAddress on another NetSocket can read its
        // remote address.
        return mRealSocket;
    }

}
