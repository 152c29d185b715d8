/*
 * Buffers tracking events in memory and appends them as JSON lines to one timestamped file under
 * et_record, using a background WriteThread. stopWriteThread ends that file, and getUploadFiles
 * then converts every record file into an "_upload" file under et_upload, deletes the original and
 * reports the upload directory to a listener. Callers use the order stop, convert, start, so each
 * start begins a new file. While writing is on, UpdateDurationThread adds 20 to the file's
 * appDuration value every 20 seconds. updateDuration and the write step both lock this object, so
 * a rewrite never interleaves with an append.
 */
package com.lorrilin.eventtracking;

import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ETWriteFile {
    private final static String TAG = "tr_eventtracking";
    /**
     * Filled from any thread by addToQueue and drained in FIFO order by WriteThread's poll, so
     * events keep their arrival order within a file.
     */
    private final ConcurrentLinkedQueue<JSONObject> writeQueue = new ConcurrentLinkedQueue<>();

    private String fileRecordDir;
    private String fileUploadDir;

    private String fileDir;
    private File uploadFiles;
    /**
     * Set only in startWriteThread. WriteThread and updateDuration both build their path from it,
     * so a start must come before either runs.
     */
    private String fileName;
    /**
     * Loop condition for both background threads. It is volatile so that a stop made on another
     * thread is seen on their next check.
     */
    private volatile boolean needWrite = true;
    /**
     * True only while one event is being appended. WriteThread backs off for 200 ms when it sees
     * it set.
     */
    private final AtomicBoolean isWriting = new AtomicBoolean(false);
    /**
     * Names have second resolution, so two starts within the same second get the same file name
     * and append to one file.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * 启动写入线程的标志位
     */
    private final AtomicBoolean isStarting = new AtomicBoolean(false);
    /**
     * Each WriteThread loops only while this field still points to it. Clearing or replacing the
     * field makes the old thread exit after its current pass.
     */
    volatile WriteThread writeThread;
    /**
     * Seconds. It is used both for the sleep (20 × 1000 = 20000 ms) and as the amount added to
     * appDuration, so the two stay in step.
     */
    private static final int UPDATE_DURATION = 20;
    UpdateDurationThread updateDurationThread;

    /**
     * mkdir creates only the last directory level, so fileDir itself must already exist.
     */
    ETWriteFile(String fileDir) {

        File recordFiles = new File(fileDir, "et_record");
        if (!recordFiles.exists()) {
            recordFiles.mkdir();
        }
        File uploadFiles = new File(fileDir, "et_upload");
        if (!uploadFiles.exists()) {
            uploadFiles.mkdir();
        }

        this.fileDir = fileDir;
        this.uploadFiles = uploadFiles;
        this.fileRecordDir = recordFiles.getAbsolutePath();
        this.fileUploadDir = this.uploadFiles.getAbsolutePath();

    }

    void addToQueue(JSONObject jsonObject) {
        writeQueue.add(jsonObject);
    }

    /**
     * Copies the pending events without removing them. EventTracking.startWrite pairs this with
     * clearQueue so that it can re-add them after the header of the new file.
     */
    List<JSONObject> getLeftQueues() {
        List<JSONObject> eventList = new ArrayList<>();
        for (JSONObject obj : writeQueue) {
            eventList.add(obj);
        }
        return eventList;
    }


    void clearQueue() {
        writeQueue.clear();
    }

    /**
     * A new file name is chosen only when no writer exists, so every start after stopWriteThread
     * begins a fresh file. The duration thread is recreated here only after the previous one ended.
     */
    void startWriteThread() {
        // Skips a start while another start is still running.
        if (isStarting.get()) {
            Log.v(TAG, "startWriteThread isStarting");
            return;
        }
        try {
            isStarting.set(true);
            if (writeThread == null) {
                fileName = "et_" + sdf.format(new Date()) + ".txt";
                needWrite = true;
                writeThread = new WriteThread();
                isWriting.set(false);
                writeThread.start();
                Log.v(TAG, "startWriteThread");
            }
            isStarting.set(false);
            // A duration thread that is still alive is kept rather than duplicated.
            if (updateDurationThread == null || !updateDurationThread.isAlive()) {
                updateDurationThread = new UpdateDurationThread();
                updateDurationThread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does not interrupt or join the thread. It stops at its next loop check, after at most a 200
     * ms sleep or the append in progress.
     */
    void stopWriteThread() {
        if (writeThread != null) {
            needWrite = false;
            isWriting.set(false);
            writeThread = null;
            Log.v(TAG, "stopWriteThread");
        }
    }

    /**
     * Conversion runs on a new thread, and the listener is called on that thread rather than the
     * caller's.
     */
    void getUploadFiles(GetUploadFilesListener getUploadFilesListener) {
        File fileR = new File(fileDir, "et_record");
        if (!fileR.exists()) {
            fileR.mkdir();
        }
        File fileU = new File(fileDir, "et_upload");
        if (!fileU.exists()) {
            fileU.mkdir();
        }
        Thread addThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // For example, record file et_X.txt becomes et_upload/et_X_upload.txt, and then
                // the record copy is deleted.
                for (File file : fileR.listFiles()) {
                    FileUtils.addSquareBrackets(file.getAbsolutePath(), fileUploadDir + File.separator +
                            file.getName().replace(".txt", "_upload.txt"));
                    FileUtils.deleteFile(file.getAbsolutePath());
                }
                // Lists the whole upload directory, which includes files left over from earlier
                // uploads that did not succeed.
                getUploadFilesListener.onGetFilesComplete(fileU.listFiles());
            }
        });
        addThread.start();
    }

    class WriteThread extends Thread {

        @Override
        public void run() {
            while (needWrite && writeThread == this) {
                synchronized (isWriting) {
                    if (isWriting.get()) {
                        try {
                            sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }
                }
                // When the queue is empty, the thread sleeps 200 ms and checks its exit conditions
                // again.
                JSONObject jsonObject = writeQueue.poll();
                if (jsonObject == null) {
                    try {
                        sleep(200);
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        continue;
                    }
                }
                // Same monitor as updateDuration, so an append cannot land between that method's
                // read and its rewrite.
                synchronized (ETWriteFile.this) {
                    isWriting.set(true);
                    FileUtils.writeFile(fileRecordDir + File.separator + fileName,
                            jsonObject.toString(), true);
                    Log.v(TAG, "writeFile : " + jsonObject.toString());
                    isWriting.set(false);
                }
            }
        }
    }

    class UpdateDurationThread extends Thread {
        @Override
        public void run() {
            // Sleeps before each update, so the first increment happens 20 s after start. An
            // interrupt skips the rest of the sleep but still triggers an update.
            while (needWrite) {
                try {
                    sleep(UPDATE_DURATION * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                updateDuration();
            }
        }
    }

    /**
     * Reads the whole current record file, finds the first {"appDuration":N}, and rewrites the
     * file with every copy of that exact text changed to N+20. For example, 35 becomes 55. Because
     * N+20 never has fewer digits than N, the new content is never shorter. That is why
     * overwriting from the start with the WRITE option leaves no old bytes at the end.
     */
    private synchronized void updateDuration() {
        try {
            String filePath = fileRecordDir + File.separator + fileName;
            String content = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                content = new String(Files.readAllBytes(Paths.get(filePath)));
            } else {
                content = FileUtils.readFileContent(filePath);
            }
            // Matches only the compact form with no spaces, which is the form JSONObject.toString
            // writes.
            Pattern pattern = Pattern.compile("\\{\"appDuration\":(\\d+)\\}");
            Matcher matcher = pattern.matcher(content);
            if (matcher.find()) {
                String matchedText = matcher.group(0); // 匹配到的文本
                int matchedNumber = Integer.parseInt(matcher.group(1)); // 捕获组中的数字
                String newString = content.replace(matchedText, "{\"appDuration\":" + (matchedNumber + UPDATE_DURATION) + "}");
                // 更新文本内容到文件
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Files.write(Paths.get(filePath), newString.getBytes(), StandardOpenOption.WRITE);
                } else {
                    FileUtils.writeToFile(filePath, newString);
                }
            } else {
                Log.e(TAG, "未找到匹配的文本");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the et_upload directory, which postFiles re-lists after each successful upload.
     */
    public File getUploadFiles() {
        return uploadFiles;
    }
}
