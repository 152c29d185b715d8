package net.fennora.sytaren.sdk_communication;

import java.io.IOException;

/**
 * A listener that hands each accepted connection to PXCService as an AbstractSocket.
 */
public abstract class AbstractServerSocket {

    /**
     * Blocks until a client connects; null when the listener is closed.
     */
    public abstract AbstractSocket accept() throws IOException;

    public abstract boolean isClosed();

    public abstract void close();
}
