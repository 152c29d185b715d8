/*
 * Shows one two-button confirm dialog at a time, held in a static field, and reports the choice
 * through a DialogCallback as 1 for OK or 0 for cancel. Each show call closes any previous dialog
 * and builds a new non-cancelable CenterDialog whose delegate fills the title, message and button
 * labels. It then shows that dialog unless the owning activity is finishing. A button press first
 * dismisses and clears the dialog, then invokes the callback.
 */
package com.pelnorex.thinkride.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnorex.thinkride.R;

public class ChooseDialogDelegate {

    /**
     * Shared by every caller, so a new show replaces whatever dialog another caller left open.
     */
    private static Dialog dialog;

    public static void show(final Context context, String title, final String message, final DialogCallback<Integer> callback){
        // Empty button texts keep the labels from the layout, because fillData only sets non-empty
        // text.
        show(context,title,message,"","",callback);
    }

    public static void show(final Context context, String title, final String message, String cancelText, String okText, final DialogCallback<Integer> callback){
        dismissDialog();
        setupDialog(context, title, message, cancelText, okText, false,callback);
        doShow(context);
    }

    public static void showCenter(final Context context, String title, final String message, String cancelText, String okText,final DialogCallback<Integer> callback){
        dismissDialog();
        setupDialog(context, title, message, cancelText, okText, true,callback);
        doShow(context);
    }

    private static void doShow(final Context context) {
        if (dialog == null) return;
        try{
            if (context instanceof Activity) {
                if(!((Activity) context).isFinishing()) {
                    dialog.show();
                }
            } else {
                dialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void setupDialog(Context context, String title, String message, String cancelText, String okText, boolean isCenter, final DialogCallback<Integer> callback) {
        // Always a CenterDialog; isCenter only changes the gravity of the message text.
        dialog = new CenterDialog(context, new DialogDelegate() {
            @Override
            public boolean isCancelable() {
                // The back key cannot close it, and outside-touch cancel stays at the delegate
                // default of false, so the user can end it only through the two buttons.
                return false;
            }

            @Override
            public int getLayoutId() {
                return R.layout.sq_dialog_choose_tip;
            }

            @Override
            public void fillData(Dialog dialog) {
                View.OnClickListener onClickListener = v -> {
                    // Dismissing first clears the static field, so a dialog opened from inside the
                    // callback is not closed by this same press.
                    ChooseDialogDelegate.dismissDialog();
                    int i = v.getId();
                    if (i == R.id.bt_ok) {
                        callback.onResult(1);
                    } else if (i == R.id.bt_cancel) {
                        callback.onResult(0);
                    }
                };
                TextView tvTitle = dialog.findViewById(R.id.tv_title);
                TextView tvMessage = dialog.findViewById(R.id.tv_message);
                tvTitle.setText(title);
                tvMessage.setText(message);

                // A null or empty title hides its view; the message is hidden the same way, and
                // centring applies only when message text exists.
                if(TextUtils.isEmpty(title)){
                    tvTitle.setVisibility(View.GONE);
                }

                if(TextUtils.isEmpty(message)){
                    tvMessage.setVisibility(View.GONE);
                }else if(isCenter){
                    tvMessage.setGravity(Gravity.CENTER);
                }

                Button cancelBtn = dialog.findViewById(R.id.bt_cancel);
                if(!TextUtils.isEmpty(cancelText)){
                    cancelBtn.setText(cancelText);
                }
                cancelBtn.setOnClickListener(onClickListener);
                Button okBtn = dialog.findViewById(R.id.bt_ok);
                if(!TextUtils.isEmpty(okText)){
                    okBtn.setText(okText);
                }
                okBtn.setOnClickListener(onClickListener);
            }

            @Override
            public void onDismiss(Dialog dialog) {

            }
        });
    }

    public static void dismissDialog(){
        if (dialog == null) return;
        try{
            if (dialog.getContext() instanceof Activity) {
                if(!((Activity) dialog.getContext()).isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else {
                dialog.dismiss();
            }
            // Reached even when the activity was finishing or the dialog was not showing, so the
            // reference is dropped in every case that throws nothing.
            dialog = null;
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
