/*
 * Holds a default tag and a log method whose body is empty.
 */
package unnamed;

public class DebugLog {
    /**
     * Set once, when the class is initialized.
     */
    public static String defaultTag = LogWriterThread.currentTimestamp();

    public static void log(String msg) {
        // 空实现
    }
}
