/*
 * Returns the current wall-clock time as hours, minutes, seconds and milliseconds text, using one
 * shared static formatter.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimestampFormatter extends Thread {

    public static SimpleDateFormat timestampFormat = new SimpleDateFormat("HH:mm:ss.SSS",
            Locale.getDefault());

    public static String getTimestamp() {
        return timestampFormat.format(new Date());
    }
}
