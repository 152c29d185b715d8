package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytefen.thinkride.R;

/**
 * Dialog listing the devices a BLE scan found. Its list exists from construction, so an adapter
 * can be set before the dialog shows. onCancel is told when the user cancels, onDismiss whenever
 * the dialog goes away.
 */
public class ScanPresenter {

    public Activity activity;
    public Dialog dialog;
    public RecyclerView recyclerView;

    public ScanPresenter(Activity activity, final ScanDialogListener callback) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.sq_dialog_scan_result, null);
        recyclerView = view.findViewById(R.id.rv_scan_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnCancelListener(d -> callback.onCancel());
        dialog.setOnDismissListener(d -> callback.onDismiss());
        view.findViewById(R.id.bt_cancel).setOnClickListener(v -> dialog.cancel());
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void show() {
        if (activity.isFinishing() || dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface ScanDialogListener {
        void onCancel();

        void onDismiss();
    }
}
