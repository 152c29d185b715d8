package com.velritra.run.intelligence.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.velritra.run.intelligence.R;

/**
 * 加载中对话框
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_tip);
        setCanceledOnTouchOutside(false);
    }
}
