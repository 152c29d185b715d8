package net.fennora.sytaren.sdk_communication;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The 16-byte head of a custom protocol payload (little endian): the sender's sequence, the
 * sequence of the request answered, the sub command and the channel. It reads and writes the
 * payload array in place; a payload shorter than the head reads as zeros.
 */
public class CustomDataHead {
    public static final int LENGTH = 16;

    private final ByteBuffer mBuffer;

    public CustomDataHead(byte[] data) {
        byte[] head = data != null && data.length >= LENGTH ? data : new byte[LENGTH];
        mBuffer = ByteBuffer.wrap(head, 0, LENGTH).order(ByteOrder.LITTLE_ENDIAN);
    }

    public int getSendReq() {
        return mBuffer.getInt(0);
    }

    public void setSendReq(int sendReq) {
        mBuffer.putInt(0, sendReq);
    }

    public int getResponseSeq() {
        return mBuffer.getInt(4);
    }

    public void setResponseSeq(int responseSeq) {
        mBuffer.putInt(4, responseSeq);
    }

    public int getCmdType() {
        return mBuffer.getInt(8);
    }

    public void setCmdType(int cmdType) {
        mBuffer.putInt(8, cmdType);
    }

    public int getChannel() {
        return mBuffer.getInt(12);
    }

    public void setChannel(int channel) {
        mBuffer.putInt(12, channel);
    }
}
