/*
 * SocketServerThread subclass adding no behavior; it passes port, reader, writer and listener
 * straight up.
 */
package unnamed;

public class RequestTask extends SocketServerThread {
    public RequestTask(int port, StreamReader reader,
                       StreamWriter writer, StatusListener listener) {
        super(port, reader, writer, listener);
    }
}
