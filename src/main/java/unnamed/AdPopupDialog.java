/*
 * Shows a centred image popup for an ad that cannot be cancelled, and reports which of its two
 * images was tapped. The constructor stores the ad data and builds the Dialog at once, holding the
 * Activity only weakly. A later show() call displays it. A tap on the ad image or the close icon
 * first dismisses the dialog, then calls onAdClicked with the ad id and link, or onCloseClicked.
 * Dismiss or cancel runs release(), which drops the dialog, the Activity reference and the
 * listener, so each instance serves a single display.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytefen.thinkride.R;

import java.lang.ref.WeakReference;

public class AdPopupDialog implements View.OnClickListener {

    /**
     * 对话框弹窗
     */
    public Dialog dialog;
    /**
     * 广告id
     */
    public String adId;
    /**
     * 广告图链接
     */
    public String imageUrl;
    /**
     * 点击广告时回传的链接
     */
    public String adUrl;
    /**
     * 广告动作监听回调接口
     */
    public AdPopupListener listener;
    /**
     * 弱引用处理Activity
     */
    public WeakReference<Activity> activityRef;

    /**
     * The dialog is built here, so an Activity already gone when this runs leaves dialog null and
     * makes show() do nothing.
     */
    public AdPopupDialog(Activity activity, String adId, String imageUrl, String adUrl, AdPopupListener listener) {
        this.activityRef = new WeakReference<>(activity);

        this.adId = adId;
        this.imageUrl = imageUrl;
        this.adUrl = adUrl;
        this.listener = listener;

        buildDialog();
    }

    /**
     * Reads the Activity from the weak reference and builds nothing if it has been collected.
     */
    public final void buildDialog() {
        Activity activity = this.activityRef.get();
        if (activity != null) {
            //加载该Activity对应的对话框
            View dialogView = View.inflate(activity, R.layout.dialog_pop_ad, null);
            ImageView adImageView = dialogView.findViewById(R.id.iv_ad);
            // Glide shows the placeholder while loading and the fail image if the load fails, with
            // disk caching of both source and resized images.
            Glide.with(activity)
                    .load(imageUrl)
                    .placeholder(R.drawable.img_layer_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .error(R.drawable.img_layer_placeholder_fail)
                    .into(adImageView);
            ImageView ivClose = dialogView.findViewById(R.id.iv_close);
            // Both views share this one listener, and onClick tells them apart by view id.
            adImageView.setOnClickListener(this);
            ivClose.setOnClickListener(this);

            this.dialog = new Dialog(activity, R.style.style_custom_dialog);
            this.dialog.setContentView(dialogView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Release runs on both dismiss and cancel. Since cancel() also dismisses, release may
            // run twice; it only nulls fields and null-checks the reference, so a second run has
            // no effect.
            this.dialog.setOnDismissListener(dialog -> {
                release();
            });
            this.dialog.setOnCancelListener(dialog -> {
                release();
            });

            Window dialogWindow = this.dialog.getWindow();

            // Dims the content behind the dialog to 70 percent.
            dialogWindow.setDimAmount(.7f);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.x = 0; // 窗口在水平方向的偏移量
            params.y = 0; // 窗口在垂直方向的偏移量
            // The dimension resource comes back in pixels and is cut to int. Height wraps the
            // content, and gravity centres the window both ways.
            params.width = (int) activity.getResources().getDimension(R.dimen.sqdp_293);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

            // Pushes the edited attributes back to the window so the width and centring apply.
            this.dialog.onWindowAttributesChanged(params);
            // With touch-outside and back both disabled, only the ad image or the close icon can
            // close the dialog.
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setCancelable(false);
        }
    }

    /**
     * 显示对话框
     */
    public void show() {
        // Skips the call if the dialog was never built, was released, or is already showing.
        if (this.dialog != null && !this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    /**
     * 点击事件监听，统一隐藏对话框
     */
    @Override
    public void onClick(View view) {
        //统一隐藏对话框
        if (this.dialog != null && this.dialog.isShowing()) {
            // Dismissal comes before the callback, so the dialog is already closing when the
            // listener runs.
            this.dialog.dismiss();
        }
        int id = view.getId();
        if (id == R.id.iv_ad) {
            //回调
            if (this.listener != null) {
                this.listener.onAdClicked(adId, adUrl);
            }
        } else if (id == R.id.iv_close) {
            //回调
            if (this.listener != null) {
                this.listener.onCloseClicked();
            }
        }
    }

    /**
     * Clears the dialog, the Activity reference and the listener. After this, show() and both
     * callbacks do nothing.
     */
    public void release() {
        this.dialog = null;
        if (this.activityRef != null) {
            this.activityRef.clear();
            this.activityRef = null;
        }
        if (this.listener != null) {
            this.listener = null;
        }
    }

    /**
     * 广告点击监听回调接口
     */
    public interface AdPopupListener {
        /**
         * 关闭图标点击事件
         */
        void onCloseClicked();

        /**
         * 广告图标点击事件
         */
        void onAdClicked(String adId, String adUrl);
    }
}
