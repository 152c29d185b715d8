package net.fennora.sytaren.sdk_communication;

import android.content.Context;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One command from the car to the phone, registered under its id (PXCBasePair.
 * registerReceiveCommand). init takes the received frame into mCmdBaseReqWithData and prepares the
 * answer frame mCmdResp on the connection's stream; process then acts on the payload through
 * mPxcCallback and returns 0, or an error code with the cause in mProcessException.
 */
public abstract class ReceiveCmdProcessor {

    protected final String TAG = getClass().getSimpleName();

    protected IPxcCallback mPxcCallback;
    protected Context mContext;
    protected CmdBaseHead mCmdBaseReqWithData = new CmdBaseHead();
    protected CmdBaseHead mCmdResp = new CmdBaseHead();
    protected Exception mProcessException;

    public ReceiveCmdProcessor(IPxcCallback pxcCallback) {
        mPxcCallback = pxcCallback;
    }

    public abstract int getCMD();

    protected abstract int process();

    public void init(Context context, CmdBaseHead cmdReq, OutputStream os) {
        mContext = context;
        mProcessException = null;
        mCmdBaseReqWithData.clean();
        cmdReq.cloneTo(mCmdBaseReqWithData);
        mCmdResp.clean();
        mCmdResp.setCmdType(getCMD());
        if (os != null) {
            mCmdResp.setOutputStream(os);
        }
    }

    /**
     * Handles one received frame: init, then process.
     */
    public int execute(Context context, CmdBaseHead cmdReq, OutputStream os) {
        init(context, cmdReq, os);
        return process();
    }

    /**
     * The received payload as UTF-8 text, "" when there is none.
     */
    protected String getDataString() {
        byte[] data = mCmdBaseReqWithData.getByteData();
        if (data == null || mCmdBaseReqWithData.getByteDataLength() <= 0) {
            return "";
        }
        return new String(data, 0, mCmdBaseReqWithData.getByteDataLength(), StandardCharsets.UTF_8);
    }

    /**
     * The received payload as a JSON object, empty when there is none.
     */
    protected JSONObject getDataJson() throws JSONException {
        String data = getDataString();
        return data.length() > 0 ? new JSONObject(data) : new JSONObject();
    }

    /**
     * Makes the answer frame carry this JSON.
     */
    protected void setResponseJson(JSONObject json) {
        mCmdResp.setByteData(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    public Exception getProcessException() {
        return mProcessException;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ":0x" + Integer.toHexString(getCMD());
    }
}
