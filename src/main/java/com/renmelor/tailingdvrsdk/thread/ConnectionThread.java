/*
 * Keeps a pair of TCP sockets to one host open, one on the JSON port and one on the byte port, and
 * hands both to the given Handler. The thread connects the JSON socket first and then the byte
 * socket, and posts both in one message with what = 1. After that it checks the sockets every 7
 * seconds. If an I/O error occurs, it closes both sockets, waits 7 seconds and connects again. On
 * interruption or a JSONException it closes both and the thread ends. closeSocket sets both fields
 * to null, so the next pass of the loop finds jsonSocket null and reconnects.
 */
package com.renmelor.tailingdvrsdk.thread;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionThread extends Thread {
    private static final String TAG = "ConnectionThread";
    private String host;
    private int jsonPort;
    private int bytePort;
    private Socket jsonSocket;
    private Socket byteSocket;
    private Handler handler;


    public ConnectionThread(String host, int jsonPort, int bytePort, Handler handler) {
        Log.d(TAG, "ConnectionThread: ");
        this.host = host;
        this.jsonPort = jsonPort;
        this.bytePort = bytePort;
        this.handler = handler;
    }

    @Override
    public void run() {
        super.run();
        // Set only after an IOException, so the first connect happens at once and each retry
        // sleeps 7 seconds first.
        boolean wait = false;

        // Reconnect after an I/O error; stop on interruption
        while (true) {
            try {
                do {
                    // Only jsonSocket's state decides whether to reconnect; a closed byteSocket
                    // alone does not trigger one.
                    if (jsonSocket == null || jsonSocket.isClosed()) {
                        if (wait){
                            sleep(7000);
                            wait = false;
                        }
                        jsonSocket = new Socket();
                        InetSocketAddress inetSocketAddress = new InetSocketAddress(host, jsonPort);
                        // 7000 ms connect timeout; a timeout or refusal throws an IOException and
                        // lands in the retry branch.
                        jsonSocket.connect(inetSocketAddress, 7000);

                        byteSocket = new Socket();
                        InetSocketAddress inetSocketAddress1 = new InetSocketAddress(host, bytePort);
                        byteSocket.connect(inetSocketAddress1, 7000);

                        Message msg = Message.obtain();

                        JSONObject socketObj = new JSONObject();
                        // The sockets are stored as plain objects, so the receiver must get them
                        // by these two keys and cast them back to Socket.
                        socketObj.put("jsonSocket", jsonSocket);
                        socketObj.put("byteSocket", byteSocket);
                        msg.obj = socketObj;

                        // The Handler processes this message on its own Looper thread, which from
                        // then on has both sockets.
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }

                    if (jsonSocket != null){
                        Log.d(TAG, "run: jsonSocket.isConnected "+jsonSocket.isConnected());
                        Log.d(TAG, "run: jsonSocket.isClosed "+jsonSocket.isClosed());
                    }

                    if (byteSocket != null){
                        Log.d(TAG, "run: byteSocket.isConnected " + byteSocket.isConnected());
                        Log.d(TAG, "run: byteSocket.isClosed " + byteSocket.isClosed());
                    }

                    // An interrupt during this sleep throws InterruptedException, which ends the
                    // thread via the second catch; an interrupt between sleeps ends the loop
                    // through the isInterrupted check instead.
                    sleep(7000);
                } while (!Thread.currentThread().isInterrupted());

                closeSocket();
                Log.d(TAG, "run: isInterrupted");

            } catch (IOException e) {
                e.printStackTrace();
                closeSocket();
                // continue restarts the outer loop, and wait = true makes the next connect start
                // after a 7-second pause.
                wait = true;
                continue;
            } catch (InterruptedException | JSONException e) {
                e.printStackTrace();
                closeSocket();
            }
            // Reached only after an interruption or a JSONException, so the thread ends here
            // rather than retrying.
            return;
        }
    }

    /**
     * Closes and clears both sockets; because the fields become null, run's loop treats the
     * connection as gone on its next pass.
     */
    public void closeSocket() {
        try {
            if (jsonSocket != null) {
                jsonSocket.close();
                jsonSocket = null;
            }

            if (byteSocket != null) {
                byteSocket.close();
                byteSocket = null;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
