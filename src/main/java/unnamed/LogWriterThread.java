/*
 * Background writer that appends log lines to per-name text files under the app's external files
 * directory. Producers call enqueue with a two-element array holding the file name and then the
 * text. run polls the queue every millisecond and takes the oldest entry. It writes the text
 * through a FileWriter kept open in pool for that name, opened by getOrCreate on first use. The
 * loop continues until mRunning becomes false.
 */
package unnamed;

import android.app.Application;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LogWriterThread extends Thread {
    public boolean mRunning = true;

    /**
     * Each entry is [fileName, text]; adds and removes both happen under lock.
     */
    public List<String[]> mPendingLines;

    /**
     * Writers stay open for the life of the thread, keyed by file name, so each name's file is
     * opened once per run.
     */
    public HashMap<String, FileWriter> pool = new HashMap<String, FileWriter>();

    public static SimpleDateFormat sFormat = new SimpleDateFormat("MM:dd_HH:mm:ss.SSS", Locale.getDefault());

    public String logDir, subDir;

    public Object lock = new Object();

    public LogWriterThread(String logDir, String subDir) {
        mPendingLines = new ArrayList<String[]>();
        this.logDir = logDir;
        this.subDir = subDir;
    }

    public void enqueue(String[] line) {
        synchronized (lock) {
            mPendingLines.add(line);
        }
    }

    @Override
    public void run() {
        super.run();
        while (mRunning) {
            if (mPendingLines.size() == 0) {
                try {
                    sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            String[] line;
            synchronized (lock) {
                line = mPendingLines.remove(0);
            }

            if (null == line) {
                try {
                    sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            String file = line[0];
            FileWriter f = pool.get(file);
            if (f == null) {
                f = getOrCreate(logDir, file, subDir);
                // If no writer could be opened the entry is dropped, and opening is tried again
                // the next time that name appears.
                if (f == null) {
                    continue;
                }
                pool.put(file, f);
            }
            try {
                 // The newline goes before the text, so each file starts with an empty line.
                 // Flushing after every line keeps the file current on disk.
                 f.write("\n" + line[1]);
                 f.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String currentTimestamp() {
        return sFormat.format(new Date());
    }

    public static FileWriter getOrCreate(String logDir, String file, String subDir) {
        final Application application = ThinkRideApp.getApplication();
        String dir = application.getExternalFilesDir(null).getPath() + File.separator + subDir;
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File logFile = new File(dir, logDir + "_" + file + ".txt");
        try {
            logFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileWriter f = null;
        try {
            // Not opened in append mode, so an existing file of that name is overwritten the first
            // time this thread opens it. Returns null if opening throws.
            f = new FileWriter(logFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return f;
    }

    public boolean isRunning() {
        return mRunning;
    }
}
