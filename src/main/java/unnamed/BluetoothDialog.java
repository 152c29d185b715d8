/*
 * Wraps an Android Dialog holding a vertical list and a cancel button, built once in the
 * constructor from an activity that is only weakly referenced. The cancel button, a back press and
 * an outside touch report to a BluetoothDialogListener. dismiss() drops the listener and the list
 * reference before closing, so no callback follows it. If the activity is already gone when the
 * dialog is built, no views or dialog exist, show does nothing and isShowing returns false.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytefen.thinkride.R;

import java.lang.ref.WeakReference;

public class BluetoothDialog implements View.OnClickListener {

    /**
     * initView reads this once, and no later code uses the activity.
     */
    public WeakReference<Activity> activityRef;
    public Dialog dialog;

    public Button cancelButton;
    public RecyclerView recyclerView;

    public BluetoothDialogListener listener;

    public BluetoothDialog(Activity activity, BluetoothDialogListener listener) {
        // initView runs inside this(activity) before the listener is stored; that is harmless
        // because the listener is read only when a callback fires.
        this(activity);
        this.listener = listener;
    }

    public BluetoothDialog(Activity activity) {
        activityRef = new WeakReference<>(activity);
        initView();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Final, so no subclass can override a method that runs from the constructor.
     */
    public final void initView() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        View view = View.inflate(activity, R.layout.layout_dialog_blue_tooth, null);
        cancelButton = view.findViewById(R.id.btn_cancel);
        recyclerView = view.findViewById(R.id.rv_blue_tooth);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        cancelButton.setOnClickListener(this);

        dialog = new Dialog(activity, R.style.NormalDialog);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.setContentView(view, params);

        int marginH = activity.getResources().getDimensionPixelSize(R.dimen.dialog_margin_h);
        // getLayoutParams returns the params applied during setContentView, so this step must
        // follow that call. The width is the screen width less one margin on each side: a 1080 px
        // screen with a 40 px margin gives 1000 px.
        ViewGroup.MarginLayoutParams itemParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        itemParams.width = activity.getResources().getDisplayMetrics().widthPixels - (marginH * 2);

        // Cancelling a Dialog also dismisses it, so a back press or outside touch calls
        // onCancelled here and then onDismissed in the dismiss listener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener == null) {
                    return;
                }

                listener.onCancelled();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener == null) {
                    return;
                }

                listener.onDismissed();
            }
        });

        dialog.getWindow().setDimAmount(0.7f);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // dismiss() does not run the cancel listener, so the button reports onCancelled itself;
        // the dismiss that follows still reports onDismissed because the listener is kept.
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            if (listener != null) {
                listener.onCancelled();
            }

            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }

        return false;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void setOnBtnClickListener(BluetoothDialogListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        // Cleared first so the dismiss listener finds null, and a call to this method reports
        // neither onCancelled nor onDismissed.
        listener = null;

        if (recyclerView != null) {
            recyclerView.clearFocus();
        }

        // getRecyclerView returns null from here on.
        recyclerView = null;

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * onCancelled comes from the cancel button, a back press or an outside touch; onDismissed
     * comes from any close except one made through dismiss().
     */
    public interface BluetoothDialogListener {

        void onCancelled();

        void onDismissed();

    }

}
