package net.fennora.sytaren.sdk_communication;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

import net.fennora.sytaren.view.model.SoTimeout;

/**
 * One accepted PXC connection, over TCP (NetSocket) or a local Unix socket (UnixServerSocket).
 */
public abstract class AbstractSocket {

    public abstract InputStream getInputStream() throws IOException;

    public abstract OutputStream getOutputStream() throws IOException;

    public abstract String getHostAddress();

    public abstract void close();

    public abstract boolean isClosed();

    public abstract int getSoTimeout();

    public abstract boolean isSameClientAddress(AbstractSocket otherSocket);

    public abstract void setTcpNoDelay(boolean on) throws SocketException;

    public abstract void setKeepAlive(boolean on) throws SocketException;

    public abstract void setSoTimeout(int timeout) throws SocketException;

    public abstract SoTimeout getSoTimeoutObj();

    /**
     * The wrapped socket object.
     */
    public abstract Object getSocket();
}
