/*
 * Socket server thread that adds nothing of its own; it passes the port, reader, writer and status
 * listener straight to its parent.
 */
package unnamed;

public class ConnectTask extends SocketServerThread {
    public ConnectTask(int port, StreamReader msgHandler, StreamWriter socketWrapper, StatusListener statusListener) {
        super(port, msgHandler, socketWrapper, statusListener);
    }
}
