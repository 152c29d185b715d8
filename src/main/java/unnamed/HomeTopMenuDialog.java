/*
 * Builds a positioned menu dialog with three rows from a layout and forwards row clicks to a
 * HomeAbility listener. The dialog is created once in the constructor from a weakly held activity
 * and placed by offsets from the screen center. Any cancel or dismiss drops the listener, after
 * which clicks are ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.cytefen.thinkride.R;

import java.lang.ref.WeakReference;

public class HomeTopMenuDialog implements View.OnClickListener {

    public Dialog dialog;
    /**
     * Weak so this holder does not keep the activity alive; if the activity is already collected,
     * createDialog returns and dialog stays null.
     */
    public WeakReference<Activity> activityRef;
    public HomeAbility listener;

    public HomeTopMenuDialog(Activity activity, HomeAbility listener) {
        activityRef = new WeakReference<>(activity);
        this.listener = listener;
        createDialog();
    }

    public final void createDialog() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        View view = View.inflate(activity, R.layout.layout_dialog_sdk_home_top_menu, null);
        view.findViewById(R.id.rl_menu_ride_record).setOnClickListener(this);
        view.findViewById(R.id.rl_menu_msg_show_setting).setOnClickListener(this);
        view.findViewById(R.id.rl_menu_permission_check).setOnClickListener(this);

        dialog = new Dialog(activity, R.style.style_sdk_home_menu_dialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setDimAmount(0.7f);
        WindowManager.LayoutParams wl = window.getAttributes();
        int windowWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        int windowHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        int menuWidth = (int) activity.getResources().getDimension(R.dimen.sqdp_192);

        int x = (int) activity.getResources().getDimension(R.dimen.sqdp_153);
        int y = (int) activity.getResources().getDimension(R.dimen.sqdp_120);
        int statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(activity);

        // A dialog window is centered by default, so x and y are offsets from the screen center;
        // with width 1080 and menu 576, a left of 459 becomes 459 - 252 = 207.
        x = x - (windowWidth - menuWidth) / 2;
        // The same applies for y, with the status bar height added: 360 plus 72 minus half of 2340
        // gives -738.
        y = y + statusBarHeight - windowHeight / 2;
        wl.x = x;
        wl.y = y;
        wl.width = menuWidth;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Both cancel and dismiss clear the listener, and clearing it twice is harmless.
                releaseListener();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                releaseListener();
            }
        });
    }

    public void show() {
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Once the listener is cleared, a click returns here before the dialog is dismissed.
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.rl_menu_ride_record) {
            // Only this row records a tracking event before calling the listener.
            EventtrackingHelper.addClickEvent("ride_record");
            listener.refresh();
        } else if (id == R.id.rl_menu_msg_show_setting) {
            listener.start();
        } else if (id == R.id.rl_menu_permission_check) {
            listener.stop();
        }
        // Dismissing after the callback triggers the dismiss listener, which clears the listener,
        // so each shown dialog handles at most one row click.
        if(null != dialog && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public final void releaseListener() {
        listener = null;
    }
}
