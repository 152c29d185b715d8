/*
 * A background thread that appends raw frame buffers to a .yuv file. Producers call enqueueData
 * from any thread, and run polls the concurrent deque, opening the file in append mode, writing
 * and closing it for each buffer, then sleeping 3 ms per pass. setRunning(false) ends the loop,
 * and any buffers still queued are never written.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.TimeUtil;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.map.common.SQNavigationManage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedDeque;

public class YuvFileWriter extends Thread {
    public ConcurrentLinkedDeque<byte[]> dataQueue = new ConcurrentLinkedDeque<>();
    public String filePath;

    /**
     * Declared volatile so the loop sees a setRunning(false) made from another thread.
     */
    public volatile boolean running = true;

    public YuvFileWriter(String filePath) {
        super("123");
        StringBuilder dirPath = new StringBuilder();
        SqDevice currentDevice = ConnectHelper.getInstance().getCurrentDevice();
        if (currentDevice != null) {
            // The directory name is <name>_<model>_<Build.MODEL>_<MMdd>; with no current device it
            // begins with the underscore before Build.MODEL.
            dirPath.append(currentDevice.getName() + "_" + currentDevice.getModel());
        }
        dirPath.append("_" + Build.MODEL);
        dirPath.append("_" + TimeUtil.getFormatDate(System.currentTimeMillis(), "MMdd"));

        String path = ThinkRideApp.getApplication().getExternalFilesDir(null).getPath();
        String separator = File.separator;
        path = path + separator + dirPath.toString();
        File YuvSave = new File(path);
        if (!YuvSave.exists()) {
            // The directory is created even when a filePath is passed in.
            YuvSave.mkdirs();
        }
        dirPath.setLength(0);
        // The default file name is type_<showType>_<width>x<height>_3F_, then the current
        // milliseconds and .yuv, using ProjectionEncoder's last dimensions.
        dirPath.append("type_" + SQNavigationManage.getPageAction().getShowType())
                .append("_" + ProjectionEncoder.lastWidth + "x" + ProjectionEncoder.lastHeight)
                .append("_3F_");
        if (TextUtils.isEmpty(filePath)) {
            this.filePath = YuvSave.getAbsolutePath() + separator + dirPath + System.currentTimeMillis() + ".yuv";
        } else {
            this.filePath = filePath;
        }
    }

    public void enqueueData(byte[] data) {
        if (data != null && data.length != 0) {
            dataQueue.add(data);
        }
    }

    @Override
    public void run() {
        super.run();
        while (running) {
            if (!dataQueue.isEmpty()) {
                byte[] data = dataQueue.poll();
                if (data != null) {
                    FileOutputStream fos = null;
                    try {
                        // An IOException is only printed, so that one polled buffer is lost and
                        // the loop goes on.
                        fos = new FileOutputStream(filePath, true);
                        fos.write(data);
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            try {
                sleep(3);
            } catch (InterruptedException e) {
                // An interrupt during sleep ends the thread with a RuntimeException.
                throw new RuntimeException(e);
            }
        }
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
