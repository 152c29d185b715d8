/*
 * Wraps an Android Dialog that shows a title and message with cancel and OK buttons, and it closes
 * only through those buttons or dismiss(). The constructor stores the listener and then calls
 * createDialog, which inflates the content through getDialogView, creates the Dialog and adjusts
 * its window. The class is itself the click handler for both buttons: onClick forwards to the
 * stored listener and then dismisses. When the Activity passed in is null, no Dialog is built and
 * the field stays null, so show, dismiss and isShowing each check for null first.
 */
package com.cytefen.thinkride.ft.ota.update.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytefen.thinkride.R;

public class SQOtaAttentionDialog<T>  implements View.OnClickListener {
    public Dialog dialog;
public SQActionBtnClickedListener clickListener;
    public SQOtaAttentionDialog(Activity mContext, String title,String content,SQActionBtnClickedListener listener) {
        // onClick reads this field, so the listener given here is the one notified on button
        // clicks.
        this.clickListener=listener;
        dialog = createDialog(mContext,title,content, listener);
    }

    /**
     * With a null mContext nothing is built and the current field is returned, which is null
     * during construction.
     */
    public final Dialog createDialog(final Activity mContext,String title,String content, SQActionBtnClickedListener listener) {
        View view = null;
        if (mContext != null) {
            view = getDialogView(mContext,title,content, listener);

            dialog = new Dialog(mContext, R.style.style_dialog_transparent);
            dialog.setContentView(view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            // Darkens the content behind the dialog with a dim factor of 0.7 on the 0 to 1 scale.
            window.setDimAmount(0.7f);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            int screenHeight= mContext.getWindowManager().getDefaultDisplay().getHeight();
            // The y offset equals the full display height in pixels, for example 2340 on a
            // 2340-pixel-tall display; the final position depends on the gravity the dialog style
            // sets.
            params.y = screenHeight;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // Pushes the edited attributes back to the window so the full-width, wrap-height size
            // and offsets take effect.
            dialog.onWindowAttributesChanged(params);
            dialog.setCanceledOnTouchOutside(false);
            // Back presses and outside taps are ignored, so the user must pick a button.
            dialog.setCancelable(false);
        }

        return dialog;
    }

    public View getDialogView(Activity mContext, String title,String content, SQActionBtnClickedListener listener) {
        View view = View.inflate(mContext, R.layout.dialog_update_attention, null);

        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);

        tvTitle.setText(title);
        tvContent.setText(content);

        TextView tvCancel= (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOK= (TextView) view.findViewById(R.id.tv_ok);

        // This instance handles both buttons, so their ids must match the branches in onClick.
        tvCancel.setOnClickListener(this);
        tvOK.setOnClickListener(this);

        return view;
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            if(clickListener!=null)
                clickListener.onCancelBtnClicked();

            // The listener runs before dismissal, while the dialog is still on screen.
            dialog.dismiss();
        }
        else if(i==R.id.tv_ok){
            if(clickListener!=null)
                clickListener.onConfirmBtnClicked();
            dialog.dismiss();
        }
        else if(i==R.id.id_ry){
            dialog.dismiss();

        }
    }


    public void show() {
        if (dialog != null)
            dialog.show();
    }

    public void dismiss() {

        if (null == dialog) {
            return;
        }
        // Skips dismissing a dialog that is already hidden.
        if (!dialog.isShowing()) {
            return;
        }
        dialog.dismiss();
    }
    public boolean isShowing() {
        return null != dialog && dialog.isShowing();
    }

}
