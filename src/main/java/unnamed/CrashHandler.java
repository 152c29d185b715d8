/*
 * Installs a process-wide uncaught-exception handler that turns a crash into a text report and
 * saves it under the app's log directory. init stores the previous default handler, registers the
 * singleton, caches the version code and starts a background upload through LogRecordApiClient. On
 * a crash, handleCrash assembles a timestamp, device details, connection details and the stack
 * trace. It then hands the text to writeCrashFile, which names the file by the current second and
 * calls ThinkRideApp.exitApp. getLogFiles lists the same directory that writeCrashFile writes to,
 * since both resolve it through getLogDir.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.PermissionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    // 单例模式
    public static volatile CrashHandler INSTANCE;
    public Thread.UncaughtExceptionHandler defaultHandler;//uncaughtException的默认处理器
    /**
     * Filled by init; stays 0 when the object was created only through getInstance, and is then
     * printed as 0 in the report.
     */
    public int versionCode;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        LogWrapper.e("全局报错：" + throwable.getMessage());
        // 处理异常并退出应用
        handleCrash(throwable);
        // Delegation happens only after handleCrash has returned, so the earlier handler sees the
        // throwable after the report has been written; when init found no earlier handler, nothing
        // is delegated.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }


    /**
     * Double-checked locking; the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static CrashHandler getInstance() {
        if (INSTANCE == null) {
            synchronized (CrashHandler.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CrashHandler();
                }
            }
        }
        return INSTANCE;
    }

    // 初始化
    public static void init(Context context) {
        // Returns at once when the singleton already exists, so the handler is installed only if
        // init runs before any other getInstance call, and repeated init calls change nothing.
        if (INSTANCE != null) return;
        INSTANCE = getInstance();
        // The previous handler must be read before it is replaced, otherwise the singleton would
        // be stored as its own delegate.
        INSTANCE.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(INSTANCE);
        INSTANCE.versionCode = AppUtil.getVersionCode(context);
        // The upload runs on its own thread, so init returns without waiting for it.
        new Thread(() -> LogRecordApiClient.uploadErrorReports(context)).start();
    }

    public final String getDeviceInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("packageName: ").append(AppVersionHolder.EMPTY_STRING)
                .append("\nversionCode: ").append(versionCode)
                .append("\nversionName: ").append(AppVersionHolder.getVersionName())
                .append("\n");

        // 尝试通过 QMUIPackageHelper 获取版本号
        if (ThinkRideApp.getInstance() != null && ThinkRideApp.getApplication() != null) {
            // Reached only when both the app instance and the Application exist, so a report built
            // before they exist has no verPakgName line.
            String verPakgName = QMUIPackageHelper.getAppVersion(ThinkRideApp.getApplication());
            stringBuilder.append("verPakgName: ").append(verPakgName).append("\n");
        }
        // The flavor and the two flags below are fixed values written as they stand, not read from
        // the build.
        String flavor = "sdk";
        stringBuilder.append("flavor     : ").append(flavor).append("\n")
                .append("brand      : ").append(Build.BRAND).append("\n")
                .append("product    : ").append(Build.PRODUCT).append("\n")
                .append("model      : ").append(Build.MODEL).append("\n")
                .append("device     : ").append(Build.DEVICE).append("\n")
                .append("buildVerRel: ").append(Build.VERSION.RELEASE).append("\n")
                .append("buildVerCode: ").append(Build.VERSION.BASE_OS).append("\n")
                .append("sysVer     : ").append(Build.VERSION.SDK_INT).append("\n")
                .append("is_debug   : ").append(false).append("\n")
                .append("is_build   : ").append(false).append("\n");
        return stringBuilder.toString();
    }

    public final File getLogDir(Context context) {
        // A null context falls back to the Application, and preferPublic is false, so crash files
        // go to the app-specific cache or files directory, never to Downloads.
        return getLogDirectory(context == null ? ThinkRideApp.getApplication() : context, false);
    }

    public static String getConnectionInfo() {
        //当前连接设备的连接信息
        StringBuilder infoBuilder = new StringBuilder();
        //当前登录的用户信息
        infoBuilder.append("phone   : ").append(ThinkRideApp.getAccountName2()).append("\n");
        infoBuilder.append("wifi    : ").append(DeviceWrapper.INSTANCE.isOtaConnected())
                .append("\n");
        // The Wi-Fi details are added only when the OTA link reports connected; the flag is
        // queried twice, so it can change between the two lines.
        if (DeviceWrapper.INSTANCE.isOtaConnected()) {
            infoBuilder.append("wifi mac: ")
                    .append(DeviceWrapper.INSTANCE.getDeviceMac()).append("\n")
                    .append("wifi tuc: ")
                    .append(DeviceWrapper.INSTANCE.getTuc()).append("\n")
                    .append("wifi ver: ")
                    .append(DeviceWrapper.INSTANCE.getVersionString()).append("\n");
        }
        infoBuilder.append("ble   : ")
                .append(ConnectHelper.getInstance().isDataAddressConnected())
                .append("\n");
        // BLE details depend on a current device being set, not on the isDataAddressConnected flag
        // printed above, so a known but disconnected device still has its mac, tuc and version
        // listed.
        if (ConnectHelper.getInstance().getCurrentDevice() != null) {
            infoBuilder.append("ble  mac: ")
                    .append(ConnectHelper.getInstance().getCurrentDevice().getMac()).append("\n")
                    .append("ble  tuc: ")
                    .append(ConnectHelper.getInstance().getCurrentDevice().getTuc()).append("\n")
                    .append("ble  ver: ")
                    .append(ConnectHelper.getInstance().getCurrentDevice().getVersion()).append("\n");
        }
        return infoBuilder.toString();
    }

    public static File getLogDirectory(Context context, boolean preferPublic) {
        // Callers must handle null, which is returned only for a null context.
        if (context == null) return null;

        String dir;
        // getExternalCacheDir returns null when shared storage is unavailable, and the internal
        // files directory is used instead.
        boolean hasSdCard = context.getExternalCacheDir() != null;
        dir = hasSdCard ? context.getExternalCacheDir().getPath()
                : context.getFilesDir().getPath();
        // The public Downloads folder replaces that choice only when the caller asks for it and
        // the storage permissions from PermissionHelper are granted.
        if (preferPublic && SQPermissionUtil.isGranted(context,
                PermissionHelper.permissionStorages(context))) {
            File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (publicDir != null) {
                dir = publicDir.getAbsolutePath();
            }
        }
        File dirFile = new File(dir + File.separator + "log");
        // The mkdirs result is not checked, so the returned directory may not exist; opening a
        // file in it then throws inside writeCrashFile's catch.
        if (!dirFile.exists()) dirFile.mkdirs();
        return dirFile;
    }

    public final void handleCrash(Throwable throwable) {
        StringBuilder stringBuilder = new StringBuilder();
        // Locale.CHINA fixes the digits and separators; the time itself is in the device's default
        // time zone.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        stringBuilder.append(time).append("\n");
        // INSTANCE is checked even though this is an instance method, so the device info comes
        // from the singleton's fields.
        if (INSTANCE != null) {
            stringBuilder.append(INSTANCE.getDeviceInfo());
        }
        stringBuilder.append(getConnectionInfo());
        // After the stack trace, the report is written on a new thread, which this method waits
        // for, and that thread ends by exiting the app.
        appendStackTrace(stringBuilder, throwable);

        // 写入日志文件
        Thread writerThread = new Thread(() -> writeCrashFile(stringBuilder.toString()));
        writerThread.start();
        try {
            writerThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that join cleared, so the caller can still see it; the
            // report may then not be written yet when uncaughtException continues.
            Thread.currentThread().interrupt();
        }
    }

    public final void appendStackTrace(StringBuilder builder, Throwable ex) {
        // 日志写入，堆栈信息
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // printStackTrace already appends the Caused by chain, so the loop below prints each cause
        // again as its own full trace.
        ex.printStackTrace(printWriter);

        // 捕获多次异常，需向 cause 循环检查
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        // 关闭 writer
        printWriter.close();
        // Closing the PrintWriter first flushes everything into the StringWriter, which toString
        // then returns.
        String result = writer.toString();
        builder.append(result).append("\n");
    }

    public final void writeCrashFile(String content) {
        FileOutputStream fos;
        try {
            LogWrapper.e("存储日志");
            // Passing null makes getLogDir use the Application context; a null directory means
            // there is no Application, and the return skips exitApp.
            File dirFile = getLogDir(null);
            if (dirFile == null) {
                LogWrapper.e("日志目录为空");
                return;
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            // The name holds the second-resolution timestamp, including a space and colons, so two
            // crashes in the same second share a name and the later write replaces the earlier
            // file.
            String fileName = "crash_" + time + ".txt";
            String path = dirFile.getAbsolutePath() + File.separator + fileName;
            LogWrapper.e("日志文件：" + path);
            fos = new FileOutputStream(path);
            // getBytes uses the platform default charset, which is UTF-8 on Android, so non-ASCII
            // text in exception messages is written as UTF-8.
            fos.write(content.getBytes());
            // 刷新缓冲区
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after a successful write and after a caught exception alike; only the
        // null-directory path skips it.
        ThinkRideApp.exitApp();
    }

    public static List<File> getLogFiles(Context context) {
        // Resolves the directory the same way writeCrashFile does when the context is null.
        File dir = getInstance().getLogDir(context);
        // Returns null, not an empty list, when the directory is missing or cannot be listed;
        // otherwise a mutable copy of every entry, including any subdirectories.
        if (dir != null && dir.exists() && dir.isDirectory() && dir.listFiles() != null) {
            return new ArrayList<>(Arrays.asList(dir.listFiles()));
        }
        return null;
    }
}
