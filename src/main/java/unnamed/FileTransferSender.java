package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;

import org.json.JSONArray;

/**
 * Sends a block of bytes to the device in "$FILE" frames: one start frame, then the data chunks
 * the device asks for. The device answers file_start and file_trans; a null chunk list sends every
 * chunk, otherwise only the listed indexes go out.
 */
public class FileTransferSender {

    public static final String TAG = "FileTransferSender";
    public static final int CHUNK_SIZE = 180;
    public static final byte TYPE_START = 0x11;
    public static final byte TYPE_DATA = 0x12;

    public final byte[] data;
    public volatile boolean cancelled = false;

    public FileTransferSender(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    /**
     * Ceiling division: 400 bytes at 180 a chunk give 3 chunks.
     */
    public int getChunkCount() {
        return (data.length + CHUNK_SIZE - 1) / CHUNK_SIZE;
    }

    public void cancel() {
        cancelled = true;
    }

    public void sendFileStart(byte[] bytes, DataWriter writer) {
        cancelled = false;
        // Header: total length (4 bytes), chunk count (4 bytes), chunk size (4 bytes).
        byte[] header = new byte[12];
        System.arraycopy(FrameByteUtils.intToBytes(bytes == null ? 0 : bytes.length), 0, header, 0, 4);
        System.arraycopy(FrameByteUtils.intToBytes(getChunkCount()), 0, header, 4, 4);
        System.arraycopy(FrameByteUtils.intToBytes(CHUNK_SIZE), 0, header, 8, 4);
        writeFrame(writer, buildFrame(TYPE_START, header));
    }

    /**
     * Returns false when the transfer was cancelled or there is no writer, true once the asked
     * chunks are written.
     */
    public boolean sendFileChunks(DataWriter writer, JSONArray indexes) {
        if (writer == null) return false;
        int count = getChunkCount();
        int total = indexes == null ? count : indexes.length();
        for (int i = 0; i < total; i++) {
            if (cancelled) {
                LogWrapper.e(TAG, "cancelled at " + i);
                return false;
            }
            int index = indexes == null ? i : indexes.optInt(i);
            if (index < 0 || index >= count) continue;
            writeFrame(writer, buildDataFrame(TYPE_DATA, index));
        }
        return !cancelled;
    }

    /**
     * Data frame: "$FILE", type, 2-byte chunk index, 2-byte length, the chunk and its checksum.
     */
    public byte[] buildDataFrame(byte type, int index) {
        int offset = index * CHUNK_SIZE;
        int length = Math.min(CHUNK_SIZE, data.length - offset);
        byte[] body = new byte[4 + length];
        body[0] = (byte) ((index >> 8) & 0xff);
        body[1] = (byte) (index & 0xff);
        body[2] = (byte) ((length >> 8) & 0xff);
        body[3] = (byte) (length & 0xff);
        System.arraycopy(data, offset, body, 4, length);
        return buildFrame(type, body);
    }

    public static byte[] buildFrame(byte type, byte[] body) {
        byte[] checksum = FrameByteUtils.computeChecksum(body);
        byte[] frame = new byte[6 + body.length + checksum.length];
        System.arraycopy("$FILE".getBytes(), 0, frame, 0, 5);
        frame[5] = type;
        System.arraycopy(body, 0, frame, 6, body.length);
        System.arraycopy(checksum, 0, frame, 6 + body.length, checksum.length);
        return frame;
    }

    /**
     * Waits in 1 ms steps until the writer takes data, then writes the frame.
     */
    public void writeFrame(DataWriter writer, byte[] frame) {
        if (writer == null) return;
        synchronized (writer) {
            while (!writer.isWriteEnable()) {
                if (cancelled) return;
                TireRideNotifier.sleepBriefly();
            }
            writer.writeValue(frame);
        }
    }
}
