/*
 * Adds nothing to SocketServerThread; its constructor forwards all four arguments unchanged.
 */
package unnamed;

public class RequestWrapper extends SocketServerThread {
    public RequestWrapper(int port, StreamReader streamReader, StreamWriter streamWriter, StatusListener listener) {
        super(port, streamReader, streamWriter, listener);
    }
}
