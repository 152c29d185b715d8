package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.cytefen.thinkride.ft.roadnavi.RoadNaviBean;

import org.json.JSONArray;

/**
 * Sends one road navigation map image in "$FILE" frames. The start frame carries the map index
 * and the dark-mode flag; the bean's timeout task runs when the device does not ask for the data
 * within FILE_START_TIMEOUT ms.
 */
public class RoadNaviImageSender extends FileTransferSender {

    public static final long FILE_START_TIMEOUT = 3000L;
    public static final byte TYPE_NAVI_START = 0x01;
    public static final byte TYPE_NAVI_DATA = 0x02;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable fileStartTimeout;

    public RoadNaviImageSender(RoadNaviBean roadNaviBean) {
        super(roadNaviBean.getFile());
        this.fileStartTimeout = roadNaviBean.getFileStartTimeout();
    }

    public void sendFileStart(RoadNaviBean roadNaviBean, DataWriter writer) {
        cancelled = false;
        // Header: map index (2 bytes), dark mode (1 byte), total length, chunk count and chunk
        // size (4 bytes each).
        byte[] header = new byte[15];
        short index = roadNaviBean.getIndex();
        header[0] = (byte) ((index >> 8) & 0xff);
        header[1] = (byte) (index & 0xff);
        header[2] = roadNaviBean.getDarkMode();
        System.arraycopy(FrameByteUtils.intToBytes(data.length), 0, header, 3, 4);
        System.arraycopy(FrameByteUtils.intToBytes(getChunkCount()), 0, header, 7, 4);
        System.arraycopy(FrameByteUtils.intToBytes(CHUNK_SIZE), 0, header, 11, 4);
        if (fileStartTimeout != null) {
            handler.postDelayed(fileStartTimeout, FILE_START_TIMEOUT);
        }
        writeFrame(writer, buildFrame(TYPE_NAVI_START, header));
    }

    /**
     * The device's answer to the start frame cancels the timeout task.
     */
    public boolean sendFile(DataWriter writer, JSONArray indexes) {
        if (fileStartTimeout != null) {
            handler.removeCallbacks(fileStartTimeout);
        }
        if (writer == null) return false;
        int count = getChunkCount();
        int total = indexes == null ? count : indexes.length();
        for (int i = 0; i < total; i++) {
            if (cancelled) return false;
            int index = indexes == null ? i : indexes.optInt(i);
            if (index < 0 || index >= count) continue;
            writeFrame(writer, buildDataFrame(TYPE_NAVI_DATA, index));
        }
        return !cancelled;
    }
}
