/*
 * Process-wide logging settings in a lazily created singleton: a size cap of 10,000,000, console
 * and file output on, and a default tag.
 */
package unnamed;

public class LogConfig {

    public long maxFileSize = 10000000L;

    public boolean consoleEnabled = true;

    public boolean fileEnabled = true;

    public String tag = "TLOG";

    public static volatile LogConfig instance;

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads.
     */
    public static LogConfig getInstance() {
        if (instance == null) {
            synchronized (LogConfig.class) {
                if (instance == null) {
                    instance = new LogConfig();
                }
            }
        }

        return instance;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public boolean isConsoleEnabled() {
        return consoleEnabled;
    }

    public boolean isFileEnabled() {
        return fileEnabled;
    }

    public String getTag() {
        return tag;
    }
}
