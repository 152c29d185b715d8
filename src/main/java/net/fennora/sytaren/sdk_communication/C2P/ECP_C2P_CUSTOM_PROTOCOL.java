/*
 * Handles the custom-protocol command 0x10600. init parses a CustomDataHead from the payload to
 * get a request sequence number and a sub-command, and process hands this instance to the pair's
 * custom protocol handler. The body is whatever follows the first 16 payload bytes and can be read
 * as a byte array, a default-charset string or a wrapping ByteBuffer. cloneSelf builds a new
 * instance whose request and response heads are fresh CmdBaseHead objects filled through cloneTo,
 * and it re-parses the sequence number and sub-command from the copied data.
 */
package net.fennora.sytaren.sdk_communication.C2P;

import android.content.Context;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import net.fennora.sytaren.sdk_communication.CmdBaseHead;
import net.fennora.sytaren.sdk_communication.CustomDataHead;
import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.PXCBasePair;
import net.fennora.sytaren.sdk_communication.PxcCustomProtocolHandler;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;

public class ECP_C2P_CUSTOM_PROTOCOL extends ReceiveCmdProcessor {

    private PXCBasePair mPxcBasePair;
    private int mSubCmd;
    private int mRequestSeq;

    public ECP_C2P_CUSTOM_PROTOCOL(PXCBasePair pxcBasePair, IPxcCallback iPxcCallback) {
        super(iPxcCallback);
        mPxcBasePair = pxcBasePair;
    }

    @Override
    public final int getCMD() {
        return 0x10600;
    }


    @Override
    public void init(Context context, CmdBaseHead cmdReq, OutputStream os) {
        // super.init must run first because it sets mCmdBaseReqWithData, which the header parse
        // below reads.
        super.init(context, cmdReq, os);
        CustomDataHead customDataHead = new CustomDataHead(mCmdBaseReqWithData.getByteData());
        mRequestSeq = customDataHead.getSendReq();
        mSubCmd = customDataHead.getCmdType();
    }

    @Override
    public final int process() {
        // Always returns 0; whatever the handler does is not reflected in the return code.
        mPxcBasePair.getCustomProtocolHandler().onReceiveCmd(this);
        return 0;
    }

    public ECP_C2P_CUSTOM_PROTOCOL cloneSelf() {
        ECP_C2P_CUSTOM_PROTOCOL ecp_c2p_custom_protocol = new ECP_C2P_CUSTOM_PROTOCOL(mPxcBasePair, mPxcCallback);
        // With no request head the clone's sequence number and sub-command stay 0.
        if (mCmdBaseReqWithData != null) {
            ecp_c2p_custom_protocol.mCmdBaseReqWithData = new CmdBaseHead();
            mCmdBaseReqWithData.cloneTo(ecp_c2p_custom_protocol.mCmdBaseReqWithData);
            CustomDataHead customDataHead = new CustomDataHead(ecp_c2p_custom_protocol.mCmdBaseReqWithData.getByteData());
            ecp_c2p_custom_protocol.mRequestSeq = customDataHead.getSendReq();
            ecp_c2p_custom_protocol.mSubCmd = customDataHead.getCmdType();
        }
        if (mCmdResp != null) {
            ecp_c2p_custom_protocol.mCmdResp = new CmdBaseHead();
            mCmdResp.cloneTo(ecp_c2p_custom_protocol.mCmdResp);
        }
        return ecp_c2p_custom_protocol;
    }

    public byte[] getBody() {
        byte[] body = null;
        if (mCmdBaseReqWithData != null) {
            byte[] allData = mCmdBaseReqWithData.getByteData();
            // A body exists only if the data is longer than 16 bytes; for example 20 bytes yield a
            // 4-byte body. This uses the array length, not getByteDataLength.
            if (allData != null && allData.length > 16) {
                body = new byte[allData.length - 16];
                System.arraycopy(allData, 16, body, 0, body.length);
            }
        }
        // Never returns null; a missing or short payload gives an empty array.
        return body != null ? body : new byte[0];
    }

    public String getRequestBody() {
        if (mCmdBaseReqWithData != null && mCmdBaseReqWithData.getByteDataLength() > 16) {
            // Decodes with the platform default charset, not the UTF-8 used by the other
            // processors.
            return new String(mCmdBaseReqWithData.getByteData(), 16, mCmdBaseReqWithData.getByteDataLength() - 16, Charset.defaultCharset());
        }
        return "";
    }

    public ByteBuffer getRequestBodyByteBuffer() {
        if (mCmdBaseReqWithData != null && mCmdBaseReqWithData.getByteDataLength() > 16) {
            // The buffer shares the payload array, with its position at 16 and its limit at
            // getByteDataLength; unlike getBody, a missing body yields null.
            return ByteBuffer.wrap(mCmdBaseReqWithData.getByteData(), 16, mCmdBaseReqWithData.getByteDataLength() - 16);
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(super.toString());
        stringBuilder.append(" subCmd").append(" :0x").append(Integer.toHexString(mSubCmd));
        stringBuilder.append(",requestReq:").append(mRequestSeq);
        return stringBuilder.toString();
    }


    public int getRequestSeq() {
        return mRequestSeq;
    }

    public int getSubCmd() {
        return mSubCmd;
    }

    public PxcCustomProtocolHandler getHandler() {
        return mPxcBasePair.getCustomProtocolHandler();
    }
}
