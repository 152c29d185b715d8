/*
 * Prefixes log text with a timestamp to the second and hands it to a RunLogThread started in the
 * constructor. Writing stays off until enable() is called.
 */
package unnamed;

import java.text.SimpleDateFormat;

/**
 * 带时间戳的日志写入
 */
public class LogWriter {

    public String tag;
    public RunLogThread thread;
    public boolean enabled = false;

    public LogWriter(String name) {
        tag = name;
        thread = new RunLogThread(name);
        thread.start();
    }

    /**
     * 写入一条带时间戳的日志，未开启或线程已置空时不写入
     */
    public void log(String text) {
        if (!enabled) return;

        // Produces year.month.day hour:minute:second, joined to the text by three spaces.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String time = dateFormat.format(System.currentTimeMillis());

        String content = time + "   " + text;
        if (thread != null)
            thread.appendLog(content);

    }

    public boolean isEnabled() {
        return enabled;
    }

    public void clearThread() {
        // After this call, log() drops entries even while enabled; the thread itself is not
        // stopped here.
        thread = null;
    }

    /**
     * 开启日志写入
     */
    public void enable() {
        enabled = true;
    }

    /**
     * 关闭日志写入，线程保留
     */
    public void stop() {
        enabled = false;
    }
}
