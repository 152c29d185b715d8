package net.fennora.sytaren.sdk_communication;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_UNSUPPORT;
import net.fennora.sytaren.sdk_communication.PXC.ECP_PXC_CMD_ERR;
import net.fennora.sytaren.utils.L;

/**
 * Serves one control connection: reads the car's command frames one by one, runs the receive
 * command registered under each frame's id and writes its answer frame. A command that is not
 * registered is answered with ECP_P2C_UNSUPPORT, one that fails with ECP_PXC_CMD_ERR. A read
 * timeout only means the car had nothing to send; any other read or write failure ends the
 * connection.
 */
public class ServerCtrlExecuteThread extends Thread {
    private static final String TAG = "ServerCtrlExecuteThread";

    private final Context mContext;
    private final AbstractSocket mSocket;
    private final PXCBasePair mPair;
    private volatile boolean mQuit;
    private int mReceivedCount;
    private String mLastCmd;

    public ServerCtrlExecuteThread(Context context, AbstractSocket socket, PXCBasePair pair) {
        super("PXCCtrl-" + pair.TAG);
        mContext = context;
        mSocket = socket;
        mPair = pair;
        setUncaughtExceptionHandler(CBThreadPoolExecutor.sThreadUncaughtExceptionHandler);
    }

    @Override
    public void run() {
        mPair.onCtrlPipeConnected(true);
        try {
            if (mSocket.getSoTimeoutObj() != null) {
                mSocket.setSoTimeout(mSocket.getSoTimeoutObj().getControlTimeout());
            } else {
                mSocket.setSoTimeout(PXCBasePair.SOCKET_SO_TIMEOUT);
            }
            OutputStream out = mSocket.getOutputStream();
            CmdBaseHead head = new CmdBaseHead();
            head.setInputStream(mSocket.getInputStream());
            while (!mQuit && !mSocket.isClosed()) {
                Status status = head.read();
                if (status == Status.TimeOut) {
                    continue;
                }
                if (status != Status.OK) {
                    L.e(TAG, mPair.TAG + " read error:" + status);
                    break;
                }
                mReceivedCount++;
                handle(head, out);
                head.clean();
            }
        } catch (Exception e) {
            if (!mQuit) {
                L.e(TAG, e);
            }
        } finally {
            mQuit = true;
            mSocket.close();
            mPair.removeControlExecuteThread(this);
            mPair.onControlThreadQuit(getId());
            if (mPair.mCtrlThreads.isEmpty()) {
                mPair.onCtrlPipeConnected(false);
            }
            L.d(TAG, mPair.TAG + " control connection closed, received:" + mReceivedCount);
        }
    }

    private void handle(CmdBaseHead head, OutputStream out) throws IOException {
        int cmd = head.getCmdType();
        mLastCmd = Integer.toHexString(cmd);
        ReceiveCmdProcessor processor = mPair.getCmdProcessor().get(cmd);
        if (processor == null) {
            L.w(TAG, mPair.TAG + " unsupported cmd:0x" + Integer.toHexString(cmd));
            CmdBaseHead answer = new CmdBaseHead();
            answer.setCmdType(ECP_P2C_UNSUPPORT.CMD);
            answer.setByteData(cmdJson(cmd).getBytes());
            answer.setOutputStream(out);
            answer.write();
            return;
        }
        synchronized (processor) {
            int ret;
            try {
                ret = processor.execute(mContext, head, out);
            } catch (Exception e) {
                L.e(TAG, e);
                ret = -1;
            }
            if (ret == 0) {
                processor.mCmdResp.write();
            } else {
                ECP_PXC_CMD_ERR err = new ECP_PXC_CMD_ERR(mContext);
                err.setError(ret, processor.getProcessException());
                CmdBaseHead answer = err.getResponse();
                answer.setCmdType(ECP_PXC_CMD_ERR.CMD);
                answer.setOutputStream(out);
                answer.write();
            }
        }
    }

    private static String cmdJson(int cmd) {
        JSONObject object = new JSONObject();
        try {
            object.put("cmd", cmd);
        } catch (JSONException ignored) {
        }
        return object.toString();
    }

    public void quit() {
        mQuit = true;
        mSocket.close();
    }

    public boolean isQuit() {
        return mQuit;
    }

    public boolean isSameClientAddress(AbstractSocket socket) {
        return PXCBasePair.isSameClientAddress(mSocket, socket);
    }

    public void dump(StringBuilder sb) {
        sb.append("Ctrl ").append(getName()).append(" id:").append(getId())
                .append(" from:").append(mSocket.getHostAddress())
                .append(" received:").append(mReceivedCount)
                .append(" last:").append(mLastCmd)
                .append(mQuit ? " quit" : "").append("\n");
    }
}
