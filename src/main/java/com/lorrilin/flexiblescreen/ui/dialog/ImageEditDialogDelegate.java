/*
 * Shows a centered card for one saved image, with its name and cover. Button taps become result
 * codes for the callback: 0 for use, 1 for edit, 2 for delete. The close button only dismisses.
 * The edit and delete icons switch to a disabled drawable when the image's user id is 0. Like the
 * other dialog helpers, it keeps the live dialog in one static field that show replaces and
 * dismissDialog clears.
 */
package com.lorrilin.flexiblescreen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.dialog.CenterDialog;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.DialogDelegate;
import com.pelnorex.thinkride.util.ImageLoader;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.R;

/**
 * 编辑图片弹窗
 */
public class ImageEditDialogDelegate {

    /**
     * Null when no image card is open, and replaced on every show.
     */
    public static Dialog currentDialog;

    /**
     * 展示图片编辑弹窗
     *
     * @param context   上下文
     * @param callback  回调
     * @param cacheBean 图片信息
     */
    public static void show(Context context, DialogCallback<Integer> callback, SignalImage cacheBean) {
        dismissDialog();

        currentDialog = new CenterDialog(context, new DialogDelegate() {

            @Override
            public int getLayoutId() {
                return R.layout.flex_dialog_action_edit_show;
            }

            @Override
            public void fillData(Dialog dialog) {
                View.OnClickListener actionListener = v -> {
                    // Runs for every button, close included, and before the callback, so a dialog
                    // opened from the callback stays open.
                    dismissDialog();
                    int id = v.getId();
                    if (id == R.id.ib_close) {
                        // 关闭按钮只关闭弹窗
                    } else if (id == R.id.tv_use) {
                        callback.onResult(0);
                    } else if (id == R.id.ib_action_edit) {
                        callback.onResult(1);
                    } else if (id == R.id.ib_action_delete) {
                        callback.onResult(2);
                    }
                };

                ImageButton close = dialog.findViewById(R.id.ib_close);
                ImageButton imageEdit = dialog.findViewById(R.id.ib_action_edit);
                ImageButton imageDelete = dialog.findViewById(R.id.ib_action_delete);
                TextView useBtn = dialog.findViewById(R.id.tv_use);
                close.setOnClickListener(actionListener);
                imageDelete.setOnClickListener(actionListener);
                imageEdit.setOnClickListener(actionListener);
                useBtn.setOnClickListener(actionListener);

                TextView title = dialog.findViewById(R.id.tv_action_title);
                // The title shows the image name from cacheBean. cacheBean itself is read only
                // here and below, never written.
                title.setText(cacheBean.getName());

                ImageView imageView = dialog.findViewById(R.id.iv_cover);
                // Loads the cover from cacheBean's image field into the cover view through the
                // library loader.
                ImageLoader.displayImage(context, cacheBean.getImage(), imageView);

                // A user id of 0 picks the disabled drawable for both edit and delete, and any
                // other id picks the normal one. Only the icons change; the listeners set above
                // stay attached.
                if (cacheBean.getUserId() == 0) {
                    imageEdit.setImageResource(R.drawable.flex_ic_edit_disable);
                    imageDelete.setImageResource(R.drawable.flex_ic_edit_disable);
                } else {
                    imageEdit.setImageResource(R.drawable.flex_ic_edit);
                    imageDelete.setImageResource(R.drawable.flex_ic_edit);
                }
            }

            @Override
            public void onDismiss(Dialog dialog) {
                // Acts only when the dismissed dialog is still the stored one, so a newer card is
                // not cleared.
                if (dialog == currentDialog) {
                    dismissDialog();
                }
            }
        });

        try {
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    currentDialog.show();
                }
            } else {
                currentDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissDialog() {
        if (currentDialog == null) return;
        try {
            // Dismiss is skipped when the host Activity is finishing or the dialog is hidden. The
            // field is still cleared unless an exception is thrown.
            if (currentDialog.getContext() instanceof Activity) {
                if (!((Activity) currentDialog.getContext()).isFinishing()) {
                    if (currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }
                }
            } else {
                currentDialog.dismiss();
            }

            currentDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
