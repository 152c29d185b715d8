package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.executor.TaskResult;
import com.cytefen.thinkride.R;

/**
 * Asks before deleting. The result is 1 when the user confirms and 0 when the user cancels.
 */
public class DeleteTipDialogHelper {

    public static Dialog showDeleteTip(Context context, String title, String content, TaskResult<Integer> result) {
        if (context == null) {
            return null;
        }
        return NormalDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setOnConfirmClickListener(context.getString(R.string.confirm), v -> {
                    if (result != null) {
                        result.result(1);
                    }
                })
                .setOnCancelClickListener(context.getString(R.string.cancel), v -> {
                    if (result != null) {
                        result.result(0);
                    }
                })
                .build().shown();
    }
}
