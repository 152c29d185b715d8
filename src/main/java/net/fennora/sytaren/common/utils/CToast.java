package net.fennora.sytaren.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import net.fennora.sytaren.common.base.MainApplication;

/** A short message on the phone's screen, from any thread; a new one replaces the one shown. */
public final class CToast {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast current;

    private CToast() {
    }

    public static void show(int resId) {
        Context context = MainApplication.getInstance();
        if (context != null) {
            show(context.getString(resId));
        }
    }

    public static void show(String text) {
        Context context = MainApplication.getInstance();
        if (context == null || text == null) {
            return;
        }
        HANDLER.post(() -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            current.show();
        });
    }
}
