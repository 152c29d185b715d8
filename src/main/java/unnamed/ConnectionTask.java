/*
 * Adds nothing to SocketServerThread; the constructor passes all four arguments straight through.
 */
package unnamed;

public class ConnectionTask extends SocketServerThread {

    public ConnectionTask(int port, StreamReader reader, StreamWriter writer, StatusListener statusListener) {
        super(port,reader,writer,statusListener);
    }
}
