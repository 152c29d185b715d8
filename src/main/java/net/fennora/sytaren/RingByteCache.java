package net.fennora.sytaren;

/**
 * Keeps the last capacity bytes written to it; older bytes are overwritten.
 */
public class RingByteCache {

    private final byte[] mBuffer;
    private int mWritePos;
    private long mTotal;

    public RingByteCache(int capacity) {
        mBuffer = new byte[capacity];
    }

    public synchronized void add(byte[] data, int length) {
        int len = Math.min(length, data.length);
        int from = 0;
        if (len > mBuffer.length) {
            from = len - mBuffer.length;
            len = mBuffer.length;
        }
        int first = Math.min(len, mBuffer.length - mWritePos);
        System.arraycopy(data, from, mBuffer, mWritePos, first);
        System.arraycopy(data, from + first, mBuffer, 0, len - first);
        mWritePos = (mWritePos + len) % mBuffer.length;
        mTotal += len;
    }
}
