package com.lorrilin.extract.frames.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * A modal dialog holding only a spinning CustomProgress.
 */
public class CustomProgressView extends Dialog {

    public CustomProgressView(Context context) {
        super(context);
        setCancelable(false);
        setContentView(new CustomProgress(context));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
