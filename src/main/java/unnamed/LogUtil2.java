package unnamed;

public class LogUtil2 {
    public static String tag = LogWriterThread.currentTimestamp();

    public static void log(String msg){
    }
}
