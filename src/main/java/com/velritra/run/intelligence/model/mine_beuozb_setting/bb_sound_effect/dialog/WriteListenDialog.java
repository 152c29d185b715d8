/*
 * A full-screen, non-cancelable progress dialog. Its callers push a progress value and a
 * percentage message into it. The views are only looked up in onCreate, so setProgress and setMsg
 * work only after the dialog has been shown.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velritra.run.intelligence.R;

public class WriteListenDialog extends Dialog {
    ProgressBar pgs;
    TextView tvMsg;

    public WriteListenDialog(Context context) {
        super(context, R.style.Theme_Ios_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_write_listen);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        // The back key and outside taps cannot dismiss it, so only code can close it.
        setCancelable(false);
        pgs = (ProgressBar) findViewById(R.id.pg_s);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
    }

    public void setProgress(int progress) {
        pgs.setProgress(progress);
    }

    public void setMsg(String msg) {
        // The value is shown as a percentage, so "45" appears as the prefix followed by "45%".
        tvMsg.setText("设置中 " + msg + "%");
    }
}
