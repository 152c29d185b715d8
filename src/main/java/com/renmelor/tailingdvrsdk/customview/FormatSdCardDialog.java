/*
 * Shows a confirm/cancel dialog for formatting the SD card. The caller registers an
 * OnConfirmClickCallback through the setter. Both buttons go to one click handler, which switches
 * on the view id.
 */
package com.renmelor.tailingdvrsdk.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.databinding.DialogFormatSdCardBinding;

public class FormatSdCardDialog extends Dialog implements View.OnClickListener {

    private OnConfirmClickCallback onConfirmClickCallback;

    public FormatSdCardDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        DialogFormatSdCardBinding binding = DialogFormatSdCardBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Confirm runs the callback and closes the dialog only when a callback has been set; with
        // none set, tapping confirm leaves the dialog open.
        if (id == R.id.tvConfirm) {
            if (onConfirmClickCallback != null) {
                onConfirmClickCallback.onConfirm();
                dismiss();
            }
        } else if (id == R.id.tvCancel) {
            // Cancel closes the dialog without calling anything.
            dismiss();
        }
    }

    public void setOnConfirmClickCallback(OnConfirmClickCallback onConfirmClickCallback) {
        this.onConfirmClickCallback = onConfirmClickCallback;
    }

    public interface OnConfirmClickCallback {
        void onConfirm();
    }
}
