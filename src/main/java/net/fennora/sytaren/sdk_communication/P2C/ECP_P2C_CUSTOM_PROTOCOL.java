/*
 * Wraps an arbitrary payload behind a 16-byte custom header and sends it under the fixed command
 * 0x202F0. The constructor allocates the combined buffer and hands it to both the request and a
 * CustomDataHead. The CustomDataHead setters then fill the header fields: sequence numbers, sub
 * command and channel. An optional IOnCustomDataResponse receives error, unsupported and removal
 * notices after the base class has handled them.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.CustomDataHead;
import net.fennora.sytaren.sdk_communication.IOnCustomDataResponse;
import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

/**
 * 自定义协议头
 */
public class ECP_P2C_CUSTOM_PROTOCOL extends SendCmdProcessor {
    public static final String TAG = ECP_P2C_CUSTOM_PROTOCOL.class.getSimpleName();
    private CustomDataHead customDataHead;

    private IOnCustomDataResponse responseCallBack;

    public ECP_P2C_CUSTOM_PROTOCOL(Context context, byte[] data) {
        super(context);
        // 16-byte custom header followed by the payload
        byte[] result = new byte[data != null ? data.length + 16 : 16];
        mCmdBaseReq.setByteData(result);
        if (data != null) {
            // The payload is copied to offset 16, after the header area. For example, a 10-byte
            // payload gives a 26-byte buffer with the payload at indexes 16 to 25. A null payload
            // leaves a header-only buffer of 16 bytes.
            System.arraycopy(data, 0, result, 16, data.length);
        }
        customDataHead = new CustomDataHead(result);
    }

    /**
     * This method is final, so subclasses cannot change the command code.
     */
    @Override
    public final int getCMD() {
        return 0x202F0;
    }

    /**
     * set setReq
     *
     * @param req int
     */
    public void setSendReq(int req) {
        customDataHead.setSendReq(req);
    }

    /**
     * response Seq
     *
     * @param responseSeq int
     */
    public void setResponseSeq(int responseSeq) {
        customDataHead.setResponseSeq(responseSeq);
    }

    /**
     * set Sub Cmd
     *
     * @param subCmd int
     */
    public void setSubCmd(int subCmd) {
        customDataHead.setCmdType(subCmd);
    }

    /**
     * set Channel
     *
     * @param channel int
     *
     */
    public void setChannel(int channel) {
        customDataHead.setChannel(channel);
    }

    /**
     * get send Req
     *
     * @return req int
     */
    public int getSendReq() {
        return customDataHead.getSendReq();
    }

    /**
     * get sub cmd
     *
     * @return subCmd int
     */
    public int getSubCmd() {
        return customDataHead.getCmdType();
    }

    /**
     * set Response CallBack
     *
     * @param responseCallBack IOnCustomDataResponse
     */
    public void setResponseCallBack(IOnCustomDataResponse responseCallBack) {
        this.responseCallBack = responseCallBack;
    }

    /**
     * Each of these three overrides runs the base handling first and then forwards to the
     * callback, if one was set. With no callback, they behave like the base class.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (responseCallBack != null) {
            responseCallBack.onError(e);
        }
    }

    @Override
    public void unsupported() {
        super.unsupported();
        if (responseCallBack != null) {
            responseCallBack.unsupported();
        }
    }

    @Override
    public void onRemove() {
        super.onRemove();
        if (responseCallBack != null) {
            responseCallBack.onRemove();
        }
    }

    @Override
    public String toString() {
        // The sub command is printed in lowercase hex; for example, 26 appears as 0x1a.
        return super.toString() + " subCmd :0x" + Integer.toHexString(customDataHead.getCmdType())
                + ",requestReq:" + customDataHead.getSendReq();
    }
}
