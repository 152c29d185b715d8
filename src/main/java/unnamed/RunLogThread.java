/*
 * Buffers log lines in memory and, on its own thread, writes them to text files under AppRunLog in
 * the app's external Downloads folder. appendLog adds lines under the shared lock, and loopWrite
 * drains them on every pass, creating a file when needed. A file older than 30 seconds is renamed
 * with a complete_ prefix. scanFiles then uploads each completed file once through RunLogUploader,
 * skipping Wi-Fi logs.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.util.PermissionHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class RunLogThread extends Thread {
    public String tag;
    /**
     * Guards logList, which appendLog fills from callers' threads while the writer thread drains
     * it through getLogList.
     */
    public Object lock = new Object();
    public List<String> logList = new ArrayList<>();
    public String folderName = "AppRunLog";
    public String filePrefix = "Log_";
    public File currentFile = null;
    /**
     * Zero until a file is created, so the 30-second check in loopWrite passes on the first pass,
     * but completeFile does nothing because no file is open yet.
     */
    public long currentFileCreateTs = 0L;
    /**
     * Names already uploaded by this instance, kept only in memory, so a completed file is sent at
     * most once per thread even though scanFiles sees it on every pass.
     */
    public List<String> uploadedFileNames = new ArrayList<>();
    public long currentThreadTs = 0;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public RunLogThread(String tag) {
        this.tag = tag;
    }

    @Override
    public void run() {
        currentThreadTs = System.currentTimeMillis();
        loopWrite();
    }

    /**
     * 添加日志记录
     */
    public void appendLog(final String log) {
        // Lines are dropped, not buffered, while storage permission is missing.
        if (!SQPermissionUtil.isGranted(ThinkRideApp.getApplication(), PermissionHelper.permissionStorages(ThinkRideApp.getApplication()))) {
            return;
        }
        if (isStopped()) {
            return;
        }
        synchronized (lock) {
            logList.add(log);
        }
    }

    public List<String> getLogList() {
        // Copying and clearing under the lock lets the writer do file I/O on the copy without
        // blocking appendLog.
        synchronized (lock) {
            List<String> cacheList = new ArrayList<>();
            cacheList.addAll(logList);
            logList.clear();
            return cacheList;
        }
    }

    public final boolean isStopped() {
        return false;
    }

    public final void completeFile() {
        if (currentFile != null && currentFile.exists()) {
            String oldFileName = currentFile.getName();
            String newFileName = "complete_" + oldFileName;
            String absPath = currentFile.getAbsolutePath();
            // The renamed file stays in the same folder, and its name only gains the complete_
            // prefix; clearing currentFile afterwards makes the next createFile start a new file.
            File newFile = new File(absPath.replace(oldFileName, newFileName));
            currentFile.renameTo(newFile);
            currentFile = null;
        }
    }

    /**
     * 创建日志文件
     */
    public final void createFile() {
        // Keeps appending to the open file until completeFile hands it off.
        if (currentFile != null && currentFile.exists()) {
            return;
        }
        if (ThinkRideApp.getApplication() == null) {
            return;
        }
        File parentFolder = ThinkRideApp.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File subFolder = new File(parentFolder, folderName);
        if (!subFolder.exists()) {
            subFolder.mkdirs();
        }
        String ts = new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis());
        String nickname = ThinkRideApp.getAccountName2();
        if (TextUtils.isEmpty(nickname)) {
            nickname = "";
        } else {
            nickname += "_";
        }
        // The name joins the tag, the Log_ prefix, _1549_, the account name plus an underscore
        // when there is one, and a seconds-precision timestamp; e.g. tag wifi with no account
        // gives wifi_Log__1549_ followed by the timestamp and .txt.
        currentFile = new File(subFolder, tag + "_" + filePrefix + "_1549_" + nickname + ts + ".txt");
        LogWrapper.e("TireRecordThread", "创建记录文件：" + currentFile.getName());
        // The 30-second window counts from creation, not from the last write.
        currentFileCreateTs = System.currentTimeMillis();
        try {
            currentFile.createNewFile();
            try (FileWriter writer = new FileWriter(currentFile, true)) {
                // Each new file starts with four header lines: SDK level, device model, brand and
                // account name.
                writer.write(Build.VERSION.SDK_INT + "\n");
                writer.write(Build.MODEL + "\n");
                writer.write(Build.BRAND + "\n");
                writer.write(ThinkRideApp.getAccountName2() + "\n");
                writer.flush();
                writer.close();
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
    }

    /**
     * 扫描当前目录下 符合上传条件的文件
     */
    public final void scanFiles() {
        if (ThinkRideApp.getApplication() == null) {
            return;
        }
        File parentFolder = ThinkRideApp.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File subFolder = new File(parentFolder, folderName);
        if (!subFolder.exists()) {
            return;
        }
        File[] fileList = subFolder.listFiles();
        if (fileList == null || fileList.length == 0) {
            return;
        }
        for (File file : fileList) {
            // Completed files from a thread tagged wifi start with complete_wifi_ and are skipped;
            // completed files from any other tag in the shared folder qualify, whichever thread
            // wrote them.
            if (file.getName().startsWith("complete_") && !file.getName().startsWith("complete_wifi_")) {
                if (!uploadedFileNames.contains(file.getName())) {
                    uploadedFileNames.add(file.getName());
                    uploadFile(file);
                }
            }
        }
    }

    public final void uploadFile(final File file) {
        // A thread tagged wifi never uploads, whichever path reaches this method.
        if (tag.equals("wifi")) {
            // Wi-Fi 日志不需要上传
            return;
        }
        if (file == null || !file.exists()) {
            return;
        }
        RunLogUploader.uploadFile(ThinkRideApp.getToken3(), file);
    }

    public final void loopWrite() {
        while (true) {
            if (isStopped()) {
                break;
            }
            // Example: a file created at 10 s is completed on the first pass after 40 s, and the
            // same pass's scanFiles uploads it; idle passes sleep 2 seconds, so rollover can lag
            // by about that much.
            if (System.currentTimeMillis() - currentFileCreateTs > 30_000L) {
                completeFile();
            }
            scanFiles();

            List<String> cache = getLogList();
            if (cache.size() == 0) {
                try {
                    Thread.sleep(2000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                continue;
            }
            // A file is created only when there are lines to write, so idle periods leave no empty
            // files.
            createFile();
            try {
                try (FileWriter writer = new FileWriter(currentFile, true)) {
                    for (String item : cache) {
                        writer.write(item + "\n");
                        // Flushing after each line keeps earlier lines on disk if a later write
                        // fails.
                        writer.flush();
                    }
                    writer.close();
                }
                LogWrapper.e("TireRecordThread", "内容写入文件：" + currentFile.getName());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        LogManager.getInstance().closeLogger(tag);
        uploadFile(currentFile);
    }
}
