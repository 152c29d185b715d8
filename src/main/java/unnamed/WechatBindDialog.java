/*
 * Shows one centered tip dialog with a Glide-loaded image and a close button; the static field
 * holds the shown instance. Showing first dismisses any earlier dialog. The close button and the
 * dismiss callback both go through dismissWechatBindDialog, which also clears the field.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.AppUtil;

public class WechatBindDialog {
    public static Dialog dialog;

    public static void showWechatBindDialog(Context context) {
        dismissWechatBindDialog();
        dialog = new CenterDialog(context, new DialogDelegate() {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_wechat_bind_tip;
            }

            @Override
            public void fillData(Dialog dialog) {
                // Every click through this listener closes the dialog; it is only attached to the
                // close button.
                View.OnClickListener clickListener = v -> {
                    dismissWechatBindDialog();
                    if (v.getId() == R.id.ib_close) {
                    }
                };
                ImageView account = dialog.findViewById(R.id.iv_wechat_public_account);
                // Loaded with the application context and with memory and disk caches off, so each
                // show fetches the image again. The local drawable is shown as a placeholder until
                // it loads.
                Glide.with(ThinkRideApp.getApplication())
                        .load("http://oss1.support.example/wechat/service/account.jpg")
                        .placeholder(AppUtil.getDrawableId(dialog.getContext(), "img_service_account"))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(account);
                dialog.findViewById(R.id.ib_close).setOnClickListener(clickListener);
            }

            @Override
            public void onDismiss(Dialog dialog) {
                // Routes back-press or outside-touch dismissals through the same method, so the
                // static field is cleared.
                dismissWechatBindDialog();
            }
        });
        dialog.show();
    }

    public static void dismissWechatBindDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing.
        dialog = null;
    }

}
