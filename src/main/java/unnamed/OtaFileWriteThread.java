/*
 * Background thread that streams a list of files, one after another, to a device through a
 * DataListener. For each file, run sends an init command, then a type-dependent command. It then
 * sends the 12 bytes that follow a 512-byte header, then a start command. After that come the
 * remaining data in blockSize chunks, a size-and-checksum frame after each maxLimit bytes, and an
 * end command. Each frame goes through send, which blocks until another thread clears isReceive
 * via setReceived(false), and stops the thread when that takes too long.
 */
package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class OtaFileWriteThread extends Thread {
    public DataListener sender;
    public boolean isNormal = true;
    public List<String> filePaths;
    public RecordCallback listener;
    public int maxLength;
    /**
     * Window of bytes covered by each checksum frame. It is reset to 2048 for every file and
     * lowered to the file's data length when that is smaller.
     */
    public int maxLimit = 2048;
    /**
     * Bytes per read. It is reset to maxLength for every file and likewise lowered for small
     * files.
     */
    public int blockSize;
    public int fileIndex = 0;
    /**
     * Picks one command of each pair: 0 sends setPower, start and setGear; 1 sends cancelPower,
     * stop and cancelGear.
     */
    public int type; //OTA 模式下文件名不含 app_MP_sdk 时为 1, 否则为 0
    /**
     * Set before each frame is sent and cleared from outside once the device answers. It is
     * volatile so the polling loop in send sees a clear made on another thread.
     */
    public volatile boolean isReceive;

    /**
     * Total length of the listed files that exist, computed once in the constructor and used as
     * the progress denominator.
     */
    public long totalFile = 0;

    public int progress;

    /**
     * Set only after every file was sent; it keeps run from calling onFinish on exit.
     */
    public boolean isFileFinish;


    public OtaFileWriteThread(DataListener sender, int maxLength, List<String> filePaths, RecordCallback listener) {
        this.listener = listener;
        this.sender = sender;
        this.maxLength = maxLength;
        this.filePaths = filePaths;
        // getTotalFilePath iterates filePaths, so the constructor needs a non-null list even
        // though run tolerates null.
        this.totalFile = getTotalFilePath();
    }


    public void setNormal(boolean isNormal) {
        this.isNormal = isNormal;
    }

    public void setReceived(boolean isReceive) {
        this.isReceive = isReceive;
    }

    public boolean isRunning() {
        return isNormal;
    }

    @Override
    public void run() {
        LogWrapper.e("DwWriteThread", "isNormal :" + isNormal);
        // One pass per file. A timeout in send or setNormal(false) ends the loop, and a null
        // sender ends it at once.
        while (isNormal && sender != null) {

            if (filePaths != null && !filePaths.isEmpty()) {
                // All files are sent: completion is reported through onStart, and isFileFinish
                // suppresses onFinish.
                if (fileIndex >= filePaths.size()) {
                    if (listener != null) {
                        isFileFinish = true;
                        listener.onStart();
                    }
                    break;
                }

                // Runs before the first file only, because fileIndex grows after each file.
                if (fileIndex == 0 && listener != null) {
                    listener.onStop();
                }

                // Restored per file because sendFile may have shrunk both values for a smaller
                // previous file.
                maxLimit = 2048;
                blockSize = maxLength;
                String path = filePaths.get(fileIndex);
                File file = new File(path);
                if (BleOtaManager.getInstance().isOtaActive()) {
                    if (file.getName().contains("app_MP_sdk")) {
                        type = 0;
                    } else {
                        type = 1;
                    }
                } else {
                    type = 0;
                }

                // Order matters: init, then the type-specific info command, then the file. Each
                // frame waits for its acknowledgement in send.
                sendInit();
                sendFileInfo();
                sendFile(file);
                fileIndex++;
                continue;
            }

            // Reached only with a null or empty list. After a short wait the thread logs and
            // exits, which leads to onFinish.
            pause(200);
            LogWrapper.e("DwWriteThread", "升级文件不存在");
            break;
        }

        LogWrapper.e("DwWriteThread", "已退出 exit 文件发送");
        isNormal = false;

        // Any exit other than full completion (a timeout, setNormal(false), a missing list or a
        // null sender) reports onFinish.
        if (!isFileFinish && listener != null) {
            listener.onFinish();
        }

    }


    //初始化
    private void sendInit() {
        byte[] init = CommandBytes.heartbeatCommand();
        sendInfo(init);
    }

    public final void sendFileInfo() {
        byte[] start;

        if (type == 0) {
            start = CommandBytes.setPowerCommand();
        } else {
            start = CommandBytes.cancelPowerCommand();
        }
        sendInfo(start);
    }

    public final void sendFile(File file) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The first 512 bytes are skipped and the next 12 travel in their own frame. Data from
            // byte 524 on is streamed below.
            in.skip(4 * 128);
            byte[] data = new byte[12];
            if (in.read(data) <= 0) return;

            byte[] first = CommandBytes.buildFrame(data);
            sendInfo(first);
            sendFileStart();

            long fileLength = file.length();
            int fileTotal; //去掉 512 字节头和 12 字节信息后的数据长度

            fileTotal = (int) (fileLength - 512 - 12);
            // Example: with 1000 data bytes, maxLimit becomes 1000 and blockSize becomes the
            // smaller of maxLength and 1000.
            if (fileTotal < maxLimit) {
                maxLimit = fileTotal;
            }
            if (fileTotal < blockSize) {
                blockSize = fileTotal;
            }

            byte[] chunk = new byte[blockSize];
            byte[] sum = new byte[maxLimit];
            // Counts file bytes consumed, starting past the 524 handled above, so it equals
            // fileLength exactly at end of file.
            int readLength = 512 + 12;
            int len;
            long lastPerLen = 0;

            //取以前累积数据
            for (int i = 0; i < fileIndex; i++) {
                // Earlier files count with their whole length, header included, while only data
                // bytes of the current file are added.
                File lastFile = new File(filePaths.get(i));
                if(lastFile.exists()) {
                    lastPerLen += lastFile.length();
                }
            }

            int lastLength = 0;

            while (isRunning()) {
                len = in.read(chunk);
                if (len == -1) {
                    break;
                }
                readLength += len;
                // The last short read is trimmed so sendData carries only real bytes. For example,
                // 300 bytes left with a 500-byte chunk sends 300.
                if (readLength == fileLength && len < chunk.length) {
                    byte[] tail = new byte[len];
                    System.arraycopy(chunk, 0, tail, 0, tail.length);
                    chunk = tail;
                }

                sendData(chunk);

                // sum gathers the bytes that the next checksum frame covers; lastLength is how
                // full it is.
                System.arraycopy(chunk, 0, sum, lastLength, len);
                lastLength += len;

                lastPerLen += len;

                if (listener != null) {
                    LogWrapper.e("DwWriteThread", "BleOtaActivity progress");
                    // Example: earlier files of 40000 bytes plus 10000 sent now, with totalFile
                    // 100000, give 50.
                    progress = (int) (((lastPerLen) * 100) / (totalFile));
                    listener.onProgress(progress, fileLength);

                }

                // The window is full. Its size goes out as a 16-bit value with the bytes reversed,
                // together with the checksum over the window, followed by an 80 ms pause.
                if (lastLength == maxLimit) {

                    byte[] size = BccChecksumUtils.shortToBytes((short) maxLimit);
                    BccChecksumUtils.reverseBytes(size);
                    byte[] check = BccChecksumUtils.computeChecksum(sum, maxLimit);

                    byte[] mid = CommandBytes.buildFrameWithPayload(size, check);
                    sendInfo(mid);
                    // A fresh full-size chunk, since the previous one may have been shrunk to fit
                    // the window.
                    chunk = new byte[blockSize];

                    pause(80);
                    lastLength = 0;
                }

                // At end of file the partial window gets its own size-and-checksum frame. If the
                // data ended exactly on a window boundary, lastLength was just reset to 0, so a
                // zero-length frame is sent.
                if (readLength == fileLength) {
                    if (lastLength < maxLimit) {
                        byte[] size = BccChecksumUtils.shortToBytes((short) lastLength);
                        BccChecksumUtils.reverseBytes(size);
                        byte[] need = new byte[lastLength];
                        System.arraycopy(sum, 0, need, 0, need.length);
                        byte[] check = BccChecksumUtils.computeChecksum(need, need.length);
                        byte[] mid = CommandBytes.buildFrameWithPayload(size, check);
                        sendInfo(mid);

                        pause(80);
                    }

                    fileEnd();

                    // The acknowledgement command goes straight to sender.onSend, so unlike the
                    // other frames it does not wait on isReceive.
                    if (sender != null)
                        sender.onSend(CommandBytes.ackCommand());

                    break;
                }


                // Shrinks the next read so the window fills exactly. With maxLimit 2048 and
                // blockSize 500, four reads leave 48 bytes, so the fifth read is 48 bytes.
                if (maxLimit - lastLength > 0 && (maxLimit - lastLength < blockSize)) {
                    chunk = new byte[(maxLimit - lastLength)];
                }
            }


        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    //发送文件开始指令
    public final void sendFileStart() {

        byte[] temp;
        if (type == 0) {
            temp = CommandBytes.startCommand();
        } else {
            temp = CommandBytes.stopCommand();
        }

        sendInfo(temp);
    }

    public final void fileEnd() {
        if (type == 0) {
            sendInfo(CommandBytes.setGearCommand());
        } else {
            sendInfo(CommandBytes.cancelGearCommand());
        }
    }


    public final void sendInfo(byte[] packet) {
        send(0, packet);
    }

    public final void sendData(byte[] packet) {
        send(1, packet);
    }

    /**
     * The parameter type shadows the field and only picks the channel: 0 goes to onSend, 1 to
     * onReceive. The wait polls each millisecond for up to 6000 rounds, at least six seconds. A
     * timeout clears isNormal, which stops both sendFile's loop and run's loop.
     */
    public final void send(int type, byte[] packet) {
        if (sender == null) {
            isNormal = false;
        } else {
            setReceived(true);
            if (type == 0) {
                sender.onSend(packet);
            } else {
                sender.onReceive(packet);
            }
            int count = 0;
            while (isReceive) {
                pause(1);
                count++;
                if (count >= 6000) {
                    isNormal = false;
                    break;
                }
            }
        }
    }

    /**
     * An interrupt is printed and swallowed, so the sleep can end early and the thread's interrupt
     * flag is left cleared.
     */
    public final void pause(int value) {
        try {
            Thread.sleep(value);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Paths whose file does not exist add nothing.
     */
    public final long getTotalFilePath() {
        long total = 0;
        for (String pt : filePaths) {
            File fl = new File(pt);
            if(fl.exists()) {
                total += fl.length();
            }
        }
        return total;
    }

    public final void LogWrapper(String tag, String message) {
        LogWrapper.e(tag, message);
    }
}
