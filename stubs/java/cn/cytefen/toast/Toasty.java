/*
 * Stand-in for the Toasty toast library (renamed package cn.cytefen.toast), which no registry
 * serves. Only the members the project calls; each shows a plain android.widget.Toast.
 */
package cn.cytefen.toast;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class Toasty {

    public static void show(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, @StringRes int message) {
        show(context, context.getString(message), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence message, int duration) {
        if (context == null) {
            return;
        }
        normal(context, message, duration).show();
    }

    public static void show(Context context, @StringRes int message, int duration) {
        show(context, context.getString(message), duration);
    }

    public static void showLong(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast thinkRideNormal(Context context, CharSequence message) {
        return normal(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast thinkRideNormal(Context context, @StringRes int message) {
        return normal(context, context.getString(message), Toast.LENGTH_SHORT);
    }
}
