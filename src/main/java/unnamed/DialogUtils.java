package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.pelnorex.thinkride.dialog.NormalDialog;
import com.cytefen.thinkride.R;

/**
 * Dialogs shared by the theme and wallpaper install flows.
 */
public class DialogUtils {

    /**
     * Tells the user the target device is not connected. Returns null for a null context.
     */
    public static Dialog showUnConnectDialog(Context context, String title, NormalDialog.OnConfirmClickListener confirmListener,
                                             NormalDialog.OnCancelClickListener cancelListener, String message) {
        if (context == null) {
            return null;
        }
        return NormalDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setOnConfirmClickListener(context.getString(R.string.confirm), confirmListener)
                .setOnCancelClickListener(context.getString(R.string.cancel), cancelListener)
                .build().shown();
    }
}
