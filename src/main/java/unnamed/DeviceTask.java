/*
 * Passes its port, reader, writer and listener to SocketServerThread unchanged.
 */
package unnamed;

public class DeviceTask extends SocketServerThread {

    public DeviceTask(final int port, StreamReader reader, StreamWriter writer, final StatusListener listener) {
        super(port, reader, writer, listener);
    }
}
