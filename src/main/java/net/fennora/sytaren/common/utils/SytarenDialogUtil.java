package net.fennora.sytaren.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** The one waiting dialog on the phone's screen. */
public final class SytarenDialogUtil {
    private static Dialog dialog;

    private SytarenDialogUtil() {
    }

    /** Shows the waiting message over the activity, replacing the one shown. */
    public static synchronized void show(Activity activity, String message) {
        dismiss();
        if (activity == null || activity.isFinishing()) return;
        dialog = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false).create();
        dialog.show();
    }

    public static synchronized void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // The activity it belonged to is gone.
            }
            dialog = null;
        }
    }
}
