/*
 * Frames one message on a stream as a 16-byte little-endian header followed by an optional body.
 * read() fills the header, checks that cmd type XOR total length equals the stored magic, then
 * pulls the body into a reusable buffer. write() recomputes length and magic from the current body
 * before sending. Header fields live only in mRealByteBuffer, viewed through mByteBuffer at
 * offsets 0, 4 and 8. Streams must be set with setInputStream and setOutputStream before read or
 * write, and cloneTo copies a message into another instance.
 */
package net.fennora.sytaren.sdk_communication;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import net.fennora.sytaren.utils.L;

public class CmdBaseHead {
    public static final String TAG = "CmdBaseHead";

    // Header layout (little endian): cmd type, total length, magic (length ^ cmd type)
    private final byte[] mRealByteBuffer = new byte[16];
    /**
     * The ByteBuffer view writes through to the array, so sending mRealByteBuffer sends whatever
     * the setters stored.
     */
    private final ByteBuffer mByteBuffer = ByteBuffer.wrap(mRealByteBuffer).order(ByteOrder.LITTLE_ENDIAN);

    public int getCmdType () {
        return mByteBuffer.getInt(0);
    }

    public void setCmdType(int cmdType) {
        mByteBuffer.putInt(0, cmdType);
    }

    int getLength() {
        return mByteBuffer.getInt(4);
    }

    void setLength(int length) {
        mByteBuffer.putInt(4, length);
    }

    int getMagic() {
        return mByteBuffer.getInt(8);
    }

    /**
     * mByteData may be longer than the valid body when it is reused or supplied by a caller, so
     * mByteDataLength counts the bytes that belong to the message.
     */
    private byte[] mByteData;
    private int mByteDataLength;
    protected OutputStream mOutputStream;
    protected InputStream mInputStream;

    public void setOutputStream(OutputStream outputStream) {
        // Buffering lets the header and body go out in one flush in write().
        mOutputStream = new BufferedOutputStream(outputStream);
    }

    public Status read() {
        try {
            if (!receiveByteArray(mInputStream, mRealByteBuffer.length, mRealByteBuffer))
                return Status.ReadHeadError;
        } catch (SocketTimeoutException e) {
            return Status.TimeOut;
        } catch (IOException e) {
            L.e(TAG, e);
            return Status.ReadHeadError;
        }
        if ((getCmdType() ^ getLength()) != getMagic())
            return Status.MagicError;
        // Length counts the header too: a length of 40 gives a 24-byte body, and any value below
        // 16 is rejected.
        mByteDataLength = getLength() - mRealByteBuffer.length;
        if (mByteDataLength < 0) {
            return Status.LengthError;
        }
        try {
            // Passing the previous body array lets repeated reads reuse it when it is large
            // enough.
            mByteData = receiveByteData(mInputStream, mByteDataLength, mByteData);
        } catch (IOException e) {
            L.e(TAG, e);
            return Status.ReadDataError;
        }
        return Status.OK;
    }

    public void write() throws IOException {
        if (mByteData != null && mByteDataLength > 0)
            setLength(mRealByteBuffer.length + mByteDataLength);
        else
            setLength(mRealByteBuffer.length);
        // Magic is recomputed after the length so the reader's XOR check passes; for example, cmd
        // 0x10 with no body gives length 16 and magic 0.
        mByteBuffer.putInt(8, (getCmdType() ^ getLength()));
        mOutputStream.write(mRealByteBuffer);
        if (mByteData != null && mByteData.length > 0) {
            mOutputStream.write(mByteData, 0, mByteDataLength);
        }
        mOutputStream.flush();
    }

    /**
     * Grows the array only when it is full, to the larger of 8192 and double its size, capped at
     * length, and reads at most 8192 bytes per call. For length 20000 starting from null, the
     * array goes 8192, 16384, 20000. End of stream throws, and a length of 0 returns the given
     * buffer (or an empty array for null).
     */
    private static byte[] receiveByteData(InputStream in, int length, byte[] buffer) throws IOException {
        byte[] bytes = buffer != null ? buffer : new byte[0];
        int finished = 0;
        while (finished < length) {
            if (finished == bytes.length) {
                final long grown = Math.max(8192L, (long) bytes.length * 2);
                bytes = Arrays.copyOf(bytes, (int) Math.min((long) length, grown));
            }
            final int toRead = Math.min(Math.min(length, bytes.length) - finished, 8192);
            final int readed = in.read(bytes, finished, toRead);
            if (readed <= 0)
                throw new IOException(in + " readed " + readed);
            finished += readed;
        }
        return bytes;
    }

    /**
     * The caller's array must hold at least length bytes; it is filled exactly, and end of stream
     * throws rather than returning false.
     */
    public static boolean receiveByteArray(InputStream in, int length, byte[] bytes) throws IOException {
        int finished = 0;
        while (finished < length) {
            final int toRead = Math.min(length - finished, 8192);
            final int readed = in.read(bytes, finished, toRead);
            if (readed <= 0)
                throw new IOException(in + " readed " + readed);
            finished += readed;
        }
        return true;
    }

    public void setByteData(byte[] byteData) {
        mByteData = byteData;
        if (byteData != null)
            mByteDataLength = byteData.length;
        else
            mByteDataLength = 0;
    }


    public void cloneTo(CmdBaseHead right) {
        System.arraycopy(mRealByteBuffer, 0, right.mRealByteBuffer, 0, mRealByteBuffer.length);
        // When the source has no body, the target's existing body is left as it was.
        if (getByteDataLength() > 0 && mByteData != null)
            right.setByteData(Arrays.copyOf(mByteData, getByteDataLength()));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ":0x" + Integer.toHexString(getCmdType());
    }

    /**
     * Only the body is dropped; the header fields keep their values.
     */
    public void clean() {
        mByteData = null;
        mByteDataLength = 0;
    }

    public byte[] getByteData() {
        return mByteData;
    }

    public int getByteDataLength() {
        return mByteDataLength;
    }

    /**
     * write() sends only the first length bytes of the array.
     */
    public void setByteData(byte[] byteData, int length) {
        mByteData = byteData;
        this.mByteDataLength = length;
    }

    public void setInputStream(InputStream inputStream) {
        mInputStream = inputStream;
    }
}
