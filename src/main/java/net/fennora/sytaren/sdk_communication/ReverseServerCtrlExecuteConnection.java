package net.fennora.sytaren.sdk_communication;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_UNSUPPORT;
import net.fennora.sytaren.sdk_communication.PXC.ECP_PXC_CMD_ERR;
import net.fennora.sytaren.sdk_communication.PXC.ECP_SEND_HEART_BEAT;
import net.fennora.sytaren.utils.L;

/**
 * Serves the reverse connection, on which the phone sends its commands to the car: takes each
 * queued command in turn, writes its frame and, when the command waits for it, reads the car's
 * answer into the command (ECP_P2C_UNSUPPORT: the car doesn't know it, ECP_PXC_CMD_ERR: the car
 * failed it). After HEART_BEAT_IDLE_MS without a command a heart beat goes out; a connection
 * whose heart beats fail MAX_HEART_BEAT_ERRORS times, or that can't be written, quits. Quitting
 * tells the pair it is disconnected; the queue is left to the next connection.
 */
public class ReverseServerCtrlExecuteConnection extends Thread {
    private static final String TAG = "ReverseServerCtrl";

    static final long HEART_BEAT_IDLE_MS = 5000;
    static final int MAX_HEART_BEAT_ERRORS = 3;

    private final Context mContext;
    private final AbstractSocket mSocket;
    private final LinkedBlockingQueue<SendCmdProcessor> mCmdQueue;
    private final PXCBasePair mPair;
    private final ECP_SEND_HEART_BEAT mHeartBeat;
    private volatile boolean mQuit;
    private int mSentCount;
    private SendCmdProcessor mCurrent;

    public ReverseServerCtrlExecuteConnection(Context context, AbstractSocket socket,
                                              LinkedBlockingQueue<SendCmdProcessor> cmdQueue, PXCBasePair pair) {
        super("PXCReverse-" + pair.TAG);
        mContext = context;
        mSocket = socket;
        mCmdQueue = cmdQueue;
        mPair = pair;
        mHeartBeat = new ECP_SEND_HEART_BEAT(context);
        setUncaughtExceptionHandler(CBThreadPoolExecutor.sThreadUncaughtExceptionHandler);
    }

    @Override
    public void run() {
        try {
            if (mSocket.getSoTimeoutObj() != null) {
                mSocket.setSoTimeout(mSocket.getSoTimeoutObj().getReverseTimeout());
            } else {
                mSocket.setSoTimeout(PXCBasePair.SOCKET_SO_TIMEOUT);
            }
            OutputStream out = mSocket.getOutputStream();
            long lastSent = System.currentTimeMillis();
            while (!mQuit && !mSocket.isClosed()) {
                SendCmdProcessor cmd = mCmdQueue.poll(200, TimeUnit.MILLISECONDS);
                if (cmd == null) {
                    if (System.currentTimeMillis() - lastSent >= HEART_BEAT_IDLE_MS) {
                        lastSent = System.currentTimeMillis();
                        if (!send(mHeartBeat, out)) {
                            L.e(TAG, mPair.TAG + " heart beat lost");
                            break;
                        }
                    }
                    continue;
                }
                lastSent = System.currentTimeMillis();
                if (!send(cmd, out)) {
                    break;
                }
            }
        } catch (InterruptedException e) {
            L.d(TAG, "interrupted");
        } catch (Exception e) {
            if (!mQuit) {
                L.e(TAG, e);
            }
        } finally {
            mPair.mOnDisconnectBeforeSetFlag();
            mQuit = true;
            mSocket.close();
            mPair.onDisconnect();
            L.d(TAG, mPair.TAG + " reverse connection closed, sent:" + mSentCount);
        }
    }

    /**
     * Sends one command and reads its answer. False when the connection can't go on.
     */
    private boolean send(SendCmdProcessor cmd, OutputStream out) {
        mCurrent = cmd;
        try {
            int ret = cmd.request(out);
            if (ret != 0) {
                return true;
            }
            mSentCount++;
        } catch (Exception e) {
            cmd.onError(e);
            return false;
        } finally {
            mCurrent = null;
        }
        if (cmd.getResponseProcessType() != SendCmdProcessor.ResponseExecute.Wait) {
            return true;
        }
        CmdBaseHead resp = cmd.getResponse();
        resp.clean();
        try {
            resp.setInputStream(mSocket.getInputStream());
        } catch (IOException e) {
            cmd.onError(e);
            return false;
        }
        Status status = resp.read();
        if (status == Status.OK) {
            if (resp.getCmdType() == ECP_P2C_UNSUPPORT.CMD) {
                cmd.unsupported();
            } else if (resp.getCmdType() == ECP_PXC_CMD_ERR.CMD) {
                cmd.onResponseError();
            } else {
                if (cmd == mHeartBeat) {
                    mHeartBeat.resetErrorCnt();
                }
                cmd.onResponse();
            }
            return true;
        }
        if (status == Status.TimeOut) {
            cmd.onError(new IOException("no answer to " + cmd));
            return cmd != mHeartBeat || mHeartBeat.getErrorCnt() < MAX_HEART_BEAT_ERRORS;
        }
        cmd.onResponseError();
        return false;
    }

    public void quit() {
        mQuit = true;
        mSocket.close();
        interrupt();
    }

    public boolean isQuit() {
        return mQuit;
    }

    public boolean isSameClientAddress(AbstractSocket socket) {
        return PXCBasePair.isSameClientAddress(mSocket, socket);
    }

    public void dump(StringBuilder sb) {
        sb.append("RSCtrl ").append(getName()).append(" id:").append(getId())
                .append(" to:").append(mSocket.getHostAddress())
                .append(" sent:").append(mSentCount)
                .append(" queued:").append(mCmdQueue.size())
                .append(" sending:").append(mCurrent)
                .append(mQuit ? " quit" : "").append("\n");
    }
}
