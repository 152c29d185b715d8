package com.velritra.run.intelligence.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.velritra.run.intelligence.R;

/**
 * 两个按钮的通用对话框：取消只关闭，内容和确定由调用者在 todo 里设置
 */
public class DialogCommTwoBtn extends BaseDialog {
    private Context context;
    private IView iView;

    public interface IView {
        void todo(View view, Dialog dialog);
    }

    public DialogCommTwoBtn(Context context, IView iView) {
        this.context = context;
        this.iView = iView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DIALOG_TAG = "dialog_comm_two_btn";
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_comm_two_btn, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        iView.todo(view, dialog);
        return dialog;
    }
}
