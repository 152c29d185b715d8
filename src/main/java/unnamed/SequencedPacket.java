/*
 * Outgoing packet whose bytes 1 and 2 receive a 16-bit big-endian sequence number, so data must be
 * at least 3 bytes long. setSequence writes into the caller's array in place and marks the packet
 * as stamped.
 */
package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;

/**
 * @Description 发送的数据包，包含2个字节的包序
 */
public class SequencedPacket {
    public final byte[] data;
    public final int length;
    public boolean sequenceWritten = false;

    public SequencedPacket(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

    public void setSequence(int sequence) {
        // The sequence is truncated to 16 bits, e.g. 0x12345 becomes 0x2345 and is written as 0x23
        // then 0x45. Values above 32767 turn negative as a short, but their two bytes stay the
        // same.
        short sn = (short) sequence;

        LogWrapper.i("PacketByteWrapper", "写入包序: " + "包序:" + sn + " 内容：" + new String(data));
        byte[] snBytes = encodeSequence(sn);
        System.arraycopy(snBytes, 0, data, 1, 2);
        sequenceWritten = true;
    }

    public int getLength() {
        return length;
    }

    public final byte[] encodeSequence(short sn) {
        byte[] buffer = new byte[2];
        buffer[0] = (byte) ((sn >> 8) & 0xFF);
        buffer[1] = (byte) (sn & 0xFF);
        return buffer;
    }

    public byte[] getData() {
        return data;
    }

    public boolean isSequenceWritten() {
        return sequenceWritten;
    }
}
