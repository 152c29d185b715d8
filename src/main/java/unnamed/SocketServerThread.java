/*
 * Runs a reconnecting TCP server for one client at a time on a fixed port. Each pass waits for
 * login credentials and a Wi-Fi IP, then binds to that IP and port and accepts one client. It
 * hands the client's streams to the reader and writer, notifies the StatusListener and starts
 * processing. When processing returns or any step fails, it shuts down streams and sockets,
 * reports the port through onStateChanged, waits 500 ms and starts over. close() stops the loop,
 * after which release() drops the listener and handlers.
 */
package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * socket服务器
 */
public abstract class SocketServerThread extends Thread {

    // 服务器
    public ServerSocket serverSocket;

    // 客户端
    public Socket clientSocket;

    public int port;

    /**
     * Cleared by close(), possibly from another thread, and checked before each stage so a stopped
     * thread does not bind or accept again.
     */
    public volatile boolean running = true;
    /**
     * countDown drops by one each pass, and a pass that must wait for login or Wi-Fi resets it to
     * 5 and logs the failed checks once. On port 17818, accept gets a 30 s timeout only while
     * countDown >= 0. Starting from 5 with no waits, passes 1 to 5 (countDown 4 to 0) time out;
     * pass 6 (countDown -1) blocks without a timeout.
     */
    public boolean needCountDown = false;
    public String tag = "socket_connect";
    public int countDown = 5;

    public StatusListener connectionListener;

    public StreamReader inputHandler;
    public StreamWriter outputHandler;

    public SocketServerThread(int port, StreamReader inputHandler, StreamWriter outputHandler
            , StatusListener connectionListener) {
        this.port = port;
        this.inputHandler = inputHandler;
        this.outputHandler = outputHandler;
        this.connectionListener = connectionListener;
    }

    public final void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes writer, reader, client, then server; each step catches its own exception, so one
     * failing close does not skip the rest.
     */
    public final void shutdown() {
        closeOutputHandler();
        closeInputHandler();
        closeClient();
        closeServer();
    }

    /**
     * 重置服务器和客户端
     */
    public void reset() {
        // Leaves running set, so the run loop binds again and waits for a new client; closing the
        // server socket also makes a blocked accept() throw.
        shutdown();
    }

    /**
     * Clearing running before shutdown lets the loop exit once the closed sockets end a blocked
     * accept, after which release() runs.
     */
    public void close() {
        running = false;
        shutdown();
    }

    @Override
    public void run() {
        while (running) {
            LogWrapper.e(tag, "线程启动，端口：" + port);
            // Polls every 500 ms until both credentials and an IP are present, since the server
            // binds to that IP.
            while (running && (!AccountManager.getInstance().hasCredentials() || !WifiNetworkManager.hasIpAddress())) {
                if (needCountDown) {
                    countDown = 5;
                    needCountDown = false;
                    if (!AccountManager.getInstance().hasCredentials()) {
                        LogManager.getInstance().log("wifi", "端口" + port + "登录信息校验不通过");
                    }
                    if (!WifiNetworkManager.hasIpAddress()) {
                        LogManager.getInstance().log("wifi", "端口" + port + "WIFI信息校验不通过");
                    }
                }
                pause(500);
            }
            countDown--;
            needCountDown = true;

            if (running) {
                try {
                    // A new ServerSocket is created each pass; SO_REUSEADDR lets the same port be
                    // bound again soon after the previous socket closed.
                    serverSocket = new ServerSocket();
                    serverSocket.setReuseAddress(true);
                    serverSocket.bind(new InetSocketAddress(WifiNetworkManager.getIpAddress(), port));
                } catch (Exception ex) {
                    LogManager.getInstance().log("wifi", "开启端口" + port + "报错");
                    // Only port 17818 writes the error to the network log and calls clearNetwork;
                    // other ports only log it.
                    if (port == 17818) {
                        WifiNetworkManager.logNetwork("17818 socket bind error " + ex.toString());
                        WifiNetworkManager.clearNetwork();
                    }
                    ex.printStackTrace();
                    LogManager.getInstance().log("wifi", "端口" + port + "报错信息：" + ex.getMessage());
                }
            }

            if (running && serverSocket != null) {
                LogWrapper.e(tag, "端口" + port + "已开启，等待连接");
                LogManager.getInstance().log("wifi", "端口" + port + "已开启，等待连接");
                try {
                    if (countDown >= 0 && port == 17818) {
                        serverSocket.setSoTimeout(30000);
                    }
                    // Blocks until one client connects; a single client is served per pass.
                    clientSocket = serverSocket.accept();
                } catch (SocketTimeoutException socketTimeoutException) {
                    if (port == 17818) {
                        WifiNetworkManager.logNetwork("17818 socket accept error " + socketTimeoutException.toString());
                        WifiNetworkManager.clearNetwork();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (running && clientSocket != null) {
                LogManager.getInstance().log("wifi", "端口" + port + "连接成功");
                LogWrapper.e(tag, "端口" + port + "连接成功");
                try {
                    // Streams are attached before onValueChanged, so listeners can write at
                    // once. Port 18888 waits 2 s before it reports connected.
                    outputHandler.setOutputStream(clientSocket.getOutputStream());
                    inputHandler.setInputStream(clientSocket.getInputStream());
                    if (port == 18888) {
                        pause(2000);
                    }
                    // The listener receives the port number, which tells it which server
                    // connected.
                    connectionListener.onValueChanged(port);
                    inputHandler.startProcessing();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogWrapper.e(tag, "判断" + port + "端口断开依据：" + ex.getMessage());
                    if (port == 17818) {
                        WifiNetworkManager.logNetwork("17818 socket error " + ex.toString());
                        WifiNetworkManager.clearNetwork();
                    }
                }
            }

            LogManager.getInstance().log("wifi", "端口" + port + "端口断开");
            //发送断开状态
            shutdown();
            // Reached at the end of every pass, connected or not, so onStateChanged fires even
            // when bind or accept failed.
            connectionListener.onStateChanged(port);

            // A short delay before binding the port again.
            pause(500);
        }

        // Runs once, after running is false; afterwards the listener and handlers are null.
        release();
    }

    public final void closeInputHandler() {
        if (inputHandler != null) {
            try {
                inputHandler.closeInputStream();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void closeOutputHandler() {
        if (outputHandler != null) {
            try {
                outputHandler.closeStream();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The field is nulled in finally, so later null checks see no server even if close threw.
     */
    public final void closeServer() {
        if (serverSocket == null) {
            return;
        }
        try {
            serverSocket.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            serverSocket = null;
        }
    }

    /**
     * Same as closeServer, for the accepted client; this also keeps a previous client from passing
     * the check after the next accept.
     */
    public final void closeClient() {
        if (clientSocket == null) {
            return;
        }
        try {
            clientSocket.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            clientSocket = null;
        }
    }

    public final void release() {
        connectionListener = null;
        if (inputHandler != null) {
            inputHandler.release();
            inputHandler = null;
        }
        if (outputHandler != null) {
            outputHandler.release();
            outputHandler = null;
        }
    }

}
