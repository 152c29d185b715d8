/*
 * Builds the OTA attention dialog's view from the app's own layout. The title is shown as given,
 * the body is a fixed message, and both buttons notify the listener before the dialog closes.
 */
package com.velritra.run.intelligence.sqsdk.otaDialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velritra.run.intelligence.R;
import com.cytefen.thinkride.ft.ota.update.dialog.SQActionBtnClickedListener;
import com.cytefen.thinkride.ft.ota.update.dialog.SQOtaAttentionDialog;

public class CustomOtaAttentionDialog extends SQOtaAttentionDialog {
    public CustomOtaAttentionDialog(Activity activity, String title, String versionInfo, SQActionBtnClickedListener listener) {
        super(activity, title, versionInfo, listener);
    }

    @Override
    public View getDialogView(final Activity activity, String title, String versionInfo, final SQActionBtnClickedListener listener) {
        View view = View.inflate(activity, R.layout.dialog_ota_update_attention, null);

        TextView tvContent = view.findViewById(R.id.tv_content);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // throwing.
        tvTitle.setText(title + "");

        tvContent.setText("检测到您的设备有新的版本待更新，为确保您的设备正常运行，请安装最新版本(请先关闭「自动下电」功能后升级仪表，请知悉！)。");

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_ok);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelBtnClicked();
                // The listener hears the cancel before the dialog is dismissed.
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If onConfirmBtnClicked throws, dismiss is skipped, the stack trace is printed
                // and the dialog stays open.
                try {
                    listener.onConfirmBtnClicked();
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }
}
