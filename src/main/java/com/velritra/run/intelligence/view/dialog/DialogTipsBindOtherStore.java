package com.velritra.run.intelligence.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velritra.run.intelligence.R;

/**
 * 车辆已在其他门店登记时的提示，可拨打门店电话；拨号前不需要权限，号码填入拨号盘
 */
public class DialogTipsBindOtherStore extends BaseDialog {
    private Context context;
    private String phone;

    public DialogTipsBindOtherStore(Context context, String phone) {
        this.context = context;
        this.phone = phone;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DIALOG_TAG = "dialog_tips_bind_other_store";
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tips_bind_others, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((TextView) view.findViewById(R.id.tv_msg)).setText(R.string.dialog_tips_bind_other_store);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_call_tel).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
            dismiss();
        });
        return dialog;
    }
}
