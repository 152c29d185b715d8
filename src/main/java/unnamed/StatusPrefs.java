/*
 * Stores and reads one integer under "status" in the private (mode 0) "rtk" SharedPreferences
 * file. getStatus returns 0 until saveStatus has run, and apply writes to disk asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class StatusPrefs {
    public static void saveStatus(Context context, int status) {
        getEditor(context).putInt("status", status).apply();
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("rtk", 0);
    }

    public static int getStatus(Context context) {
        return getPrefs(context).getInt("status", 0);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }
}
