/*
 * Builds a non-cancelable dialog from a layout, sized to the screen width minus a margin on each
 * side, and spins its progress image while shown. The constructor prepares everything. show()
 * displays the dialog and starts the rotation. dismiss() cancels the rotation and releases the
 * dialog, view and context references.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.cytefen.thinkride.R;

import java.lang.ref.WeakReference;

public class ScanLoadingDialog {

    public Dialog dialog;
    public WeakReference<Context> contextRef;
    public ImageView progressView;
    public Animation rotateAnim;

    public ScanLoadingDialog(Context context) {
        contextRef = new WeakReference<>(context);
        dialog = new Dialog(contextRef.get());
        ViewGroup view = (ViewGroup) LayoutInflater.from(contextRef.get()).inflate(R.layout.dialog_screen_in_setting, null);
        dialog.setContentView(view);
        DisplayMetrics dm = contextRef.get().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Leaves the dimension as a margin on each side; for example, a 1080 px screen with a 90
        // px margin gives a 900 px dialog.
        params.width = dm.widthPixels - contextRef.get().getResources().getDimensionPixelSize(R.dimen.sqdp_60) * 2;
        dialog.getWindow().setAttributes(params);
        // Alpha 00 makes the window background fully transparent, so only the layout's own drawing
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        progressView = view.findViewById(R.id.iv_progress);
    }

    public final void startRotation(ImageView rotationImageView) {
        // The animation is loaded again on each show, and the linear interpolator keeps the
        // rotation speed constant with no easing.
        rotateAnim = AnimationUtils.loadAnimation(contextRef.get(), R.anim.rotate_ble_scanning);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim.setInterpolator(lin);
        rotationImageView.startAnimation(rotateAnim);
    }

    public void show() {
        dialog.show();
        startRotation(progressView);
    }

    public void dismiss() {
        // The dialog reference is cleared only if the dialog was showing; the other references are
        // cleared in every case.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog.dismiss();
            dialog = null;
        }
        progressView = null;
        if (null != rotateAnim) {
            rotateAnim.cancel();
            rotateAnim = null;
        }
        if (null != contextRef) {
            contextRef.clear();
            contextRef = null;
        }
    }
}
