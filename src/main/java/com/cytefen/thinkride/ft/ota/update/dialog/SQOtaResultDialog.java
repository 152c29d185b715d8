/*
 * Wraps an Android Dialog that reports an update result, showing either a single acknowledgement
 * button or a cancel/OK pair, chosen by oneButton. Construction stores the listener and builds the
 * window the same way as the attention dialog: non-cancellable, full width, dimmed background.
 * Both confirm-type buttons go through one branch in onClick that notifies clickListener,
 * dismisses, and then notifies extraConfirmListener. That second listener is set only through
 * setExtraConfirmListener after construction. show, dismiss and isShowing check for a null dialog,
 * which is what a null Activity leaves behind.
 */
package com.cytefen.thinkride.ft.ota.update.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytefen.thinkride.R;

public class SQOtaResultDialog<T>  implements View.OnClickListener {
    public Dialog dialog;
public SQActionBtnClickedListener clickListener;
/**
 * A second confirm callback that runs after the dialog has been dismissed, unlike clickListener,
 * which runs before.
 */
public SQActionBtnClickedListener extraConfirmListener;
    public SQOtaResultDialog(Activity mContext,String title,String describe,boolean oneButton,SQActionBtnClickedListener listener) {

    this.clickListener=listener;
        dialog = createDialog(mContext,title,describe,oneButton, listener);
    }

    /**
     * Returns the current field unchanged when mContext is null, which is null during
     * construction.
     */
    public final Dialog createDialog(final Activity mContext,String title,String describe,boolean oneButton, SQActionBtnClickedListener listener) {
        View view = null;
        if (mContext != null) {
            view = getDialogView(mContext,title,describe,oneButton, listener);

            dialog = new Dialog(mContext, R.style.style_dialog_transparent);
            dialog.setContentView(view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            // Dims the content behind the dialog with a factor of 0.7.
            window.setDimAmount(0.7f);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            int screenHeight= mContext.getWindowManager().getDefaultDisplay().getHeight();
            // Offsets the window by the display height in pixels; where it lands depends on the
            // gravity from the dialog style.
            params.y = screenHeight;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialog.onWindowAttributesChanged(params);
            dialog.setCanceledOnTouchOutside(false);
            // Blocks back presses and outside taps, so only the buttons or dismiss() close it.
            dialog.setCancelable(false);
        }

        return dialog;
    }

    public View getDialogView(Activity mContext, String title,String describe,boolean oneButton, SQActionBtnClickedListener listener) {
        View view = View.inflate(mContext, R.layout.dialog_update_result, null);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tvDescribe = (TextView) view.findViewById(R.id.tv_describe);

        tv_title.setText(title);
        tvDescribe.setText(describe);

        LinearLayout llFailed= (LinearLayout) view.findViewById(R.id.ll_failed);
        TextView tvCancel= (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOK= (TextView) view.findViewById(R.id.tv_ok);

        tvCancel.setOnClickListener(this);
        tvOK.setOnClickListener(this);
        // With oneButton true, ll_failed is hidden and tv_i_know is shown; with false it is the
        // reverse, so only one of the two is visible.
        llFailed.setVisibility(oneButton?View.GONE:View.VISIBLE);

        TextView tvIKnow=(TextView)view.findViewById(R.id.tv_i_know);
        // tv_i_know gets the same handler as tv_ok and is treated as a confirm.
        tvIKnow.setOnClickListener(this);
        tvIKnow.setVisibility(oneButton?View.VISIBLE:View.GONE);

        return view;
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            if(clickListener!=null)
                clickListener.onCancelBtnClicked();

            dialog.dismiss();
        }
        else if(i==R.id.tv_ok||i==R.id.tv_i_know){


            if(clickListener!=null)
                clickListener.onConfirmBtnClicked();
            dialog.dismiss();
            // Runs after dismiss(), so this callback sees the dialog already closing.
            if(extraConfirmListener!=null)
                extraConfirmListener.onConfirmBtnClicked();
        }
    }


    public void show() {
        if (dialog != null)
            dialog.show();
    }

    public void dismiss() {

        // A null dialog comes from construction with a null Activity.
        if (null == dialog) {
            return;
        }
        if (!dialog.isShowing()) {
            return;
        }
        dialog.dismiss();
    }
    public boolean isShowing() {
        return null != dialog && dialog.isShowing();
    }

    /**
     * Must be called before the user confirms, or the extra callback is skipped.
     */
    public void setExtraConfirmListener(SQActionBtnClickedListener extraConfirmListener) {
        this.extraConfirmListener = extraConfirmListener;
    }
}
