/*
 * logTag is computed once, at class initialization, from LogWriterThread.currentTimestamp().
 */
package unnamed;

public class TraceLog {
    public static String logTag = LogWriterThread.currentTimestamp();

    public static void log(String message) {
    }

}
