/*
 * Stubs: keepAlive does nothing and isSupported always returns true.
 */
package unnamed;

import android.content.Context;

public class SystemUtils {

    public static void keepAlive(boolean foreground, long interval) {

    }

    public static boolean isSupported(Context context) {
        return true;
    }
}
