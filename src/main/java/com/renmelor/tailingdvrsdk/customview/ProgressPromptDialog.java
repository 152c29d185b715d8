/*
 * A non-cancelable progress dialog whose title, message line and cancel button are set up by
 * setType from one of six message-type constants. Download types keep the message and cancel
 * button visible, delete and format types hide both, and the canceling type only hides the cancel
 * button. Later calls update the title, message text and progress bar. The cancel button only
 * forwards to the registered listener.
 */
package com.renmelor.tailingdvrsdk.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.databinding.DialogProgressPromptBinding;

public class ProgressPromptDialog extends Dialog {

    public static final int MSG_TYPE_DOWNLOAD_VIDEO = 1;
    public static final int MSG_TYPE_DELETE_VIDEO = 2;
    public static final int MSG_TYPE_FORMAT_SD_CARD = 3;
    public static final int MSG_TYPE_CANCELING = 4;
    public static final int MSG_TYPE_DOWNLOAD_PICTURE = 5;
    public static final int MSG_TYPE_DELETE_PICTURE = 6;

    private DialogProgressPromptBinding binding;
    /**
     * -1 means no recognized type. updateDownloadTitle checks this field, so it changes the title
     * only after a download type has been set.
     */
    private int msgType = -1;
    private Context context;
    public OnButtonCancelClickListener onButtonCancelClickListener;

    public ProgressPromptDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = DialogProgressPromptBinding.inflate(LayoutInflater.from(context));
        binding.tvCancel.setOnClickListener(v -> {
            if (onButtonCancelClickListener != null) {
                onButtonCancelClickListener.onButtonCancelClick();
            }
        });
        setContentView(binding.getRoot());
        // Back presses and outside touches cannot close the dialog. The cancel button does not
        // dismiss it either, so nothing in this class ever dismisses it.
        setCancelable(false);
    }

    public void setType(int msgType) {
        this.msgType = msgType;
         if (msgType == MSG_TYPE_DOWNLOAD_VIDEO) {
            binding.tvTitle.setText(context.getString(R.string.download_video));
            binding.tvMessage.setVisibility(View.VISIBLE);
            binding.tvCancel.setVisibility(View.VISIBLE);
        } else if (msgType == MSG_TYPE_DELETE_VIDEO) {
            binding.tvTitle.setText(context.getString(R.string.delete_video));
            binding.tvMessage.setVisibility(View.GONE);
            binding.tvCancel.setVisibility(View.GONE);
        } else if (msgType == MSG_TYPE_FORMAT_SD_CARD) {
             binding.tvTitle.setText(context.getString(R.string.format_sd_card));
             binding.tvMessage.setVisibility(View.GONE);
             binding.tvCancel.setVisibility(View.GONE);
         } else if (msgType == MSG_TYPE_CANCELING) {
             // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
             // The title and message stay as the previous type left them.
             binding.tvCancel.setVisibility(View.INVISIBLE);
         } else if (msgType == MSG_TYPE_DOWNLOAD_PICTURE){
             binding.tvTitle.setText(context.getString(R.string.download_picture));
             binding.tvMessage.setVisibility(View.VISIBLE);
             binding.tvCancel.setVisibility(View.VISIBLE);
         } else if (msgType == MSG_TYPE_DELETE_PICTURE) {
             binding.tvTitle.setText(context.getString(R.string.picture_delete));
             binding.tvMessage.setVisibility(View.GONE);
             binding.tvCancel.setVisibility(View.GONE);
         } else {
             // An unknown value leaves every view unchanged and only resets the stored type, so
             // updateDownloadTitle then ignores title updates.
             this.msgType = -1;
         }
    }

    public void updateDownloadTitle(String title) {
        if (this.msgType == ProgressPromptDialog.MSG_TYPE_DOWNLOAD_VIDEO || this.msgType == ProgressPromptDialog.MSG_TYPE_DOWNLOAD_PICTURE) {
            binding.tvTitle.setText(title);
        }
    }

    /**
     * Overloads Dialog.setTitle with a String parameter and writes to the bound title view, not
     * the window title.
     */
    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }
    public void setMessage(String message) {
        binding.tvMessage.setText(message);
    }

    public void setProgress(int progress) {
        binding.pbProgress.setProgress(progress);
    }

    public void setOnButtonCancelClickListener(OnButtonCancelClickListener onButtonCancelClickListener) {
        this.onButtonCancelClickListener = onButtonCancelClickListener;
    }

    public interface OnButtonCancelClickListener {
        void onButtonCancelClick();
    }

}
