package unnamed;

import android.app.Activity;

import com.cytefen.thinkride.speech.dialog.SpeechDialog;

/**
 * Holds the one speech panel on screen. The panel belongs to the activity it was shown on; its
 * close button ends recognition through the callback with forceStop true.
 */
public class SpeechDialogManager {
    public static SpeechDialog dialog;
    public static Class<?> ownerClass;
    public static SpeechCallback callback;

    public interface SpeechCallback {
        void onResult(boolean forceStop);
    }

    /**
     * Reuses the panel while it is showing on the same activity; otherwise the old one is
     * dismissed and a new one is shown there. The prompt is shown as the tip.
     */
    public static void showSpeechDialog(Activity activity, String prompt, SpeechCallback speechCallback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        callback = speechCallback;
        if (dialog == null || !dialog.isShowing() || ownerClass != activity.getClass()) {
            dismissSpeechDialog();
            dialog = new SpeechDialog(activity);
            dialog.setOnClickListener(v -> closeSpeech(true));
            ownerClass = activity.getClass();
            dialog.show();
        }
        dialog.showListeningTip();
        dialog.showTipContent(prompt);
    }

    public static void updateSpeechText(String text) {
        if (dialog != null && dialog.isShowing()) {
            dialog.showResult(text);
        }
    }

    /**
     * The app is speaking: the panel says so.
     */
    public static void pauseSpeech() {
        if (dialog != null && dialog.isShowing()) {
            dialog.showSayingTip();
        }
    }

    /**
     * The app stopped speaking and listens again.
     */
    public static void stopSpeech() {
        if (dialog != null && dialog.isShowing()) {
            dialog.showListeningTip();
        }
    }

    /**
     * Dismisses the panel and tells the callback, which ends recognition when forceStop is true.
     */
    public static void closeSpeech(boolean forceStop) {
        SpeechCallback cb = callback;
        dismissSpeechDialog();
        if (cb != null) {
            cb.onResult(forceStop);
        }
    }

    public static void dismissSpeechDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        ownerClass = null;
        callback = null;
    }

    /**
     * Closes the panel when the activity class it was shown on goes away.
     */
    public static void closeIfTargetClass(Class<?> cls) {
        if (dialog != null && ownerClass == cls) {
            closeSpeech(true);
        }
    }
}
