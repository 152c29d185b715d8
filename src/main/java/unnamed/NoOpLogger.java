/*
 * Holds a tag fixed at class load; log ignores its message.
 */
package unnamed;

public class NoOpLogger {
    public static String tag = LogWriterThread.currentTimestamp();

    public static void log(String msg){
    }
}
