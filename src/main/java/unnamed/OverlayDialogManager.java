/*
 * Lazily created singleton that builds and shows a NormalDialog. The dialog has the overlay title,
 * a caller-supplied message, and confirm and cancel buttons wired to the given listeners.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.pelnorex.thinkride.dialog.NormalDialog;
import com.cytefen.thinkride.R;

public class OverlayDialogManager {
    public volatile static OverlayDialogManager instance;

    /**
     * The instance is created on the first call and shared by every later caller.
     */
    public static synchronized OverlayDialogManager getInstance() {
        if (instance == null) {
            synchronized (OverlayDialogManager.class) {
                if (instance == null) {
                    instance = new OverlayDialogManager();
                }
            }
        }
        return instance;
    }

    public Dialog showOverlayDialog(Context context,
                                    NormalDialog.OnConfirmClickListener onConfirmClickListener,
                                    NormalDialog.OnCancelClickListener onCancelClickListener, String content) {
        Dialog dialog = null;
        // With a null context nothing is built and null is returned, so callers must handle a null
        // dialog.
        if (context != null) {

            dialog = NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.overlay_title))
                    .setMessage(content)
                    .setOnConfirmClickListener(context.getString(R.string.confirm), onConfirmClickListener)
                    .setOnCancelClickListener(context.getString(R.string.cancel), onCancelClickListener)
                    .build()
                    .shown();
        }
        return dialog;
    }
}
