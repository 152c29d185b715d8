/*
 * Appends timestamped lines to one log file in a folder on external storage. A single shared lock
 * keeps writes from different threads from interleaving. Each call first makes sure the folder
 * exists, then writes one line as [MM-dd HH:mm:ss.SSS] followed by the message.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogger
{
    public static String logFileName;
    public static Object lock;
    public static String logDirectory;

    static {
        FileLogger.logFileName = "zhangsanLog-Log日志.log";
        FileLogger.lock = new Object();
        FileLogger.logDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Log日志/";
    }

    public static void appendLog(final String s) {
        final Object lock = FileLogger.lock;
        synchronized (lock) {
            try {
                ensureLogDir();
                File file = new File(FileLogger.logDirectory + FileLogger.logFileName);
                FileWriter fileWriter;
                // Overwrite the log once it exceeds the configured size
                if (file.exists()) {
                    if (file.length() > LogConfig.getInstance().getMaxFileSize()) {
                        // Opening without append truncates the file, so it then holds only this
                        // entry.
                        fileWriter = new FileWriter(file, false);
                    } else {
                        fileWriter = new FileWriter(file, true);
                    }
                } else {
                    // A missing file is created when the writer opens it.
                    fileWriter = new FileWriter(file, false);
                }
                try {
                    Date now = new Date();
                    SimpleDateFormat sf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
                    fileWriter.write(String.format("[%s] %s", sf.format(now), s));
                    // Characters 13 and 10 end each entry with CR LF.
                    fileWriter.write(13);
                    fileWriter.write(10);
                    fileWriter.flush();
                } finally {
                    fileWriter.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void ensureLogDir() {
        File file = new File(FileLogger.logDirectory);
        if (!file.exists()) {
            // mkdir creates only the last folder; if that fails, opening the writer throws and the
            // error is caught in appendLog.
            file.mkdir();
        }
    }
}
