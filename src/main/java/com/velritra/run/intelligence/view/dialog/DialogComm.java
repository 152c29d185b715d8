package com.velritra.run.intelligence.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velritra.run.intelligence.R;

/**
 * 一个按钮的通用提示：显示内容，确定关闭；给了 IView 时由调用者设置按钮
 */
public class DialogComm extends BaseDialog {
    private Context context;
    private String content;
    private DialogCommTwoBtn.IView iView;

    public DialogComm(Context context, String content) {
        this(context, content, null);
    }

    public DialogComm(Context context, String content, DialogCommTwoBtn.IView iView) {
        this.context = context;
        this.content = content;
        this.iView = iView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DIALOG_TAG = "dialog_comm";
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_comm_one_btn, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((TextView) view.findViewById(R.id.tv_msg)).setText(content);
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
        if (iView != null) {
            iView.todo(view, dialog);
        }
        return dialog;
    }
}
