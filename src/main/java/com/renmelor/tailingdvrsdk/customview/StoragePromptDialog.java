/*
 * Shows a non-cancelable storage warning whose wording depends on isDownloadSel. When it is true,
 * the user may confirm or cancel a download despite low storage. When it is false, only a confirm
 * button remains, under a message that the download cannot go ahead. Both buttons share one click
 * handler keyed by view id.
 */
package com.renmelor.tailingdvrsdk.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.databinding.DialogStoragePromptBinding;

public class StoragePromptDialog extends Dialog implements View.OnClickListener {

    private OnConfirmClickCallback onConfirmClickCallback;
    private DialogStoragePromptBinding binding;

    public StoragePromptDialog(@NonNull Context context, boolean isDownloadSel) {
        super(context);
        initView(context, isDownloadSel);
    }

    private void initView(Context context, boolean isDownloadSel) {
        setCancelable(false);
        binding = DialogStoragePromptBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        if (isDownloadSel) {
            binding.tvMessage.setText(R.string.storage_is_insufficient_are_you_sure_to_download);
        } else {
            binding.tvMessage.setText(R.string.storage_is_severely_insufficient_unable_to_download);
            // With cancel hidden, confirm is the only way to close the dialog, because
            // setCancelable(false) blocks back-press and outside-touch dismissal.
            binding.tvCancel.setVisibility(View.GONE);
        }
        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvConfirm) {
            // Unlike FormatSdCardDialog, confirm here dismisses even when no callback is
            // registered.
            if (onConfirmClickCallback != null) {
                onConfirmClickCallback.confirm();
            }
            dismiss();
        } else if (id == R.id.tvCancel) {
            dismiss();
        }
    }

    public interface OnConfirmClickCallback {
        void confirm();
    }
    public void setOnConfirmClickCallback(OnConfirmClickCallback onConfirmClickCallback) {
        this.onConfirmClickCallback = onConfirmClickCallback;
    }
}
