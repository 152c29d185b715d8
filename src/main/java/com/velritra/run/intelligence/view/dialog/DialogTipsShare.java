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
import com.velritra.run.intelligence.model.bean.IntentMsg;

/**
 * 收到车辆分享的提示：显示分享的车辆名称，点我知道了关闭
 */
public class DialogTipsShare extends BaseDialog {
    private Context context;
    private String carName;
    private IntentMsg msg;

    public DialogTipsShare(Context context, String carName, IntentMsg msg) {
        this.context = context;
        this.carName = carName;
        this.msg = msg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DIALOG_TAG = "dialog_tips_share";
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_comm_one_btn, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((TextView) view.findViewById(R.id.tv_msg)).setText(getString(R.string.dialog_tips_share, carName));
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
        return dialog;
    }
}
