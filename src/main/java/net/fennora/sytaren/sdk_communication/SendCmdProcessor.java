package net.fennora.sytaren.sdk_communication;

import android.content.Context;

import java.io.OutputStream;

import net.fennora.sytaren.utils.L;

/**
 * One command from the phone to the car. preRequest fills the request frame's payload
 * (mCmdBaseReq); request writes the frame with the command's id; the car's answer, when the
 * command waits for one, is read into mCmdResp and handed to onResponse. A command that can't be
 * sent ends in onError, one taken off the queue unsent in onRemove, one the car doesn't know in
 * unsupported.
 */
public abstract class SendCmdProcessor {

    /**
     * Whether the sender waits for the car's answer frame (Wait) or sends and goes on (None), as
     * streamed audio does.
     */
    public enum ResponseExecute {
        None,
        Wait
    }

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;
    protected CmdBaseHead mCmdBaseReq = new CmdBaseHead();
    protected CmdBaseHead mCmdResp = new CmdBaseHead();

    public SendCmdProcessor(Context context) {
        mContext = context;
    }

    public abstract int getCMD();

    /**
     * Builds the payload; a result other than 0 leaves the command unsent.
     */
    protected int preRequest() throws Exception {
        return 0;
    }

    public ResponseExecute getResponseProcessType() {
        return ResponseExecute.Wait;
    }

    /**
     * Writes the request frame on out. Returns preRequest's result; the frame goes out only on 0.
     */
    public int request(OutputStream out) throws Exception {
        int ret = preRequest();
        if (ret != 0) {
            L.w(TAG, "preRequest " + ret + ", not sent: " + this);
            return ret;
        }
        mCmdBaseReq.setCmdType(getCMD());
        mCmdBaseReq.setOutputStream(out);
        mCmdBaseReq.write();
        return 0;
    }

    /**
     * The car's answer stands in mCmdResp.
     */
    public int onResponse() {
        return 0;
    }

    /**
     * The answer could not be read.
     */
    public void onResponseError() {
        L.w(TAG, "response error: " + this);
    }

    public void onError(Throwable e) {
        L.e(TAG, "send failed: " + this, e);
    }

    public void onRemove() {
        L.d(TAG, "removed unsent: " + this);
    }

    public void unsupported() {
        L.w(TAG, "unsupported by the car: " + this);
    }

    public CmdBaseHead getResponse() {
        return mCmdResp;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ":0x" + Integer.toHexString(getCMD());
    }
}
