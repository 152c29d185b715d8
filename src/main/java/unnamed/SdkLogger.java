/*
 * Writes timestamped SDK log lines only in debug mode by queueing them on a background
 * LogWriterThread. A new thread is created and started whenever the current one is missing, dead
 * or not running.
 */
package unnamed;

import android.os.Build;

import com.cytefen.thinkride.sdk.SQSdk;

public class SdkLogger {

    /**
     * Despite its name, it holds a timestamp taken when the class loads, and it is sent as the
     * first element of every queued entry.
     */
    public static String deviceInfo = LogWriterThread.currentTimestamp();

    public static LogWriterThread logThread;

    public static void log(String msg) {
        if (!SQSdk.isDebug()) {
            return;
        }

        String line = LogWriterThread.currentTimestamp() + " | " + msg;

        // A fresh thread gets the device model line before the message, both queued before start
        // so they are written in that order.
        if (logThread == null || !logThread.isAlive() || !logThread.isRunning()) {
            logThread = new LogWriterThread("sdk_device_status_", "interactive_log/sdk_log");
            logThread.enqueue(new String[]{deviceInfo, buildDeviceInfo()});
            logThread.enqueue(new String[]{deviceInfo, line});
            logThread.start();
        } else {
            logThread.enqueue(new String[]{deviceInfo, line});
        }
    }

    public static String buildDeviceInfo() {
        return Build.MODEL + " | " + Build.MANUFACTURER + " | " + Build.VERSION.RELEASE + " | " + Build.VERSION.SDK_INT;
    }
}
