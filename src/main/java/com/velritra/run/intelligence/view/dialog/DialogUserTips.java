/*
 * Builds a title-less alert dialog from a custom layout with three controls: a close icon and a
 * cancel text that only dismiss, and a call text that starts a phone call. The constructor only
 * stores a context and a number, while onCreateDialog does all the work each time the dialog is
 * built. A touch outside closes it.
 */
package com.velritra.run.intelligence.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.velritra.run.intelligence.R;

public class DialogUserTips extends BaseDialog {
    private Context context;
    String tel;

    public DialogUserTips(){
    }

    public DialogUserTips(Context context,String tel){
        this.context = context;
        this.tel = tel;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set on every build, so whichever constructor made the instance gets the same tag.
        DIALOG_TAG = "dialog_user_tips";
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent, so the layout's root takes its size from the dialog that hosts
        // it.
        View view = inflater.inflate(R.layout.dialog_tips_bind_others,null);
        builder.setView(view);

        AlertDialog dialog =  builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Same effect as the close icon: dismiss only, with nothing reported to the caller.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_call_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials at once and needs the CALL_PHONE permission. Without it the
                // dialer opens. The dialog stays open once the call starts.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "055501234567"));
                // The fallback reuses intent.getData(), so the dialer opens with the same tel: URI
                // the direct call would have used.
                try {
                    startActivity(intent);
                } catch (SecurityException e) {
                    startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
                }
            }
        });
        return dialog;
    }
}
