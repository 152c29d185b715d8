/*
 * Shows a bottom-anchored dialog with two photo-source buttons and a cancel button, and reports
 * the chosen source to a PickListener. The constructor stores its arguments and calls show at
 * once. show inflates the layout, wires all three buttons to this object's onClick, and then
 * styles and opens the dialog. onClick calls the listener before dismissing, so the listener runs
 * while the dialog is still visible.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytefen.thinkride.R;

import java.lang.ref.WeakReference;

/**
 * 拍照 和 从相册选择 底部弹窗
 *
 */
public class ActionDialog implements View.OnClickListener {
    public TextView pictureStorageButton;
    public TextView takePhotoButton;
    public TextView cancelButton;
    public Dialog dialog;
    public PickListener listener;
    /**
     * Held weakly so that this object does not keep the activity reachable; once the activity is
     * collected, show does nothing.
     */
    public WeakReference<Activity> activityRef;

    public ActionDialog(Activity activity, PickListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
        show();
    }

    public final void show() {
        // If the activity is gone, no views or dialog are created, and dialog and the button
        // fields stay null.
        Activity activity = activityRef.get();
        if (activity != null) {
            View view = View.inflate(activity, R.layout.layout_dialog_pick, null);
            pictureStorageButton = (TextView) view.findViewById(R.id.btn_picture_storage);
            takePhotoButton = (TextView) view.findViewById(R.id.btn_take_photo);
            cancelButton = (TextView) view.findViewById(R.id.btn_cancel);

            pictureStorageButton.setOnClickListener(this);
            takePhotoButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

            dialog = new Dialog(activity, R.style.PickDialog);
            dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            window.setDimAmount(0.7f);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            // Setting y to the full display height pushes the window toward the bottom edge, and
            // the width below makes it span the screen.
            lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.onWindowAttributesChanged(lp);
            // A touch outside closes the dialog without calling either listener method.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_picture_storage) {
            listener.onPickFromStorage();
            dialog.dismiss();
        } else if (id == R.id.btn_take_photo) {
            listener.onTakePhoto();
            dialog.dismiss();
        } else if (id == R.id.btn_cancel) {
            // Cancel only dismisses the dialog; neither listener method is called.
            dialog.dismiss();
        }
    }

    public interface PickListener {
        void onTakePhoto();

        void onPickFromStorage();
    }
}
