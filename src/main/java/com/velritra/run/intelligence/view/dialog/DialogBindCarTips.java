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
 * 未绑定车辆时的提示，点我知道了关闭
 */
public class DialogBindCarTips extends BaseDialog {
    private Context context;

    public DialogBindCarTips(Context context) {
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DIALOG_TAG = "dialog_bind_car_tips";
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_comm_one_btn, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((TextView) view.findViewById(R.id.tv_msg)).setText(R.string.dialog_bind_car_tips);
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
        return dialog;
    }
}
