/*
 * Shows a progress circle and a message in a dialog that back presses cannot cancel, so the caller
 * must dismiss it. onCreate caches both views, and setProgress and setMsg write to them, so the
 * setters work only after onCreate has run through show() or create().
 */
package com.velritra.run.intelligence.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.DownloadCircleView;

public class DownloadCircleDialog extends Dialog {

    DownloadCircleView circleView;

    TextView tvMsg;

    public DownloadCircleDialog(Context context) {
        super(context, R.style.Theme_Ios_Dialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        setCancelable(false);

        circleView = findViewById(R.id.circle_view);
        tvMsg = findViewById(R.id.tv_msg);

    }


    public void setProgress(int progress){

        circleView.setProgress(progress);
    }

    public void setMsg(String msg){
        tvMsg.setText(msg);
    }
}
