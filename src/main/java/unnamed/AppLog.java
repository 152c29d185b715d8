/*
 * Forwards every message to writeLog, whose empty body drops it.
 */
package unnamed;

public class AppLog {
    public static String logTag = TraceLog.logTag;

    public static void log(String msg) {
        writeLog(msg);
    }

    // 日志写入已关闭
    public static void writeLog(String msg) {

    }

}
